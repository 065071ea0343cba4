package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.LoginAuthBean;

public interface LoginContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void login(String user_name, String password);

        void loginByCode(String user_name, String password);
    }

    interface View extends BaseContract.BaseView {
        void showLoading();

        /**
         * Success hands the view the DataBeanX part of LoginAuthBean, not the whole response.
         */
        void onLoginSuccess(LoginAuthBean.DataBeanX dataBeanX);
        void showMessage(String msg);

        void showError(String msg);

        void onTimeout();
    }
}
