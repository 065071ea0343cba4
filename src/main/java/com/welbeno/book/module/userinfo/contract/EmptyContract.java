/*
 * Declares a view that can show a network error and a presenter with no methods of its own.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface EmptyContract {

    interface View extends BaseContract.BaseView {
        void showNetworkError();

    }


    interface Presenter extends BaseContract.Presenter<EmptyContract.View> {
    }
}
