package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.NewsDetailBean;

public interface NewsDetailContract {
    interface View extends BaseContract.BaseView {
        void showNewsDetail(NewsDetailBean.DataBean.DataInfoBean newsDetail);
        void showEmpty();
        void hideLoading();
        void dismissLoading();

        void onRequestTimeout();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadNewsDetail(String id);
        /**
         * Takes uid and token before id, while loadNewsDetail takes id alone.
         */
        void loadNewsDetailPage(String uid, String token, String id);
    }
}
