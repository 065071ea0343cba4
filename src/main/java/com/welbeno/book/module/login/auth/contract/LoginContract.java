package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.LoginAuthBean;

public interface LoginContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void login(String userName, String password);

        void loginByThirdparty(String thirdpartyType, String thirdpartyName);
    }

    interface View extends BaseContract.BaseView {
        void onLoginSuccess();

        /**
         * A third-party account that no user holds yet: the view gets the DataBeanX part of
         * LoginAuthBean, not the whole response.
         */
        void onThirdpartyNotBound(LoginAuthBean.DataBeanX dataBeanX);
        void showMessage(String msg);

        void showError(String msg);

        void onTimeout();
    }
}
