/*
 * Pairs a paged book-comment list with its presenter. loadComments fetches a page for a book id
 * and user, and praise or cancel-praise requests report back through onPraiseSuccess or
 * onCancelPraiseSuccess. Load failures arrive as onLoadCommentsFailed with a message, and
 * onTimeout covers requests that time out.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public interface CommentListContract {
    interface View extends BaseContract.BaseView {
        void showComments(List<CommentInfoBean> list);

        void onLoadCommentsFailed(String msg);

        void showMessage(String message);

        void onPraiseSuccess();

        void onCancelPraiseSuccess();

        void onTimeout();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void praiseComment(String userId, String commentId, String type);
        void loadComments(String bookId, String userId, String page, String pageSize);
        void cancelPraiseComment(String userId, String commentId, String type);
    }
}
