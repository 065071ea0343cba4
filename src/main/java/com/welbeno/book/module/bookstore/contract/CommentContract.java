package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public interface CommentContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showComments(List<CommentInfoBean> list);
        void showSubmitResult(String message);
        void showEmpty();
        void hideLoading();
        void showRefreshing();
        void hideRefresh();
        void showNoNetwork();
        void dismissLoading();

        void onRequestTimeout();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadComments(String uid, String token, String id);
        /**
         * Takes the same arguments as loadComments, with page added last.
         */
        void loadCommentsPage(String uid, String token, String id, String page);
        void submitComment(String uid, String token, String content);
        /**
         * tid comes first here, while the other methods in this contract start with uid and token.
         */
        void likeComment(String tid, String uid, String id);
    }
}
