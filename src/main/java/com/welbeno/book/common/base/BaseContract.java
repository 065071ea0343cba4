/*
 * Contracts pairing a view that can show and hide loading with a presenter that attaches to and
 * detaches from one view.
 */
package com.welbeno.book.common.base;

public interface BaseContract {

        interface BaseView{

            public void showLoading();//显示加载

            public void hideLoading();//隐藏加载
        }


        interface Presenter<T>{
            void attachView(T view); //绑定view

            void detachView(); //解绑

        }

}
