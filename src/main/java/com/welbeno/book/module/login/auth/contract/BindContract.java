package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;

public interface BindContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void sendCode(String phone);

        /**
         * Checking needs both the phone and a code; failures come back through onCheckFailed.
         */
        void checkCode(String phone, String code);
    }

    interface View extends BaseContract.BaseView {

        void onCodeSent();
        void showMessage(String msg);

        void onCheckFailed(String msg);

        void onCodeChecked();

        void showNetworkError();
    }
}
