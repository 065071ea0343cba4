package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface AccountContract {

    /**
     * The settings screen: profile field changes and the avatar upload.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 展示提示
         *
         * @param msg
         */
        void showMessage(String msg);

        /**
         * 显示错误
         */
        void showError(String msg);

        void onAvatarUploaded();

        void onTimeout();

        void onUpdateSuccess();
    }


    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 登录
         *
         * @param usercode 用户名
         * @param pwd      密码
         */
        void login(String usercode, String pwd);

        /**
         * 更新个人信息
         */
        void updateUserInfo(String userId,
                      String nickname,
                      String sex,
                      String birthday,
                      String address);


        /**
         * 上传头像
         *
         * @param path 图片路径
         */
        void uploadHeadPhoto(String path, String userId);

        /**
         * 注销
         */
        void logout();
    }
}
