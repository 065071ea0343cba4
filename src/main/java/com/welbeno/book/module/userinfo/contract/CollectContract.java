package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

/**
 * 收藏
 */
public interface CollectContract {

    /**
     * View for the add-to-shelf action: a message callback plus showEmpty.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 提示
         *
         * @param msg
         */
        void showMessage(String msg);


        void showEmpty();
        void showNetworkError();

    }

    /**
     * Argument order here is usercode, bookCode, plattype, unlike FavoritesContract's usercode,
     * plattype, bookcode.
     */
    interface Presenter extends BaseContract.Presenter<CollectContract.View> {

        /**
         * 收藏
         *
         * @param usercode
         * @param bookCode
         * @param plattype
         */
        void addToShelf(String usercode, String bookCode, String plattype);
    }
}
