package com.welbeno.book.module.login.auth.contract;

import com.welbeno.book.common.base.BaseContract;

public interface BindContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void fetchBindInfo(String account);

        /**
         * Binding needs both the account and a code; failures come back through onBindFailed.
         */
        void bindAccount(String account, String code);
    }

    interface View extends BaseContract.BaseView {

        void onBindSuccess();
        void showMessage(String msg);

        void onBindFailed(String msg);

        void showLoading();

        void showNetworkError();
    }
}
