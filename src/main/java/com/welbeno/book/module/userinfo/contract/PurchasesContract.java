package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.PurchasesBean;

import java.util.List;

/**
 * 购币记录
 */
public interface PurchasesContract {
    /**
     * Paging is explicit: pageNo and pageSize are Strings passed per call, so this contract keeps
     * no page state.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 购币记录
         */
        void loadPurchases(String userId, String pageNo, String pageSize);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 购币记录
         *
         * @param data
         */
        void showPurchases(List<PurchasesBean.DataBean.DataInfoBean> data);

        /**
         * The only feedback besides the list; there is no empty or error callback.
         */
        void showMessage(String msg);
        void showTimeout();

    }
}
