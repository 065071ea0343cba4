package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public interface CommentReplyContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showReplies(List<CommentInfoBean> list);
        void showEmpty();
        void hideLoading();
        void showRefreshing();
        void hideRefresh();
        void showNoNetwork();
        void dismissLoading();

        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadReplies(String uid, String token, String id);
        void loadRepliesPage(String uid, String token, String id, String page);
        /**
         * Passes no reply target id, only uid, token and content.
         */
        void submitReply(String uid, String token, String content);
        /**
         * pid is the reply being liked. uid and token come first, as in the load methods.
         */
        void likeReply(String uid, String token, String pid);
    }
}
