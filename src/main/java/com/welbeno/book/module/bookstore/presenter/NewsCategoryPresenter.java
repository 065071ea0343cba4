/*
 * Fetches a page of news for a category and hands only its info part to the view. The request runs
 * on the io scheduler and reports on the Android main thread; ret 1 passes getData().getInfo() to
 * showNewsInfo, other codes change nothing, a transport error calls onNetworkError and completion
 * calls hideLoading.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.NewsBean;
import com.welbeno.book.module.bookstore.contract.NewsInfoContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCategoryPresenter extends BasePresenter<NewsInfoContract.View> implements NewsInfoContract.Presenter {

    /**
     * page and page_size are still sent because the shared endpoint takes them, even though only
     * the info part of the reply is used here.
     */
    @Override
    public void loadNewsInfo(String user_id, String category_id, String page, String page_size) {
        // Uses the same getNewsByCategory call as NewsListPresenter, but only the getInfo() part of
        // the response is used.
        Subscription subscription= ApiClient.comicApi.getNewsByCategory(user_id,category_id,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached instead of hideLoading when the request fails or when handling
                        // the result throws, for example on a null data object.
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(NewsBean newsBean) {
                        handleNewsInfo(newsBean);
                    }

                    public void handleNewsInfo(NewsBean newsBean) {
                        // A ret other than 1 updates nothing in the view. hideLoading still runs
                        // afterwards.
                        switch (newsBean.getRet()){
                            case 1:
                                // Only the info part goes to the view; the news list in the same
                                // response is discarded.
                                view.showNewsInfo(newsBean.getData().getInfo());
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

}
