/*
 * Pairs the encyclopedia screen with its presenter. loadEncyclopedias takes no arguments, and the
 * view gets the list, a message or a connection timeout.
 */
package com.welbeno.book.module.bookstore.contract;

import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.model.entity.EncyclopediasBean;

import java.util.List;

public interface EncyclopediaContract {
    interface View extends BaseContract.BaseView {
        void showMessage(String message);
        void showEncyclopedias(List<EncyclopediasBean.DataBean> list);
        void showConnectionTimeout();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadEncyclopedias();
    }
}
