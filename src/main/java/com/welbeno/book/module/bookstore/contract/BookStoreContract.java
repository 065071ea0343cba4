/*
 * Pairs the bookstore home screen with its presenter. The view receives banners, news, hot books
 * and ranked books as separate lists, plus a message or a timeout callback.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.model.entity.BookStoreBean;

import java.util.List;

public interface BookStoreContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showBanners(List<BookStoreBean.DataBean.BannerListBean> list);
        void showNews(List<BookStoreBean.DataBean.NewsListBean> list);
        void showHotBooks(List<BookBean.DataBean.BookInfoBean> list);
        void showRankBooks(List<BookBean.DataBean.BookInfoBean> list);

        void showConnectionTimeout();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * loadBookStore takes only a user id, while loadBookStoreData takes a type and paging
         * values, all as Strings.
         */
        void loadBookStore(String userId);
        void loadBookStoreData(String type, String page, String pageSize);
    }
}
