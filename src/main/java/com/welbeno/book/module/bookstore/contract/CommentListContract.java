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
        void loadComments(String uid, String token, String id);
        /**
         * Takes the same arguments as loadComments, with page added last.
         */
        void loadCommentsPage(String uid, String token, String id, String page);
        /**
         * Takes no comment or target id: only uid, token and the text.
         */
        void submitComment(String uid, String token, String content);
    }
}
