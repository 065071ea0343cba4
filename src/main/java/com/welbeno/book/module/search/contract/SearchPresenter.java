/*
 * Runs a search request on the IO scheduler and delivers the response to the attached view on the
 * main thread. A ret of 1 passes the nested data list to showResults; any other ret passes the
 * response message to showError. A transport error calls showNetworkError, and normal completion
 * hides loading. Each subscription is handed to addSubscription in the base presenter.
 */
package com.welbeno.book.module.search.contract;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.SearchBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void search(String content, String pageNo, String pageSize) {
        Subscription subscription = ApiClient.comicApi
                .searchBooks(content, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In Rx, onError ends the stream without onCompleted, so hideLoading is
                        // not called here; the view must close its own loading state.
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(SearchBean searchBean) {
                        handleResult(searchBean);
                    }

                    public void handleResult(SearchBean result) {
                        int ret = result.getRet();
                        switch (ret) {
                            case 1:
                                view.showResults(result.getData().getData());
                                break;
                            default:
                                view.showError(result.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
