package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.RechargeRecordBean;

import java.util.List;

/**
 * 充值记录
 */
public interface RechargeRecordContract {
    /**
     * Same paging shape as PurchasesContract: pageNo and pageSize are Strings, and no page state
     * lives here.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 充值记录
         */
        void loadRechargeRecords(String userId, String pageNo, String pageSize);
    }

    /**
     * Records and messages are the only callbacks; nothing signals an empty list.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 显示充值记录
         *
         * @param data
         */
        void showRecords(List<RechargeRecordBean.DataBean.DataInfoBean> data);

        void showMessage(String msg);
        void showTimeout();

    }
}
