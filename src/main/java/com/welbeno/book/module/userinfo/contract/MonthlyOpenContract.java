package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.OpenTheMonthlyBean;

import java.util.List;

/**
 * 包月
 */
public interface MonthlyOpenContract {
    /**
     * Both calls share usercode, plattype and monthlyid; the pay variant adds paymode.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 开通包月
         *
         * @param usercode
         * @param plattype
         * @param monthlyid
         */
        void openMonthly(String usercode, String plattype, String monthlyid);

        /**
         * 包月支付开通
         *
         * @param usercode
         * @param plattype
         * @param monthlyid
         * @param paymode
         */
        void openMonthlyWithPay(String usercode, String plattype, String monthlyid, String paymode);
    }

    /**
     * Only plans and messages reach this view; it has no separate error or success callback.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 显示包月计划
         *
         * @param data
         */
        void showMonthlyPlans(List<OpenTheMonthlyBean.DataBeanX.DataBean> data);

        /**
         * 显示提示
         *
         * @param msg
         */
        void showMessage(String msg);

        void showNetworkError();

    }

}
