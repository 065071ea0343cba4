/*
 * Pairs a comment-posting view with its presenter. submitComment sends a book comment with a
 * score, all as Strings, and the outcome reaches the view through its callbacks.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;

public interface BookContract {
    interface CommentView extends BaseContract.BaseView {
        void showMessage(String message);

        void onCommentPosted();

        void onNetworkTimeout();

        void onRequestFinished();
    }

    interface Presenter extends BaseContract.Presenter<CommentView> {
        void submitComment(String bookId, String userId, String message, String score);
    }
}
