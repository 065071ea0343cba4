/*
 * Resets a password for a ForgetPwdContract view. The phone and new password go to the server on
 * an io thread, the reply is handled on the main thread, and the Subscription goes to
 * addSubscription. Network failure calls onNetworkError, and a finished stream hides loading.
 */
package com.welbeno.book.module.login.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.login.auth.contract.ForgetPwdContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneLoginPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    /**
     * Sends the phone and the new password in one request, and nothing is written to UserManager
     * on success.
     */
    @Override
    public void resetPassword(String phone, String pwd) {
        Subscription subscription= ApiClient.comicApi.resetPassword(phone, pwd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        // Runs after handleResponse, so onResetSuccess or showMessage comes first.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions from handleResponse also arrive here, and hideLoading is not
                        // called on this path.
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response s) {
                        int ret=s.getRet();
                        // Only ret 1 counts as success. Every other value passes the server
                        // message to showMessage.
                        switch (ret) {
                            case 1:
                                view.onResetSuccess();
                                break;
                            default:
                                view.showMessage(s.getMsg());
                                break;
                        }
                    }
                });
        // Handed to BasePresenter's addSubscription.
        addSubscription(subscription);
    }
}
