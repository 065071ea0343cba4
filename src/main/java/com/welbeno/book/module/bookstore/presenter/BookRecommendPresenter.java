/*
 * Loads one page of recommended books of a given type and hands the view a list, an empty state,
 * or a load error. The request runs on an IO thread, callbacks arrive on the main thread, and the
 * Subscription goes to addSubscription.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.module.bookstore.contract.BookRecommendContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookRecommendPresenter extends BasePresenter<BookRecommendContract.View> implements BookRecommendContract.Presenter {
    @Override
    public void loadRecommendBooks(String type, String pageNum, String pageSize) {
        Subscription subscription = ApiClient.comicApi.getBookRecommendList(type, pageNum, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava skips onCompleted after an error, so on this path the view gets
                        // showLoadError but no hideLoading.
                        view.showLoadError();
                    }

                    @Override
                    public void onNext(BookBean bookRecommendClassBean) {
                        handleRecommendResult(bookRecommendClassBean);
                    }

                    private void handleRecommendResult(BookBean bookRecommendClassBean) {
                        // Only ret 1 and 0 are handled. Any other ret leaves the view untouched in
                        // onNext, after which onCompleted still hides the loading state.
                        switch (bookRecommendClassBean.getRet()) {
                            case 1:
                                view.showRecommendBooks(bookRecommendClassBean.getData().getData());
                                break;
                            case 0:
                                view.showEmpty();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
