/*
 * Pairs binding a sequence to a user with a view that can show a message, an error or a network
 * failure.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface SignatureContract {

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
         * 会员绑定序列号
         */
        void bindSequence(String userId, String sequence);
    }
}
