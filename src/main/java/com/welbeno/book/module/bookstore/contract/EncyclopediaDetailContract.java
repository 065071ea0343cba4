/*
 * Pairs an encyclopedia detail view with a presenter that loads one entry for a user and posts
 * comments on it. The view gets the entry, the comment result or a network error.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.EncyclopediasDetailsBean;

public interface EncyclopediaDetailContract {
    interface View extends BaseContract.BaseView {
        void showDetail(EncyclopediasDetailsBean.DataBean.DataInfoBean detail);
        void onCommentPosted();
        void onCommentFailed();
        void dismissLoading();

        void onNetworkError();

    }

    /**
     * Presenter is generic in T, so the view type it attaches is left to the implementing class
     * instead of being fixed to View.
     */
    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadDetail(String encyclopediaId, String userId);
        void postComment(String encyclopediaId, String userId, String message);
    }
}
