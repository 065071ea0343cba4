/*
 * Runs password login and third-party login for a LoginContract view. Each method builds a request
 * on the io scheduler, delivers results on the Android main thread and gives the Subscription to
 * addSubscription. A response goes to a handler that switches on ret. On success it writes the
 * account fields into UserManager and then calls the view, and otherwise it shows the server
 * message. A transport failure calls onTimeout, and a finished stream calls hideLoading.
 */
package com.welbeno.book.module.login.presenter;

import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.LoginAuthBean;
import com.welbeno.book.model.entity.LoginBean;
import com.welbeno.book.module.login.auth.contract.LoginContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账户登录页Presenter
 */

public class AccountLoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {


    /**
     * Logs in with user name and password, passing null as the API's third parameter.
     */
    @Override
    public void login(String userName, String userPwd) {
        // The request runs on an io thread and its callbacks on the main thread, so every view
        // call below touches the UI from the main thread.
        Subscription subscription= ApiClient.comicApi.login(userName,userPwd,null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<LoginBean>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure lands here, including an exception thrown while handling the
                // response. onCompleted then never runs, so hideLoading is not called on this
                // path.
                view.onTimeout();
            }

            @Override
            public void onNext(LoginBean loginBean) {
                handleLoginResult(loginBean);
            }

            // Ret 1 stores the account in UserManager and then calls onLoginSuccess. Every other
            // ret shows the server message.
            public void handleLoginResult(LoginBean loginBean) {
                int ret=loginBean.getRet();
                switch (ret) {
                    case 1:
                        // The response nests two data objects: the inner one holds the profile
                        // fields and the outer one the book counts and access point. Appending +""
                        // turns a number into its decimal text and a null reference into the text
                        // null.
                        UserManager.setUserId(loginBean.getData().getData().getId()+"");
                        UserManager.setUcUid(loginBean.getData().getData().getUc_uid()+"");
                        UserManager.setHeadPhoto(loginBean.getData().getData().getHeadPhoto()+"");
                        UserManager.setNickname(loginBean.getData().getData().getNickname()+"");
                        UserManager.setUserAddress(loginBean.getData().getData().getUser_address()+"");
                        UserManager.setBirthday(loginBean.getData().getData().getBirthday()+"");
                        UserManager.setSex(loginBean.getData().getData().getSex()+"");
                        UserManager.setPassword(loginBean.getData().getData().getPassword()+"");
                        UserManager.setPhone(loginBean.getData().getData().getMobilephone()+"");
                        UserManager.setEmail(loginBean.getData().getData().getEmail()+"");
                        UserManager.setCollectionBookCount(loginBean.getData().getCollectionBookCount()+"");
                        UserManager.setBuyBookCount(loginBean.getData().getBuyBookCount()+"");
                        // This is the last write before onLoginSuccess, so the view already sees
                        // every stored field.
                        UserManager.setAccessPoint(loginBean.getData().getAccesspointInfo().getAccesspoint());
                        view.onLoginSuccess();
                        break;
                    default:
                        view.showMessage(loginBean.getMsg());
                        break;
                }
            }
        });
        // Handed to BasePresenter's addSubscription.
        addSubscription(subscription);
    }

    /**
     * Looks up the account linked to a third-party type and name. On ret 1 the response's
     * thirdpartyname decides between logging in and asking the view to bind.
     */
    @Override
    public void loginByThirdparty(String thirdpartytype, String thirdpartyname) {
        Subscription subscription=ApiClient.comicApi.getThirdpartyUserInfo(thirdpartytype,thirdpartyname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginAuthBean>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading runs only after onNext has returned, so loading ends after
                        // the stored fields and the view callback.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(LoginAuthBean loginAuthBean) {
                        handleLoginAuthResult(loginAuthBean);
                    }

                    public void handleLoginAuthResult(LoginAuthBean loginAuthBean) {
                        int ret=loginAuthBean.getRet();
                        switch (ret) {
                            case 1:
                                // 没有第三方账号名时直接保存用户信息，否则交给界面处理绑定数据
                                if(null==loginAuthBean.getData().getThirdpartyname()||loginAuthBean.getData().getThirdpartyname().equals("")) {
                                    // Unlike the password login, this branch writes no password
                                    // into UserManager.
                                    UserManager.setUserId(loginAuthBean.getData().getData().getId() + "");
                                    UserManager.setUcUid(loginAuthBean.getData().getData().getUc_uid() + "");
                                    UserManager.setHeadPhoto(loginAuthBean.getData().getData().getHeadPhoto() + "");
                                    UserManager.setNickname(loginAuthBean.getData().getData().getNickname() + "");
                                    UserManager.setUserAddress(loginAuthBean.getData().getData().getUser_address() + "");
                                    UserManager.setBirthday(loginAuthBean.getData().getData().getBirthday() + "");
                                    UserManager.setSex(loginAuthBean.getData().getData().getSex() + "");
                                    UserManager.setPhone(loginAuthBean.getData().getData().getMobilephone() + "");
                                    UserManager.setEmail(loginAuthBean.getData().getData().getEmail() + "");
                                    UserManager.setCollectionBookCount(loginAuthBean.getData().getCollectionBookCount() + "");
                                    UserManager.setBuyBookCount(loginAuthBean.getData().getBuyBookCount() + "");
                                    UserManager.setAccessPoint(loginAuthBean.getData().getAccesspointInfo().getAccesspoint());
                                    view.onLoginSuccess();
                                }else {
                                    view.onThirdpartyNotBound(loginAuthBean.getData());
                                }
                                break;
                            default:
                                // Failures here go to showError, whereas password login uses
                                // showMessage.
                                view.showError(loginAuthBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
