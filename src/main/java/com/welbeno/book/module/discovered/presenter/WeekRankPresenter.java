/*
 * Loads a page of ranked books from getBookReadRankingList on the io scheduler and delivers it on
 * the main thread. ret 1 passes the inner book list to showBooks. Every other ret calls showEmpty,
 * which drops the server's message. Failures go to showConnectionTimeout, and completion calls
 * hideLoading.
 */
package com.welbeno.book.module.discovered.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeekRankPresenter extends BasePresenter<WeekRankContract.View> implements WeekRankContract.Presenter {

    @Override
    public void loadBooks(String pageNum, String pageSize) {
        Subscription subscription = ApiClient.comicApi.getBookReadRankingList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookBean>() {

                    @Override
                    public void onNext(BookBean s) {
                        handleResponse(s);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Either this or onCompleted runs, never both, so hideLoading is skipped
                        // on failure; an exception thrown in onNext is also delivered here.
                        view.showConnectionTimeout();
                    }

                    public void handleResponse(BookBean bookRankBean){
                        int ret = bookRankBean.getRet();
                        switch (ret){
                            case 1:
                                // With ret 1 and ten books, showBooks gets a ten-item list; with
                                // ret 0, showEmpty is called.
                                view.showBooks(bookRankBean.getData().getData());
                                break;
                            default:
                                view.showEmpty();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
