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
        /**
         * The order is id, pageSize, page, token. Here pageSize comes before page, unlike
         * BookContract.loadBooks.
         */
        void loadNews(String id, String pageSize, String page, String token);
    }
}
