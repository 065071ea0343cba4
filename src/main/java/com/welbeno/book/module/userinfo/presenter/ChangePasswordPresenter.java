/*
 * Sends a password change to the server off the main thread and maps the reply onto the
 * ChangePasswordContract view.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.userinfo.contract.ChangePasswordContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    @Override
    public void changePassword(String userId, String password, String newpassword) {
        // The request runs on the io scheduler and its callbacks return on the main thread, so the
        // view is only touched from the UI thread.
        Subscription subscription = ApiClient.comicApi.updatePassword(userId, password, newpassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here instead of in onCompleted, so failure reaches
                        // the view only through onNetworkError.
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        // Only ret 1 counts as success. Any other value, such as 0, shows the
                        // server's msg text.
                        switch (response.getRet()) {
                            case 1:
                                view.showSuccess();
                                break;
                            default:
                                view.showMessage(response.getMsg());
                        }
                    }
                });
        // Hands the subscription to BasePresenter's addSubscription.
        addSubscription(subscription);
    }
}
