/*
 * Defines what a book detail screen and its presenter exchange. The presenter takes requests to
 * load the detail, collect, buy, add to the bookshelf, and praise or un-praise comments. The view
 * receives the data, or a success or failure callback for each request, and failures carry a
 * message String.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookDetailBean;
import com.welbeno.book.model.entity.CommentInfoBean;

import java.util.List;

public interface BookDetailContract {
    interface View extends BaseContract.BaseView {
        void showBookDetail(List<BookDetailBean.DataBean> bookInfo);

        void showFavoriteBooks(List<BookDetailBean.DataBean.FavoriteBooksBean> favoriteBooks);

        void showComments(List<CommentInfoBean> list);

        void onCollectSuccess();

        void onCollectFailed(String msg);

        void onAddToBookshelfSuccess();

        void onAddToBookshelfFailed(String msg);

        void onBuyError(String msg);

        void onBuySuccess();

        void onBuyFailed(String msg);

        void onPraiseSuccess();

        void onCancelPraiseSuccess();

        void onPraiseFailed(String msg);

        void onTimeout();

        void onRequestFinished();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Paging values are passed as Strings, so the caller formats the page number and size.
         */
        void loadBookDetail(String bookId, String userId, String pageNo, String pageSize);
        void collectBook(String userId, String bookId);
        void buyBook(String userId, String bookId);
        void addToBookshelf(String userId, String bookId);
        /**
         * Praise and cancel take the same userId, commentId and type and report through separate
         * success callbacks, but share onPraiseFailed.
         */
        void praiseComment(String userId, String commentId, String type);
        void cancelPraiseComment(String userId, String commentId, String type);
    }
}
