package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

/**
 * Contract for loading and updating user info; its View adds nothing beyond BaseView.
 */
public interface UserInfoContract {

    interface View extends BaseContract.BaseView {
        void showConnectionError();

    }

    /**
     * updateField takes no usercode, unlike the other two calls.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 获取用户信息
         *
         * @param usercode
         */
        void loadUserInfo(String usercode);

        /**
         * 更新用户信息
         *
         * @param usercode
         * @param field
         * @param value
         */
        void updateUserInfo(String usercode, String field, String value);

        /**
         * 更新用户字段
         *
         * @param field
         * @param value
         */
        void updateField(String field, String value);
    }
}
