/*
 * Pairs loading and removing favorite books with the view callbacks for a loaded list, messages, a
 * removal result and a timeout.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.FavoritesBean;

import java.util.List;

/**
 * 收藏夹
 */
public interface FavoritesContract {
    interface View extends BaseContract.BaseView {
        /**
         * 收藏夹
         *
         * @param data
         */
        void showFavorites(List<FavoritesBean.DataBean.DataInfoBean> data);

        void showMessage(String msg);

        /**
         * Removal failures get their own callback, separate from the general showMessage and the
         * showTimeoutError path.
         */
        void showRemoveError(String msg);

        void onFavoriteRemoved();

        void showTimeoutError();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 取出收藏夹列表
         */
        void loadFavorites(String userId, String pageNo, String pageSize);

        /**
         * 从收藏移除
         */
        void removeFavorite(String userId, String bookId);
    }
}
