/*
 * Pairs loading monthly plans and making an account purchase with a view that shows the plans, a
 * message or a network error.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.OpenTheMonthlyBean;

import java.util.List;

/**
 * 包月
 */
public interface MonthlyOpenContract {
    /**
     * Paging values and the purchase amount all pass as Strings, so no numeric check happens at
     * this interface.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 包月套餐列表
         */
        void loadMonthlyPlans(String userId, String pageNo, String pageSize);

        /**
         * 账户购买
         */
        void accountBuy(String userId, String rechargeType, String rechargeMode, String rechargeMoney);
    }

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
