/*
 * Calls updateUserInfo on an IO thread and reports the outcome on the main thread to the attached
 * view.
 */
package com.welbeno.book.module.citypicker.mvp;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Sends the picked city to the server as the user's address. */
public class CityPickerPresenter extends BasePresenter<CityPickerContract.CityPickerView> {

    /**
     * All five values go to the server unchanged; nothing here fills in the fields that are not
     * being changed.
     */
    public void modifyCity(String userId, String nickname, String sex, String birthday, String userAddress) {
        Subscription subscription = ApiClient.comicApi.updateUserInfo(userId, nickname, sex, birthday, userAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, network or parsing, ends here as onTimeout, and
                        // onCompleted does not follow, so hideLoading is not called on this path.
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        // ret 1 counts as success; any other value shows the server's msg.
                        if (response.getRet() == 1) {
                            view.onModifySuccess();
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                });
        // Kept through addSubscription from BasePresenter rather than dropped, so the request
        // stays reachable after modifyCity returns.
        addSubscription(subscription);
    }
}
