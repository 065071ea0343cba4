package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.MyPurchaseBean;

import java.util.List;

/**
 * 我的购买
 */
public interface MyPurchasesContract {

    /**
     * loadPurchases takes no page, loadMorePurchases passes pageindex as a String, and addToShelf
     * needs no plattype.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 获取购买列表
         *
         * @param usercode
         * @param plattype
         */
        void loadPurchases(String usercode, String plattype);

        /**
         * 加载更多
         *
         * @param usercode
         * @param plattype
         * @param pageindex
         */
        void loadMorePurchases(String usercode, String plattype, String pageindex);

        /**
         * 添加到书架
         *
         * @param usercode
         * @param bookcode
         */
        void addToShelf(String usercode, String bookcode);
    }

    /**
     * Load failures and shelf failures report through separate callbacks, so the view can tell the
     * two apart.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 我已购买
         *
         * @param data
         */
        void showPurchases(List<MyPurchaseBean.DataBean.DataInfoBean> data);

        /**
         * 显示提示
         *
         * @param msg
         */
        void showMessage(String msg);


        void showLoadError(String msg);

        void showShelfError(String msg);

        void showEmpty();

        void showNetworkError();

        void showRemoveSuccess();
    }
}
