/*
 * Pairs a news info view with its presenter. loadNewsInfo takes the same user, category and paging
 * arguments as NewsContract.loadNews but yields a single InfoBean or onNetworkError.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.NewsBean;

public interface NewsInfoContract {
    interface View extends BaseContract.BaseView {
        void showNewsInfo(NewsBean.DataBean.InfoBean info);
        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadNewsInfo(String userId, String categoryId, String page, String pageSize);
    }
}
