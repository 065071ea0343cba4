/*
 * Pairs a news list view with its presenter. loadNews fetches one page for a user and category,
 * with paging values as Strings, and the view gets the entries, showEmpty or onNetworkError.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.NewsBean;

import java.util.List;

public interface NewsContract {
    interface View extends BaseContract.BaseView {
        void showNewsList(List<NewsBean.DataBean.DataInfoBean> list);
        void showEmpty();
        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadNews(String userId, String categoryId, String page, String pageSize);
    }
}
