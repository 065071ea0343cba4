/*
 * Loads the list of encyclopedia categories in one request that takes no arguments and shows it in
 * the view. The call runs on the io scheduler, results arrive on the Android main thread, and the
 * Subscription is registered with addSubscription; ret decides between showing the categories and
 * showing the server message.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.EncyclopediasBean;
import com.welbeno.book.module.bookstore.contract.EncyclopediaContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EncyclopediasPresenter extends BasePresenter<EncyclopediaContract.View> implements EncyclopediaContract.Presenter {

    @Override
    public void loadEncyclopedias() {
        Subscription subscription=ApiClient.comicApi.getEncyclopediasTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EncyclopediasBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures, and exceptions thrown while handling the result,
                        // land here and skip hideLoading.
                        view.showConnectionTimeout();
                    }

                    @Override
                    public void onNext(EncyclopediasBean encyclopediasBean) {
                        handleEncyclopedias(encyclopediasBean);
                    }

                    public void handleEncyclopedias(EncyclopediasBean baseBean) {
                        int ret = baseBean.getRet();
                        switch (ret) {
                            case 1:
                                // Unlike the list and detail handlers, ret 1 passes getData()
                                // itself, not a nested list, to showEncyclopedias.
                                view.showEncyclopedias(baseBean.getData());
                                break;
                            default:
                                // Any ret other than 1 shows the server msg and leaves the
                                // category list as it was.
                                view.showMessage("" + baseBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

}
