package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.NewsBean;

public interface NewsInfoContract {
    interface View extends BaseContract.BaseView {
        void showNewsInfo(NewsBean.DataBean.InfoBean info);
        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Takes the same arguments in the same order as NewsContract.loadNews: id, pageSize, page,
         * token.
         */
        void loadNewsInfo(String id, String pageSize, String page, String token);
    }
}
