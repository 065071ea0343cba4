package com.welbeno.book.module.main.login;

import com.welbeno.book.common.base.BaseContract;

public interface LoginContract {
    interface LoginView extends BaseContract.BaseView {
        void showNetworkError();
    }

    interface Presenter extends BaseContract.Presenter<LoginView> {
        void login(String logname, String logpassword);
    }
}
