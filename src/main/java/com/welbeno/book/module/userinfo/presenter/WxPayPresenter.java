/*
 * Asks the server for a pay order and hands the result to the WxPayContract view. createWxPayOrder
 * sends wxPayCheck on the io scheduler, handles the WxPayBean on the main thread in handleWxPay,
 * and hands the Subscription to addSubscription from BasePresenter. hideLoading runs only when the
 * stream completes normally.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.WxPayBean;
import com.welbeno.book.module.userinfo.contract.WxPayContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxPayPresenter extends BasePresenter<WxPayContract.View> implements WxPayContract.Presenter {
    /**
     * Creates a pay order from user_id, num, consumptionType and typeId. Only ret == 1 passes the
     * bean's data to showWxPayOrder, and other codes go to showMessage.
     */
    @Override
    public void createWxPayOrder(String user_id, String num, String consumptionType, String typeId) {
        // The four arguments go to wxPayCheck as strings. num and typeId are not parsed here, so
        // num "3" is sent as the text 3.
        Subscription subscription = ApiClient.comicApi.wxPayCheck(user_id, num, consumptionType, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Any transport or parsing failure ends here, and hideLoading is then
                    // not called.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();

                    }

                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        handleWxPay(wxPayBean);
                    }

                    public void handleWxPay(WxPayBean wxPayBean) {
                        final int ret = wxPayBean.getRet();
                        switch (ret) {
                            case 1:
                                // Unlike the list presenters, data is passed whole without
                                // unwrapping, so a null data reaches showWxPayOrder as null
                                // instead of throwing.
                                view.showWxPayOrder(wxPayBean.getData());
                                break;
                            default:
                                // Any ret but 1, for example 0, shows msg, and showWxPayOrder is
                                // not called.
                                view.showMessage(wxPayBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
