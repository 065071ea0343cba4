/*
 * The presenter resets a phone's password; the view is told of success, a message, or a network
 * failure.
 */
package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;

public interface ForgetPwdContract {
    interface Presenter extends BaseContract.Presenter<View> {

        void resetPassword(String phone, String pwd);
    }

    interface View extends BaseContract.BaseView {

        void onResetSuccess();
        void showMessage(String msg);

        void onNetworkError();
    }
}
