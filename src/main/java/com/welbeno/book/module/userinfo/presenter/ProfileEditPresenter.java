/*
 * Sends an edited profile to the server and reports the outcome to the ProfileContract view.
 * updateProfile makes one updateUserInfo request on the io scheduler, handles the single Response
 * on the main thread in handleResponse, and hands the Subscription to addSubscription from
 * BasePresenter, which also supplies view.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.userinfo.contract.ProfileContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileEditPresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {


    /**
     * Sends updateUserInfo with the edited fields as strings. Only ret == 1 calls showSuccess, and
     * any other code calls showMessage with msg.
     */
    @Override
    public void updateProfile(String userId, String nickname, String sex, String birthday, String user_address) {
        // All five values travel as strings in the order userId, nickname, sex, birthday,
        // user_address. None is checked or converted here.
        Subscription subscription = ApiClient.comicApi.updateUserInfo(userId, nickname, sex, birthday, user_address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    // For a normal reply this runs after the result callback. On error only
                    // onNetworkError runs.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // A failed request, or an exception while the reply is handled, ends here.
                    // hideLoading is then not called, because onCompleted is skipped.
                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    // For example, ret 1 calls showSuccess, and ret 0 or 2 shows the server's msg
                    // through showMessage.
                    public void handleResponse(Response response) {
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.showSuccess();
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
