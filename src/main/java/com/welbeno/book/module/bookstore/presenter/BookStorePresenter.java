/*
 * Loads the book store screen from two remote endpoints and pushes the results into the attached
 * view. Each load method builds an RxJava 1 request on ApiClient.comicApi, runs it on the io
 * scheduler, delivers callbacks on the Android main thread and hands the Subscription to
 * addSubscription from BasePresenter. Inside each subscriber a handler method reads ret, where 1
 * is the only value treated as success, and picks which view methods receive the payload. The two
 * loads are independent and share only the inherited view and subscription bookkeeping.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.model.entity.BookStoreBean;
import com.welbeno.book.module.bookstore.contract.BookStoreContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookStorePresenter extends BasePresenter<BookStoreContract.View> implements BookStoreContract.Presenter {

    @Override
    public void loadBookStore(String user_id) {
        // Because observeOn comes after subscribeOn, only the network work runs on io; every
        // callback below, including each view call, runs on the main thread.
        Subscription subscription=ApiClient.comicApi.getBookstore(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookStoreBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure, or any exception thrown while handling onNext, ends
                        // here instead of in onCompleted, so hideLoading is not called on this
                        // path.
                        view.showConnectionTimeout();
                    }

                    @Override
                    public void onNext(BookStoreBean bookStoreBean) {
                        handleBookStore(bookStoreBean);
                    }

                    public void handleBookStore(BookStoreBean bookStoreBean) {
                        int ret = bookStoreBean.getRet();
                        switch (ret) {
                            case 1:
                                // On ret 1 the same data object feeds both view calls, news first
                                // and banners second; a null data object would throw and be routed
                                // to onError.
                                view.showNews(bookStoreBean.getData().getNewsList());
                                view.showBanners(bookStoreBean.getData().getBannerList());
                                break;
                            default:
                                // Any ret other than 1 shows the server msg and updates neither
                                // list.
                                view.showMessage(bookStoreBean.getMsg());
                                break;
                        }
                    }
                });
        // Registered after subscribe has returned, so the request may already be in flight at this
        // point.
        addSubscription(subscription);
    }

    @Override
    public void loadBookStoreData(String type,String page,String pageSize) {
        // page and pageSize go to the endpoint as strings unchanged; no paging state is kept here,
        // so the caller tracks which page to ask for next.
        Subscription subscription=ApiClient.comicApi.getBookRecommendList(type,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionTimeout();
                    }

                    @Override
                    public void onNext(BookBean bookBean) {
                        handleBooks(bookBean);
                    }

                    public void handleBooks(BookBean bookRecommendClassBean) {
                        int ret = bookRecommendClassBean.getRet();
                        switch (ret) {
                            case 1:
                                // the requested type decides which list receives the books
                                if (type != null && type.equals("31") ) {
                                    // Example: type "31" routes the nested list to showRankBooks
                                    // and type "28" routes it to showHotBooks. Any other type, or
                                    // a null one, passes neither check and the result is dropped.
                                    view.showRankBooks(bookRecommendClassBean.getData().getData());
                                } else if (type != null && type.equals("28")) {
                                    view.showHotBooks(bookRecommendClassBean.getData().getData());
                                }
                                break;
                            default:
                                // A ret other than 1 updates neither list and shows no message;
                                // hideLoading still follows in onCompleted.
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

}
