/*
 * Unbinds, binds and lists a user's third-party accounts through ApiClient.comicApi, and each
 * reply is typed as a plain String. Each method makes its request on the io scheduler, observes on
 * the main thread, and hands the Subscription to addSubscription from BasePresenter. On success
 * the view is never called: the string is only logged under a tag for that call, and onCompleted
 * is empty.
 */
package com.welbeno.book.module.userinfo.presenter;

import android.util.Log;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.module.userinfo.contract.UserInfoContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each of the three calls writes the raw response string to the error log. A failed request is
 * reported to the view as a connection error.
 */
public class ThirdpartyPresenter extends BasePresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter {

    @Override
    public void unbindThirdparty(String userId, String thirdpartytype) {
        // thirdpartytype is sent as given. The reply is not parsed, so a refusal written in the
        // reply string reaches the view the same way as success: not at all.
        Subscription subscription = ApiClient.comicApi.unbindThirdparty(userId, thirdpartytype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // This is empty, so this chain never clears the view's loading state, on
                    // success or on failure.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionError();
                    }

                    @Override
                    public void onNext(String s) {
                        logError(s);
                    }

                    // Logs at error level under the tag unbindThirdparty, whatever the reply says.
                    public void logError(String s) {
                        Log.e("unbindThirdparty", s);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void bindThirdparty(String userId, String thirdpartytype, String thirdpartyname) {
        // thirdpartyname is sent along with the type. As with unbinding, the string reply is only
        // logged.
        Subscription subscription = ApiClient.comicApi.bindThirdparty(userId, thirdpartytype, thirdpartyname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionError();
                    }

                    @Override
                    public void onNext(String s) {
                        logError(s);
                    }

                    public void logError(String s) {
                        // The tag bindingThirdparty differs from the method name bindThirdparty,
                        // so search the log for this tag.
                        Log.e("bindingThirdparty", s);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadThirdpartyList(String userId) {

        // The list comes back as a String and is only logged, so this call gives the view no list.
        Subscription subscription = ApiClient.comicApi.getUserThirdpartyList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionError();
                    }

                    @Override
                    public void onNext(String s) {
                        logError(s);
                    }

                    public void logError(String s) {
                        Log.e("getUserThirdpartyList", s);
                    }
                });
        addSubscription(subscription);
    }

}
