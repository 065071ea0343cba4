/*
 * Starts an account purchase and loads a page of monthly plans for the monthly-open view.
 * accountBuy subscribes with no observer, so no callback of this presenter runs for it.
 * loadMonthlyPlans passes an Observer whose handler branches on ret and gives the inner data list
 * to the view on success. Both chains make the request on the io scheduler and observe on the main
 * thread, and each Subscription goes to addSubscription from BasePresenter.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.OpenTheMonthlyBean;
import com.welbeno.book.module.userinfo.contract.MonthlyOpenContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<MonthlyOpenContract.View> implements MonthlyOpenContract.Presenter {


    /**
     * All four values are sent as strings exactly as given. recharge_money is not parsed or
     * checked here.
     */
    @Override
    public void accountBuy(String user_id, String recharge_type, String recharge_mode, String recharge_money) {
        // the result of the request is not handled
        Subscription subscription = ApiClient.comicApi.accountBuy(user_id, recharge_type, recharge_mode, recharge_money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        addSubscription(subscription);
    }

    /**
     * Fetches one page of monthly plans. ret == 1 shows the nested list, and any other code calls
     * showMessage with msg.
     */
    @Override
    public void loadMonthlyPlans(String user_id, String pageNo, String pageSize) {
        // The subscribe call takes an Observer rather than a Subscriber. RxJava 1 wraps it in a
        // Subscriber, so the callbacks run in the same order as in the other presenters.
        Subscription subscription = ApiClient.comicApi.getMonthly(user_id, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenTheMonthlyBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Failures, including exceptions thrown from handleOpenMonthly, reach here and
                    // skip hideLoading.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();

                    }

                    @Override
                    public void onNext(OpenTheMonthlyBean monthlyBean) {
                        handleOpenMonthly(monthlyBean);
                    }

                    public void handleOpenMonthly(OpenTheMonthlyBean monthlyBean) {
                        // For example, ret 1 shows the plans, and ret 0 or any other value passes
                        // msg to showMessage.
                        final int ret = monthlyBean.getRet();
                        switch (ret) {
                            case 1:
                                // Two data levels are unwrapped here. If the outer data is null,
                                // the exception goes to onError and the view shows a network error
                                // instead of plans.
                                view.showMonthlyPlans(monthlyBean.getData().getData());
                                break;
                            default:
                                view.showMessage(monthlyBean.getMsg());
                                break;
                        }
                    }
                });

        addSubscription(subscription);
    }

}
