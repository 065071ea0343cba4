package com.welbeno.book.module.bookstore.presenter;

import android.util.Log;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookDetailBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.bookstore.contract.BookDetailContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Book detail page: one request loads detail, favorites and comments, and the others collect, buy
 * or uncollect the book, or praise or cancel praise on a comment.
 */
public class BookDetailPresenter extends BasePresenter<BookDetailContract.View> implements BookDetailContract.Presenter {

    @Override
    public void loadCommentsPage(String bookId, String userId, String pageNum, String pageSize) {
        Subscription subscription = ApiClient.comicApi.getBookDetail(bookId,userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookDetailBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BookDetailBean bookDetailBean) {
                        handleBookDetail(bookDetailBean);
                    }

                    // Reads element 0 of getData() twice. An empty list throws after showBookInfo
                    // has already run, and RxJava sends that exception to onError.
                    private void handleBookDetail(BookDetailBean bookDetailBean) {
                        view.showBookInfo(bookDetailBean.getData());
                        view.showFavoriteBooks(bookDetailBean.getData().get(0).getFavoriteBooks());
                        view.showComments(bookDetailBean.getData().get(0).getBookComment().getData());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadBookInfo(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.collectBook(userId, bookId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        switch (response.getRet()) {
                            case 1:
                                view.showEmpty();
                                break;
                            default:
                                view.showMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadFavorites(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.buyBook(userId, bookId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        // Three outcomes: 1 calls hideRefresh, 0 shows the msg as a tip, and
                        // anything else is logged and then passed to showCommentMessage.
                        switch (response.getRet()) {
                            case 1:
                                view.hideRefresh();
                                break;
                            case 0:
                                view.showTip(response.getMsg());
                                break;
                            default:
                                // ret and msg are joined with no separator; for example, ret 2
                                // with msg "fail" logs as "2fail".
                                Log.e("onNext: buyBook", response.getRet()+response.getMsg());
                                view.showCommentMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void likeComment(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.cancelCollectBook(userId, bookId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        switch (response.getRet()) {
                            case 1:
                                view.showRefreshing();
                                break;
                            default:
                                view.showBookError(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadComments(String user_id, String comment_id, String type) {
        Subscription subscription = ApiClient.comicApi.praiseComment(user_id, comment_id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        switch (response.getRet()) {
                            case 1:
                                view.retryLoad();
                                break;
                            default:
                                view.showShareResult(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void submitComment(String user_id, String comment_id, String type) {
        Subscription subscription = ApiClient.comicApi.cancelPraiseComment(user_id, comment_id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        switch (response.getRet()) {
                            case 1:
                                view.showNoNetwork();
                                break;
                            default:
                                view.showShareResult(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
