/*
 * Sends a third-party type and name together with account credentials to link them, then handles
 * the reply on the main thread. On success it fills UserManager, notifies the view and posts an
 * RxBus event, in that order. A transport error calls onNetworkError, and a completed stream calls
 * hideLoading.
 */
package com.welbeno.book.module.login.presenter;

import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.AuthRelatesLoginBean;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.login.auth.contract.AuthRelatesContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系账户登录页Presenter
 */

public class AuthRelatesLoginPresenter extends BasePresenter<AuthRelatesContract.View> implements AuthRelatesContract.Presenter {


    /**
     * Logs in with a third-party type and name plus account credentials. Ret 1 stores the account
     * locally and reports success. Any other ret passes the server message to showMessage.
     */
    @Override
    public void login(String thirdpartytype, String thirdpartyname, String loginName, String loginPassWord) {
        // The request runs on an io thread while every callback is delivered on the main thread.
        Subscription subscription=ApiClient.comicApi.getThirdpartyRelatedUsers(thirdpartytype, thirdpartyname, loginName, loginPassWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthRelatesLoginBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, never both, so
                        // hideLoading does not run after a failed request.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This presenter reports transport failures through onNetworkError, not
                        // onTimeout.
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(AuthRelatesLoginBean authRelatesLoginBean) {
                        // With subscribe, an exception thrown here, such as a missing data object
                        // on ret 1, is routed to onError, and the view gets onNetworkError.
                        handleLoginResult(authRelatesLoginBean);
                    }

                    public void handleLoginResult(AuthRelatesLoginBean authRelatesLoginBean) {
                        int ret=authRelatesLoginBean.getRet();
                        switch (ret) {
                            case 1:
                                // The inner data object supplies the profile and the outer one the
                                // book counts and access point. Appending +"" turns numbers into
                                // decimal text and a null reference into the text null.
                                UserManager.setUserId(authRelatesLoginBean.getData().getData().getId()+"");
                                UserManager.setUcUid(authRelatesLoginBean.getData().getData().getUc_uid()+"");
                                UserManager.setHeadPhoto(authRelatesLoginBean.getData().getData().getHeadPhoto()+"");
                                UserManager.setNickname(authRelatesLoginBean.getData().getData().getNickname()+"");
                                UserManager.setUserAddress(authRelatesLoginBean.getData().getData().getUser_address()+"");
                                UserManager.setBirthday(authRelatesLoginBean.getData().getData().getBirthday()+"");
                                UserManager.setSex(authRelatesLoginBean.getData().getData().getSex()+"");
                                UserManager.setPassword(authRelatesLoginBean.getData().getData().getPassword()+"");
                                UserManager.setPhone(authRelatesLoginBean.getData().getData().getMobilephone()+"");
                                UserManager.setEmail(authRelatesLoginBean.getData().getData().getEmail()+"");
                                UserManager.setCollectionBookCount(authRelatesLoginBean.getData().getCollectionBookCount()+"");
                                UserManager.setBuyBookCount(authRelatesLoginBean.getData().getBuyBookCount()+"");
                                // An exception from any of these getters ends the handler before
                                // both onLoginSuccess and the RxBus post.
                                UserManager.setAccessPoint(authRelatesLoginBean.getData().getAccesspointInfo().getAccesspoint());
                                view.onLoginSuccess();
                                // The event, built with 5, is posted on the shared RxBus instance
                                // only after the view has been told of success, so listeners see
                                // UserManager already filled.
                                RxBus.getInstance().post(new Event(5));
                                break;
                            default:
                                // Every ret other than 1, including 0 and negative values, takes
                                // this branch.
                                view.showMessage(authRelatesLoginBean.getMsg());
                                break;
                        }
                    }
                });
        // The subscription is handed to addSubscription from BasePresenter.
        addSubscription(subscription);
    }
}
