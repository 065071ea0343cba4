/*
 * Fetches pages of books from three endpoints of ApiClient.comicApi and hands the result to the
 * attached view. Each load runs its request on the io scheduler, delivers on the main thread and
 * routes the reply through handleResponse. ret 1 passes the inner book list to showBooks, and any
 * other ret passes the server message to showError. A transport failure becomes
 * showConnectionTimeout, completion calls hideLoading, and each Subscription goes to
 * addSubscription in BasePresenter.
 */
package com.welbeno.book.module.discovered.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookListPresenter extends BasePresenter<BookListContract.View> implements BookListContract.Presenter {

    /**
     * Loads one page of books for the category typeId.
     */
    @Override
    public void loadClassBooks(String typeId, String pageNum, String pageSize) {
        Subscription subscription = ApiClient.comicApi.getBooksByTypeId(typeId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookBean>() {

                    @Override
                    public void onNext(BookBean s) {
                        handleResponse(s);
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, never both, so after a
                        // failure hideLoading is not reached from here.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure lands here, not only a timeout. That includes an exception
                        // thrown in onNext, which RxJava's subscriber wrapping reroutes to
                        // onError.
                        view.showConnectionTimeout();
                    }

                    // The outer data object holds the list, hence getData().getData(). With ret 1
                    // and five books, showBooks gets those five; with ret 0, showError gets
                    // getMsg().
                    public void handleResponse(BookBean bookBean){
                        int ret = bookBean.getRet();
                        switch (ret){
                            case 1:
                                view.showBooks(bookBean.getData().getData());
                                break;
                            default:
                                view.showError(bookBean.getMsg());
                                break;
                        }
                    }
                });
        // Registered with BasePresenter alongside this presenter's other requests.
        addSubscription(subscription);
    }

    /**
     * Same handling as loadClassBooks; only the endpoint differs.
     */
    @Override
    public void loadSeriesList(String pageNum, String pageSize) {
        // getBookSerialTypes takes no id, only the paging pair.
        Subscription subscription = ApiClient.comicApi.getBookSerialTypes(pageNum, pageSize)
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
                        view.showConnectionTimeout();
                    }

                    public void handleResponse(BookBean bookBean){
                        int ret = bookBean.getRet();
                        switch (ret){
                            case 1:
                                view.showBooks(bookBean.getData().getData());
                                break;
                            default:
                                view.showError(bookBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Loads a page through getBooksBySerialId with typeId as its first argument; the reply is
     * handled as in loadClassBooks.
     */
    @Override
    public void loadSerialBooks(String typeId, String pageNum, String pageSize) {
        Subscription subscription = ApiClient.comicApi.getBooksBySerialId(typeId, pageNum, pageSize)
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
                        view.showConnectionTimeout();
                    }

                    public void handleResponse(BookBean bookBean){
                        int ret = bookBean.getRet();
                        switch (ret){
                            case 1:
                                view.showBooks(bookBean.getData().getData());
                                break;
                            default:
                                view.showError(bookBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
