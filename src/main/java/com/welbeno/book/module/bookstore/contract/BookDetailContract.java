package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookDetailBean;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

/**
 * A single View gets book info, favorites, comments and share results. The Presenter has a
 * separate loader for each.
 */
public interface BookDetailContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showBookInfo(List<BookDetailBean.DataBean> bookInfo);
        void showBookError(String message);
        void showFavoriteBooks(List<BookDetailBean.DataBean.FavoriteBooksBean> favoriteBooks);
        void showCommentMessage(String message);
        void showComments(List<CommentInfoBean> list);
        void showShareResult(String message);
        void showEmpty();
        void showTip(String tip);
        void showRefreshing();
        void hideRefresh();
        void retryLoad();
        void showNoNetwork();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadBookInfo(String id, String uid);
        void loadComments(String uid, String token, String id);
        /**
         * Takes the same three arguments as loadComments, with page added last.
         */
        void loadCommentsPage(String uid, String token, String id, String page);
        void loadFavorites(String uid, String token);
        void submitComment(String uid, String token, String content);
        /**
         * Unlike CommentContract.likeComment, this takes only uid and token and no comment id.
         */
        void likeComment(String uid, String token);
    }
}
