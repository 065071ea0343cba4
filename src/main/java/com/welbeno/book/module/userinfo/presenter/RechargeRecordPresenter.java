/*
 * Loads a page of recharge records for the recharge-record view. loadRechargeRecords sends
 * getRechargeList on the io scheduler, handles the RechargeRecordBean on the main thread in
 * handleRechargeRecords, and hands the Subscription to addSubscription from BasePresenter.
 * hideLoading runs from onCompleted, so loading ends only after a normal reply.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.RechargeRecordBean;
import com.welbeno.book.module.userinfo.contract.RechargeRecordContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.View>
        implements RechargeRecordContract.Presenter {
    /**
     * Loads one page of recharge records. ret == 1 shows the nested list, and every other code, 0
     * included, calls showMessage.
     */
    @Override
    public void loadRechargeRecords(String user_id, String pageNo, String pageSize) {
        // user_id, pageNo and pageSize are passed as strings with no range check. For example,
        // pageNo "0" reaches the server unchanged.
        Subscription subscription = ApiClient.comicApi.getRechargeList(user_id, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeRecordBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Request and parsing failures both show a timeout. onCompleted is skipped
                    // after onError, so hideLoading is not called on this path.
                    @Override
                    public void onError(Throwable e) {
                        view.showTimeout();
                    }

                    @Override
                    public void onNext(RechargeRecordBean rechargeRecordBean) {
                        handleRechargeRecords(rechargeRecordBean);
                    }

                    public void handleRechargeRecords(RechargeRecordBean rechargeRecordBean) {
                        final int ret = rechargeRecordBean.getRet();
                        switch (ret) {
                            case 1:
                                // Two levels of data are unwrapped here. A null outer object makes
                                // this throw, which RxJava 1 turns into onError and so
                                // showTimeout.
                                view.showRecords(rechargeRecordBean.getData().getData());
                                break;
                            default:
                                // The server's msg is passed unchanged, with no fallback text when
                                // it is empty.
                                view.showMessage(rechargeRecordBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
