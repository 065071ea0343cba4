package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface SignatureContract {

    /**
     * Failures have their own showError callback here, apart from showMessage.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 显示提示
         *
         * @param msg
         */
        void showMessage(String msg);

        /**
         * 显示错误
         *
         * @param msg
         */
        void showError(String msg);


        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 更新签名
         *
         * @param usercode
         * @param newSignature
         */
        void updateSignature(String usercode, String newSignature);
    }
}
