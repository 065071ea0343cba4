package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BindingUBean;
import com.welbeno.book.module.userinfo.contract.SignatureContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountBindingPresenter extends BasePresenter<SignatureContract.View>
        implements SignatureContract.Presenter {
    /**
     * Sends bindingSequence with the user and sequence and reports the outcome to the view.
     */
    @Override
    public void bindSequence(String user_id, String sequence) {
        Subscription subscription = ApiClient.comicApi.bindingSequence(user_id, sequence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindingUBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // A request failure skips showError, so the view only gets
                    // onNetworkError.
                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(BindingUBean bindingUBean) {
                        handleBinding(bindingUBean);
                    }

                    public void handleBinding(BindingUBean bindingUBean) {
                        final int ret = bindingUBean.getRet();
                        // Case 0 and default do the same thing: only ret == 1 is success. Both
                        // failure paths pass the server msg, so ret 0 or 2 gives
                        // showError(msg).
                        switch (ret) {
                            case 0:
                                view.showError(bindingUBean.getMsg());
                                break;
                            case 1:
                                view.showMessage(bindingUBean.getMsg());
                                break;
                            default:
                                view.showError(bindingUBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
