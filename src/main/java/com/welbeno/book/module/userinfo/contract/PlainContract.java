/*
 * Declares a view that can show a timeout error and a presenter with no methods of its own.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface PlainContract {

    interface View extends BaseContract.BaseView {
        void showTimeoutError();

    }


    interface Presenter extends BaseContract.Presenter<PlainContract.View> {
    }
}
