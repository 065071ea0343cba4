package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.WxPayBean;

/**
 * 微信支付
 */
public interface WxPayContract {

    /**
     * All order fields, including num, travel as Strings, so no numeric check happens at this
     * interface.
     */
    interface Presenter extends BaseContract.Presenter<WxPayContract.View> {
        /**
         * 创建微信支付订单
         */
        void createWxPayOrder(String userId, String num, String consumptionType, String typeId);
    }

    /**
     * The created order reaches the view as a WxPayBean.DataBean.
     */
    interface View extends BaseContract.BaseView {

        /**
         * 显示微信支付订单
         *
         * @param data
         */
        void showWxPayOrder(WxPayBean.DataBean data);

        /**
         * 显示提示
         *
         * @param msg
         */
        void showMessage(String msg);
        void showNetworkError();

    }
}
