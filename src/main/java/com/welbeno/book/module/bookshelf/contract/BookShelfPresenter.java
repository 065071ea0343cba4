/*
 * Runs the shelf's two network calls, fetching a page of shelf books and removing books. Each call
 * runs on the IO scheduler and delivers its result on the Android main thread to the attached
 * view. Each subscription is passed to addSubscription from the base presenter. A response whose
 * ret is 1 counts as success and goes to showBooks or onDeleteSuccess. Any other ret goes to
 * onLoadBooksFailed or to showMessage with the server's message. Stream errors call
 * showNetworkError, and normal completion calls hideLoading.
 */
package com.welbeno.book.module.bookshelf.contract;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookShelfBean;
import com.welbeno.book.model.entity.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * BookShelfPresenter
 */
public class BookShelfPresenter extends BasePresenter<BookShelfContract.View> implements BookShelfContract.Presenter {

    @Override
    public void loadBooks(String userId, String pageNo, String pageSize) {
        // The callbacks use view directly, so the view must already be attached when a load
        // starts; the fragment attaches itself before its first refresh.
        Subscription subscription = ApiClient.comicApi.getBookShelf(userId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookShelfBean>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted or onError, never both, so after an error
                        // hideLoading is skipped and showNetworkError has to dismiss the dialog
                        // itself.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(BookShelfBean bookShelfBean) {
                        handleBooksResponse(bookShelfBean);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void deleteBooks(String userId, String bookIds) {
        Subscription subscription = ApiClient.comicApi.removeBookFromShelf(userId, bookIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed deletion is reported the same way as a failed load, so the view
                        // cannot tell which request failed.
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }
                });
        addSubscription(subscription);
    }


    /**
     * 处理响应
     */
    public void handleResponse(Response response) {
        // ret 1 is success; every other value, for example 0, is a failure whose server text is
        // passed to showMessage.
        int ret = response.getRet();
        switch (ret) {
            case 1:
                view.onDeleteSuccess();
                break;
            default:
                // 失败，获取错误信息
                String msg = response.getMsg();
                view.showMessage(msg);
                break;
        }
    }

    /**
     * 处理响应
     */
    public void handleBooksResponse(BookShelfBean bookShelfBean) {
        int ret = bookShelfBean.getRet();
        switch (ret) {
            case 1:
                // The book list sits two levels deep: the response's data object holds the actual
                // list.
                view.showBooks(bookShelfBean.getData().getData());
                break;
            default:
                // 失败
                view.onLoadBooksFailed();
                break;
        }
    }


}
