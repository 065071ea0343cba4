/*
 * Pairs a paged encyclopedia list with its presenter. loadEncyclopediaList fetches one page of a
 * type id, and the view then gets the entries, showEmpty or onNetworkError.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.EncyclopediasListBean;

import java.util.List;

public interface EncyclopediaListContract {
    interface View extends BaseContract.BaseView {
        void showEncyclopediaList(List<EncyclopediasListBean.DataBean.DataInfoBean> list);
        void showEmpty();
        void onNetworkError();

    }

    /**
     * T is left open, so the implementing class chooses the view type.
     */
    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadEncyclopediaList(String typeId, String page, String pageSize);
    }
}
