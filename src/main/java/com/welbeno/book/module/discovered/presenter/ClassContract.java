/*
 * Pairs a presenter that loads the whole list of book categories, with no paging, with a view that
 * shows them or reports a timeout.
 */
package com.welbeno.book.module.discovered.presenter;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.BookClassBean;

import java.util.List;

public interface ClassContract {
    interface Presenter extends BaseContract.Presenter<ClassContract.View>{
        void loadClasses();
    }
    interface View extends BaseContract.BaseView{
        void showClasses(List<BookClassBean.DataBean> dataBeen);

        void showConnectionTimeout();
    }
}
