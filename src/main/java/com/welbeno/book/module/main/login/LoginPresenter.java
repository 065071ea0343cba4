/*
 * Logs in through ApiClient.comicApi, running the request on the IO scheduler and handling the
 * result on the Android main thread. A result with ret 1 copies the profile fields into
 * UserManager as strings and then posts Event(5) on RxBus. Any other ret shows the server's
 * message on the view. The subscription is handed to addSubscription so BasePresenter can keep it
 * together with its others.
 */
package com.welbeno.book.module.main.login;

import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.model.entity.LoginBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.Presenter {


    @Override
    public void login(String userName, String userPwd) {
        // The literal "isAuto" is passed as the third argument as it stands.
        Subscription subscription = ApiClient.comicApi.login(userName,userPwd,"isAuto")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        handleLoginResult(loginBean);
                    }

                    @Override
                    public void onCompleted() {
                        // hideLoading is called only here, after onNext has handled the result.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether in the request or in handling the response, is
                        // reported as a network error.
                        view.showNetworkError();
                    }

                    public void handleLoginResult(LoginBean loginBean) {
                        int ret = loginBean.getRet();
                        switch (ret){
                            case 1:
                                // Concatenating with "" turns numbers into strings and turns null
                                // into the text "null". The user record is nested two levels deep
                                // under getData().
                                UserManager.setUserId(""+loginBean.getData().getData().getId());
                                UserManager.setUcUid(""+loginBean.getData().getData().getUc_uid());
                                UserManager.setHeadPhoto(""+loginBean.getData().getData().getHeadPhoto());
                                UserManager.setNickname(""+loginBean.getData().getData().getNickname());
                                UserManager.setUserAddress(""+loginBean.getData().getData().getUser_address());
                                UserManager.setBirthday(""+loginBean.getData().getData().getBirthday());
                                UserManager.setSex(""+loginBean.getData().getData().getSex());
                                UserManager.setPassword(""+loginBean.getData().getData().getPassword());
                                UserManager.setPhone(""+loginBean.getData().getData().getMobilephone());
                                UserManager.setEmail(""+loginBean.getData().getData().getEmail());
                                UserManager.setCollectionBookCount(""+loginBean.getData().getCollectionBookCount());
                                UserManager.setBuyBookCount(""+loginBean.getData().getBuyBookCount());
                                // The access point is stored without string conversion, unlike the
                                // fields above.
                                UserManager.setAccessPoint(loginBean.getData().getAccesspointInfo().getAccesspoint());
                                //登录成功
                                // 发送RxBus消息;
                                RxBus.getInstance().post(new Event(5));
                                break;
                            default:
                                // Every ret other than 1 lands here, and the server's msg is shown
                                // unchanged.
                                view.showMessage(loginBean.getMsg());
                                break;
                        }
                    }

                });
        // Registering the subscription lets BasePresenter manage it along with the presenter's
        // others.
        addSubscription(subscription);
    }
}
