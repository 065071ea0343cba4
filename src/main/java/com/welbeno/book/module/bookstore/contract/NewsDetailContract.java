/*
 * Pairs a news detail view with its presenter. loadNewsDetail needs only a news id, while
 * postComment also takes the user and the message. Results arrive as the detail, a comment success
 * or failure, dismissLoading or onRequestTimeout.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.NewsDetailBean;

public interface NewsDetailContract {
    interface View extends BaseContract.BaseView {
        void showNewsDetail(NewsDetailBean.DataBean.DataInfoBean newsDetail);
        void onCommentPosted();
        void onCommentFailed();
        void dismissLoading();

        void onRequestTimeout();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadNewsDetail(String newsId);
        void postComment(String newsId, String userId, String message);
    }
}
