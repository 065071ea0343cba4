/*
 * Pairs a comment screen with its presenter. Comments for an id are loaded page by page, posted,
 * praised and un-praised. Each request ends in a matching view callback such as showComments,
 * showEmpty, onCommentFailed or onRequestTimeout.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public interface CommentContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showComments(List<CommentInfoBean> list);
        void onPraiseFailed(String message);
        void showEmpty();
        void onCommentPosted();
        void onCommentFailed();
        void onPraiseSuccess();
        void onCancelPraiseSuccess();
        void dismissLoading();

        void onRequestTimeout();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Posting takes no score, unlike BookContract.Presenter.submitComment.
         */
        void postComment(String newsId, String userId, String message);
        void loadComments(String newsId, String userId, String page, String pageSize);
        void praiseComment(String userId, String commentId, String type);
        void cancelPraiseComment(String userId, String commentId, String type);
    }
}
