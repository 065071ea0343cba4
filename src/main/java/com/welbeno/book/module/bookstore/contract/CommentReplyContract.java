/*
 * Pairs a reply screen for an encyclopedia entry with its presenter. Replies are loaded page by
 * page, posted, praised and un-praised. Results come back through showReplies or showEmpty,
 * onReplyPosted or onReplyFailed and the praise callbacks, with onNetworkError for failed
 * requests.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public interface CommentReplyContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showReplies(List<CommentInfoBean> list);
        void showEmpty();
        void onReplyPosted();
        void onReplyFailed();
        void onPraiseSuccess();
        void onCancelPraiseSuccess();
        void dismissLoading();

        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void postReply(String encyclopediaId, String userId, String message);
        void loadReplies(String encyclopediaId, String userId, String page, String pageSize);
        /**
         * The praise pair takes a commentId rather than the encyclopedia id.
         */
        void praiseReply(String userId, String commentId, String type);
        void cancelPraiseReply(String userId, String commentId, String type);
    }
}
