/*
 * Serves the account screen. It updates the user's profile fields and uploads a new avatar, each
 * with one ApiClient.comicApi call. Both chains make the request on the io scheduler, observe on
 * the main thread, and map the Response's ret to view calls, with 1 as success. Any failure in
 * either chain is reported through onTimeout. Each Subscription is handed to addSubscription from
 * BasePresenter.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.userinfo.contract.AccountContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter<AccountContract.View>
        implements AccountContract.Presenter {
    /**
     * Sends updateUserInfo with nickname, sex, birthday and address. ret == 1 calls
     * onUpdateSuccess, and other codes call showError with msg.
     */
    @Override
    public void updateUserInfo(String userId, String nickname, String sex, String birthday, String user_address) {
        // The five strings go straight to the updateUserInfo endpoint. nickname, sex, birthday and
        // user_address are not checked here.
        Subscription subscription = ApiClient.comicApi.updateUserInfo(userId, nickname, sex, birthday, user_address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Every failure of the profile update, network or parsing, shows as a timeout.
                    // hideLoading is then not called, because onCompleted does not follow onError.
                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.onUpdateSuccess();
                                break;
                            default:
                                view.showError(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void login(String userId, String file) {

    }

    /**
     * Uploads the image at path as the avatar for userId, using a multipart form.
     */
    @Override
    public void uploadHeadPhoto(String path, String userId) {
        // No check is made here that the path exists. OkHttp reads the file only when it writes
        // the request body, so a missing file shows up as an error in the chain and reaches
        // onTimeout.
        File file = new File(path);
        // The part is labelled image/jpg whatever the file's real type, and the server receives
        // that content type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part goes under the form field name file, with the file's own name as filename. For
        // example, a path ending in avatar.png is uploaded as avatar.png.
        MultipartBody.Part requestPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        // userId travels as a separate argument next to the multipart part. The comicApi
        // declaration decides how it is encoded.
        Subscription subscription = ApiClient.comicApi.uploadHeadPhoto(requestPart, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Failures are reported as in updateUserInfo. An upload that fails while
                    // reading the file also lands here.
                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    // Only ret == 1 counts as uploaded. Every other code calls showMessage with
                    // the server msg.
                    public void handleResponse(Response response) {
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.onAvatarUploaded();
                                break;
                            default:
                                view.showMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void logout() {

    }
}
