/*
 * A presenter logs in by phone and password plus a third-party type and name; its view hears of
 * success, messages or network failure.
 */
package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;

public interface AuthRelatesContract {
    interface Presenter extends BaseContract.Presenter<View> {

        void login(String thirdPartyType, String thirdPartyName, String phone, String password);
    }

    interface View extends BaseContract.BaseView {

        void onLoginSuccess();
        void showMessage(String msg);

        void onNetworkError();
    }
}
