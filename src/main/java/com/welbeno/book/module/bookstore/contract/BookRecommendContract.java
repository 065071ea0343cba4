/*
 * Pairs a recommended-books view with its presenter. loadRecommendBooks asks for one page of a
 * type, with paging as Strings, and the view then gets the book list, showEmpty or showLoadError.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookBean;

import java.util.List;

public interface BookRecommendContract {
    interface View extends BaseContract.BaseView {
        void showRecommendBooks(List<BookBean.DataBean.BookInfoBean> list);
        void showEmpty();

        void showLoadError();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadRecommendBooks(String type, String page, String pageSize);
    }
}
