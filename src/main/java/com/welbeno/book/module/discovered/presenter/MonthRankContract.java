/*
 * Pairs a presenter that loads one page of a ranked book list with a view that shows the books, an
 * empty state or a timeout.
 */
package com.welbeno.book.module.discovered.presenter;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookBean;

import java.util.List;

public interface MonthRankContract {
    interface Presenter extends BaseContract.Presenter<MonthRankContract.View>{
        void loadBooks(String pageNum, String pageSize);
    }
    interface View extends BaseContract.BaseView{
        void showBooks(List<BookBean.DataBean.BookInfoBean> books);
        void showEmpty();

        void showConnectionTimeout();
    }
}
