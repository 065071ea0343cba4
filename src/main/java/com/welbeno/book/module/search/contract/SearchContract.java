/*
 * Pairs a search screen's callbacks for results, server error text and network failure with a
 * presenter that runs a paged search, with page number and size passed as strings.
 */
package com.welbeno.book.module.search.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.SearchBean;

import java.util.List;

public interface SearchContract {

    interface View extends BaseContract.BaseView {

        void showResults(List<SearchBean.DataBeanX.DataBean> data);

        void showError(String msg);

        void showNetworkError();
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void search(String keyword, String pageNo, String pageSize);
    }
}
