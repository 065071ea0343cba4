/*
 * Pairs the purchased-books list with adding a book to the shelf and removing it, and gives the
 * view a callback for each outcome.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.MyPurchaseBean;

import java.util.List;

/**
 * 我的购买
 */
public interface MyPurchasesContract {

    /**
     * Paging values pass as Strings on each call, and the contract holds no page state.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 移出书架
         */
        void removeFromShelf(String userId, String bookId);

        /**
         * 获取购买列表
         */
        void loadPurchases(String userId, String pageNo, String pageSize);

        /**
         * 添加到书架
         */
        void addToShelf(String userId, String bookId);
    }

    /**
     * Adds and removals each have their own success and failure callbacks, separate from the
     * general showMessage and showNetworkError.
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


        void onAddToShelfFailed(String msg);

        void onRemoveFailed(String msg);

        void onAddToShelfSuccess();

        void showNetworkError();

        void onRemoveSuccess();
    }
}
