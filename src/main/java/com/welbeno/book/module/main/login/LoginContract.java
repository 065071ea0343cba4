/*
 * Pairs a login screen with its presenter: the presenter takes credentials, and the view shows
 * network failures or server messages.
 */
package com.welbeno.book.module.main.login;

import com.welbeno.book.common.base.BaseContract;

public interface LoginContract {
    interface LoginView extends BaseContract.BaseView {
        void showNetworkError();

        void showMessage(String msg);
    }

    interface Presenter extends BaseContract.Presenter<LoginView> {
        void login(String userName, String password);
    }
}
