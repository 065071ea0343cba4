package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;

/**
 * Contract for phone registration with an SMS code.
 */
public interface RegisterContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void register(String thirdPartyType, String thirdPartyName, String phone, String password, String repassword);

        void checkPhoneRegistered(String phone);

        void sendCode(String phone);

        void registerByPhone(String smsCode, String phone, String password);

    }

    /**
     * Code sending and registration have separate error callbacks; onCodeSent carries text for the
     * view to display.
     */
    interface View extends BaseContract.BaseView {
        void showLoading();

        void onRegisterSuccess();
        void showMessage(String msg);

        void onCodeSent(String text);

        void onCodeError(String msg);

        void onRegisterError(String msg);

        void showError(String msg);

        void onTimeout();
    }
}
