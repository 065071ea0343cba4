package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

/**
 * Contract for the user's third-party accounts; its View adds only a connection error.
 */
public interface UserInfoContract {

    interface View extends BaseContract.BaseView {
        void showConnectionError();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 获取用户第三方列表
         */
        void loadThirdpartyList(String userId);

        /**
         * 绑定第三方
         */
        void bindThirdparty(String userId, String thirdpartyType, String thirdpartyName);

        /**
         * 解除绑定第三方
         */
        void unbindThirdparty(String userId, String thirdpartyType);
    }
}
