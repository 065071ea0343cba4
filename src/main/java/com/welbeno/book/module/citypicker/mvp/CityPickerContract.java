/*
 * Callbacks CityPickerPresenter invokes on the main thread: success, a server message to show, or
 * any request failure.
 */
package com.welbeno.book.module.citypicker.mvp;

import com.welbeno.book.common.base.BaseContract;

public interface CityPickerContract {

    interface CityPickerView extends BaseContract.BaseView {

        void onModifySuccess();

        void showToast(String msg);

        void onTimeout();
    }
}
