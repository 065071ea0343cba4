/*
 * Backs a RegisterContract view with four server calls: phone registration, SMS code sending,
 * third-party registration and a check of whether a phone is taken. Each call runs on an io
 * thread, delivers its result on the main thread and gives the Subscription to addSubscription.
 * Both registration methods handle the reply the same way: ret 1 fills UserManager from it and
 * calls onRegisterSuccess. Every transport failure calls onTimeout, and hideLoading runs only when
 * a stream completes.
 */
package com.welbeno.book.module.login.presenter;

import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.LoginBean;
import com.welbeno.book.model.entity.PhoneBindBean;
import com.welbeno.book.model.entity.PhoneCodeBean;
import com.welbeno.book.module.login.auth.contract.RegisterContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 使用验证码登录页
 */

public class CodeLoginPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Registers with phone, password and SMS code. On ret 1 the new account is stored and
     * onRegisterSuccess signals success.
     */
    @Override
    public void registerByPhone( String userName, String userPwd,String code) {
        // The request runs on an io thread and every callback below on the main thread, so view
        // calls are UI-thread calls.
        Subscription subscription=ApiClient.comicApi.registerUser(userName,userPwd,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onTimeout is called for every failure, including exceptions thrown while
                        // copying the reply into UserManager, and hideLoading is skipped in that
                        // case.
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // handleLoginResult is a method of this anonymous subscriber, so each
                        // request gets its own handler.
                        handleLoginResult(loginBean);
                    }

                    public void handleLoginResult(LoginBean loginBean) {
                        // ret is read once and compared only with 1.
                        int ret=loginBean.getRet();
                        switch (ret) {
                            case 1:
                                // The reply nests two data objects: profile fields come from the
                                // inner one, counts and access point from the outer one. Appending
                                // +"" turns numbers into decimal text and a null reference into
                                // the text null.
                                UserManager.setUserId(loginBean.getData().getData().getId() + "");
                                UserManager.setUcUid(loginBean.getData().getData().getUc_uid() + "");
                                UserManager.setHeadPhoto(loginBean.getData().getData().getHeadPhoto() + "");
                                UserManager.setNickname(loginBean.getData().getData().getNickname() + "");
                                UserManager.setUserAddress(loginBean.getData().getData().getUser_address() + "");
                                UserManager.setBirthday(loginBean.getData().getData().getBirthday() + "");
                                UserManager.setSex(loginBean.getData().getData().getSex() + "");
                                UserManager.setPassword(loginBean.getData().getData().getPassword()+"");
                                UserManager.setPhone(loginBean.getData().getData().getMobilephone() + "");
                                UserManager.setEmail(loginBean.getData().getData().getEmail() + "");
                                UserManager.setCollectionBookCount(loginBean.getData().getCollectionBookCount() + "");
                                UserManager.setBuyBookCount(loginBean.getData().getBuyBookCount() + "");
                                // onRegisterSuccess runs only after all thirteen UserManager
                                // writes. If a getter throws partway, the writes already made are
                                // not undone here, and the view gets onTimeout instead.
                                UserManager.setAccessPoint(loginBean.getData().getAccesspointInfo().getAccesspoint());
                                view.onRegisterSuccess();
                                break;
                            default:
                                // Any ret other than 1 is reported as a registration error with
                                // the server message.
                                view.onRegisterError(loginBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests an SMS code for the phone number and reports the server's answer to the view.
     */
    @Override
    public void sendCode(String phone) {
        // Only the phone number is sent, and nothing is stored locally for this request.
        Subscription subscription=ApiClient.comicApi.sendUserCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneCodeBean>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading follows onCodeSent or onCodeRefused, since onCompleted comes
                        // after onNext.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send also calls onTimeout, the same callback the registration
                        // requests use.
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(PhoneCodeBean phoneCodeBean) {
                        handleSendResult(phoneCodeBean);
                    }

                    public void handleSendResult(PhoneCodeBean phoneCodeBean) {
                        int ret=phoneCodeBean.getRet();
                        // Ret 1 goes to onCodeSent and every other ret goes to onCodeRefused. Both
                        // pass the server message, so the view decides how each is shown.
                        switch (ret) {
                            case 1:
                                // The server message is forwarded even on success.
                                view.onCodeSent(phoneCodeBean.getMsg());
                                break;
                            default:
                                view.onCodeRefused(phoneCodeBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Registers a new account tied to a third-party type and name, using phone, password and SMS
     * code. The reply is handled exactly as in registerByPhone.
     */
    @Override
    public void register(String thirdpartytype, String thirdpartyname, String phone, String password, String code) {
        // Arguments go to registerThirdpartyUser in the order type, name, phone, password, code.
        Subscription subscription=ApiClient.comicApi.registerThirdpartyUser(thirdpartytype, thirdpartyname, phone, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the third-party registration also go to onTimeout.
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The reply has the same LoginBean type as the phone registration.
                        handleLoginResult(loginBean);
                    }

                    public void handleLoginResult(LoginBean loginBean) {
                        int ret=loginBean.getRet();
                        switch (ret) {
                            case 1:
                                // Same nesting and conversion as in registerByPhone: profile from
                                // the inner data object, counts and access point from the outer
                                // one.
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
                                UserManager.setAccessPoint(loginBean.getData().getAccesspointInfo().getAccesspoint());
                                view.onRegisterSuccess();
                                break;
                            default:
                                // Example: a reply with ret 0 or 2 stores nothing and passes its
                                // message to onRegisterError.
                                view.onRegisterError(loginBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Asks the server for the bind status of a phone number.
     */
    @Override
    public void checkPhoneRegistered(String phone) {
        Subscription subscription=ApiClient.comicApi.getPhoneBindStatus(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneBindBean>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after handlePhoneBindResult returns, and onError replaces
                        // it on failure.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed bind-status check calls onTimeout, the same callback as every
                        // other failure in this presenter.
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(PhoneBindBean phoneBindBean) {
                        handlePhoneBindResult(phoneBindBean);
                    }

                    public void handlePhoneBindResult(PhoneBindBean phoneBindBean) {
                        int ret=phoneBindBean.getRet();
                        // There are three outcomes. Ret 0 goes to onPhoneTaken and ret 1 to
                        // onPhoneAvailable, both as returned by the server. Any other value goes
                        // to showError. Every branch except 1 carries the server message.
                        switch (ret) {
                            case 0:
                                view.onPhoneTaken(phoneBindBean.getMsg());
                                break;
                            case 1:
                                view.onPhoneAvailable();
                                break;
                            default:
                                view.showError(phoneBindBean.getMsg());
                                break;
                        }
                    }
                });
        // Handed to addSubscription like every request in this presenter.
        addSubscription(subscription);
    }

}
