package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.userinfo.contract.CollectContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<CollectContract.View>
        implements CollectContract.Presenter {
    /**
     * Submits the user's email and opinion as feedback. Only ret == 1 counts as success, and every
     * other code calls showMessage with the server's msg.
     */
    @Override
    public void sendFeedback(String userId, String email, String opinion) {
        // The request runs on the io scheduler and callbacks arrive on the main thread, so view
        // can be touched directly.
        Subscription subscription = ApiClient.comicApi.sendFeedback(userId, email, opinion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.onFeedbackSuccess();
                                break;
                            default:
                                view.showMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
