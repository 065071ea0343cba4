/*
 * Pairs a password change request with the view that shows its result: a success signal, a
 * message, or a network failure.
 */
package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface ChangePasswordContract {
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 修改密码
         *
         * @param userId
         * @param password
         * @param newpassword
         */
        void changePassword(String userId, String password, String newpassword);
    }

    interface View extends BaseContract.BaseView {
        void showMessage(String msg);

        void showSuccess();
        void onNetworkError();

    }
}
