/*
 * Pairs a profile update, which takes all fields as Strings, with a view that shows success, a
 * message or a network error.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface ProfileContract {

    interface View extends BaseContract.BaseView {
        void showMessage(String msg);

        void showSuccess();
        void onNetworkError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 更新个人信息
         */
        void updateProfile(String userId, String nickname, String sex, String birthday, String address);
    }
}
