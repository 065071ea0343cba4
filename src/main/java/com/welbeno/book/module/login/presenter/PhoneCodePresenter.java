/*
 * Sends and verifies SMS codes for a BindContract view. sendCode requests a code and checkCode
 * submits the code the user typed. Each runs on an io thread, reports back on the main thread and
 * hands its Subscription to addSubscription. Transport failures in both go to showNetworkError,
 * and hideLoading runs only when a stream completes normally.
 */
package com.welbeno.book.module.login.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.PhoneCodeBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.login.auth.contract.BindContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系账户的发送短信和提交绑定
 */

public class PhoneCodePresenter extends BasePresenter<BindContract.View> implements BindContract.Presenter {

    /**
     * Sends an SMS code to the phone before it is checked. Ret 1 is reported through onCodeSent,
     * and any other ret shows the server message.
     */
    @Override
    public void sendCode(String phone) {
        Subscription subscription=ApiClient.comicApi.sendUserCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneCodeBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called for network failures and for exceptions thrown while handling the
                        // reply, and hideLoading is skipped then.
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(PhoneCodeBean phoneCodeBean) {
                        handleSendResult(phoneCodeBean);
                    }

                    public void handleSendResult(PhoneCodeBean phoneCodeBean) {
                        int ret=phoneCodeBean.getRet();
                        switch (ret) {
                            case 1:
                                // Unlike the other branch, onCodeSent receives no server message.
                                view.onCodeSent();
                                break;
                            default:
                                // Appending +"" makes a null message show as the text null rather
                                // than passing null to showMessage.
                                view.showMessage(phoneCodeBean.getMsg()+"");
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Checks the SMS code sent to the phone. Ret 1 calls onCodeChecked, and any other ret passes
     * the server message to onCheckFailed.
     */
    @Override
    public void checkCode(String phone,String code) {
        // Phone and code are sent together in one request.
        Subscription subscription=ApiClient.comicApi.checkUserCode(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        // Runs after handleResponse returns, so the view ends loading after its
                        // result callback.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as sendCode.
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    // The reply is a plain Response, and only ret and msg are read from it.
                    public void handleResponse(Response s) {
                        int ret=s.getRet();
                        switch (ret) {
                            case 1:
                                view.onCodeChecked();
                                break;
                            default:
                                // Example: ret 0 passes the server message to onCheckFailed.
                                // Nothing is stored on either branch.
                                view.onCheckFailed(s.getMsg());
                                break;
                        }
                    }
                });
        // Handed to addSubscription from BasePresenter.
        addSubscription(subscription);
    }
}
