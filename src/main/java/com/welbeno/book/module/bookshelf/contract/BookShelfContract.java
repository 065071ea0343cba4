/*
 * Pairs the shelf presenter and view interfaces. The presenter loads one page of a user's books or
 * deletes some of them, then reports back through the view's callbacks for books, messages, delete
 * success, load failure and network error.
 */
package com.welbeno.book.module.bookshelf.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookShelfBean;

import java.util.List;

/**
 * Presenter 接口和View 接口
 */
public interface BookShelfContract {
    /**
     * Presenter 接口
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The page number and page size are passed as strings; the shelf fragment sends its page
         * counter and "10".
         */
        void loadBooks(String userId, String pageNo, String pageSize);

        /**
         * bookIds is a comma-separated id list, for example "3,7".
         */
        void deleteBooks(String userId, String bookIds);
    }

    /**
     * View层接口
     */
    interface View extends BaseContract.BaseView {

        void showBooks(List<BookShelfBean.DataBean.DataInfoBean> books);

        void showMessage(String msg);

        void onDeleteSuccess();

        void onLoadBooksFailed();

        void showNetworkError();
    }
}
