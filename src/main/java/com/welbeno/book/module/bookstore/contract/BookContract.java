package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;

/**
 * Each View here is driven by the Presenter below, which is typed to this View.
 */
public interface BookContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);

        void showEmpty();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * All four arguments are strings. Here page comes before pageSize, the reverse of
         * NewsContract.loadNews.
         */
        void loadBooks(String action, String type, String page, String pageSize);
    }
}
