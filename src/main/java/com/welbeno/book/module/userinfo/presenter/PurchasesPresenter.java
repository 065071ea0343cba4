/*
 * Loads a page of consumption records for the purchases view. loadPurchases starts one
 * getConsumptionRecords request on the io scheduler, receives the PurchasesBean on the main
 * thread, and branches on its ret code in handlePurchases. The Subscription is handed to
 * addSubscription from BasePresenter, which also supplies view.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.PurchasesBean;
import com.welbeno.book.module.userinfo.contract.PurchasesContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchasesPresenter extends BasePresenter<PurchasesContract.View>
        implements PurchasesContract.Presenter {

    /**
     * Loads one page of purchases with getConsumptionRecords. pageNo and pageSize are sent as given,
     * with no range check here.
     */
    @Override
    public void loadPurchases(String user_id, String pageNo, String pageSize) {

        Subscription subscription = ApiClient.comicApi.getConsumptionRecords(user_id, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PurchasesBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Any failure, including one thrown while the bean is handled, ends in
                    // showTimeout. hideLoading is not called here, because onCompleted does not
                    // follow onError.
                    @Override
                    public void onError(Throwable e) {
                        view.showTimeout();
                    }

                    @Override
                    public void onNext(PurchasesBean purchasesBean) {
                        handlePurchases(purchasesBean);
                    }

                    public void handlePurchases(PurchasesBean purchasesBean) {
                        // For example, ret 1 unwraps two data levels for showPurchases, and ret 0
                        // passes msg to showMessage.
                        final int ret = purchasesBean.getRet();
                        switch (ret) {
                            case 1:
                                // Only ret == 1 reaches showPurchases. A null getData() throws
                                // here and RxJava routes it to onError, so the view gets
                                // showTimeout.
                                view.showPurchases(purchasesBean.getData().getData());
                                break;
                            default:
                                view.showMessage(purchasesBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }


}
