/*
 * Defines the paged book-list screen. The presenter loads books by category, by serial, or as a
 * series list, with page number and page size passed as strings. The view receives books, an error
 * message, an empty state or a timeout.
 */
package com.welbeno.book.module.discovered.presenter;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookBean;

import java.util.List;

public interface BookListContract {
    interface Presenter extends BaseContract.Presenter<BookListContract.View>{
        void loadSeriesList(String pageNum, String pageSize);
        void loadClassBooks(String typeId, String pageNum, String pageSize);
        void loadSerialBooks(String typeId, String pageNum, String pageSize);
    }
    interface View extends BaseContract.BaseView{
        void showBooks(List<BookBean.DataBean.BookInfoBean> list);
        void showError(String msg);
        void showEmpty();

        void showConnectionTimeout();
    }
}
