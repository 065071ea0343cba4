package com.welbeno.book.module.userinfo.contract;

import com.welbeno.book.common.base.BaseContract;

public interface AccountContract {

    /**
     * One view serves login, registration, password reset and logout.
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

        void showEmpty();

        void onTimeout();

        void onUpdateSuccess();
    }


    /**
     * register takes five Strings in the order usercode, number, pwd, id_number, code; swapping
     * two still compiles. resetPassword takes a number, not a usercode.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 登录
         *
         * @param usercode 用户名
         * @param pwd      密码
         */
        void login(String usercode, String pwd);

        /**
         * 注册
         *
         * @param usercode 用户名
         * @param pwd      密码
         * @param code     验证码
         */
        void register(String usercode,
                      String number,
                      String pwd,
                      String id_number,
                      String code);


        /**
         * 找回密码
         *
         * @param number
         * @param code
         */
        void resetPassword(String number, String code);

        /**
         * 注销
         */
        void logout();
    }
}
