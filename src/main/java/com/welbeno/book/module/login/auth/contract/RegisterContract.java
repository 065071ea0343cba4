/*
 * Declares the registration flow between a presenter and its view. The presenter checks whether a
 * phone is taken, sends a verification code, and registers either plainly by phone or with a
 * third-party account attached. The view gets one callback for each outcome.
 */
package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;

public interface RegisterContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void register(String thirdPartyType, String thirdPartyName, String phone, String password, String code);

        void checkPhoneRegistered(String phone);

        void sendCode(String phone);

        void registerByPhone(String phone, String password, String code);

    }

    /**
     * Code sending and registration have separate error callbacks; onCodeRefused carries text for
     * the view to display.
     */
    interface View extends BaseContract.BaseView {
        void onRegisterSuccess();

        void onPhoneAvailable();
        void onCodeSent(String msg);

        void onCodeRefused(String text);

        void onRegisterError(String msg);

        void onPhoneTaken(String msg);

        void showError(String msg);

        void onTimeout();
    }
}
