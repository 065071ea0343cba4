package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

/**
 * 收藏
 */
public interface CollectContract {

    /**
     * View for sending feedback: a message callback plus onFeedbackSuccess.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 提示
         *
         * @param msg
         */
        void showMessage(String msg);


        void onFeedbackSuccess();
        void showNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<CollectContract.View> {

        /**
         * 意见反馈
         */
        void sendFeedback(String userId, String email, String opinion);
    }
}
