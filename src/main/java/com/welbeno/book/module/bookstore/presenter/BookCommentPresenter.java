/*
 * Runs three comment requests for a comment list screen: loading a page of a book's comments,
 * praising a comment, and removing a praise. Each reply becomes calls on the view held by
 * BasePresenter. Each method builds an Observable from ApiClient.comicApi, makes the request on an
 * IO thread, delivers callbacks on the main thread, and registers the Subscription through
 * addSubscription. In all three, completion calls hideLoading and an error calls onTimeout. A ret
 * of 1 means success, and any other ret is reported to the view with the server's msg.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookCommentListBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.bookstore.contract.CommentListContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookCommentPresenter extends BasePresenter<CommentListContract.View> implements CommentListContract.Presenter {

    /**
     * The paging values are strings and go to getBookComment unchanged, so page 2 of size 20 is
     * sent as "2" and "20"; this method does not check them.
     */
    @Override
    public void loadComments(String book_id, String user_id, String pageNo, String pageSize) {
        // subscribeOn keeps the network call off the main thread, and observeOn brings every
        // callback back to it so that view methods may touch widgets.
        Subscription subscription = ApiClient.comicApi.getBookComment(book_id, user_id, pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookCommentListBean>() {
                    // RxJava ends a stream with either onCompleted or onError, never both, so
                    // after an error hideLoading is not called here and onTimeout must cover the
                    // progress state.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(BookCommentListBean commentListBean) {
                        // RxJava delivers onNext before onCompleted, so showComments or the
                        // failure callback runs before hideLoading.
                        handleCommentsResult(commentListBean);
                    }

                    private void handleCommentsResult(BookCommentListBean commentListBean) {
                        // Only ret 1 shows the list; any other value, such as 0 or a negative
                        // code, goes to onLoadCommentsFailed with the server's msg.
                        switch (commentListBean.getRet()) {
                            case 1:
                                // Assumes data is present on success; an exception thrown here
                                // inside onNext is routed by RxJava to onError, and so to
                                // onTimeout.
                                view.showComments(commentListBean.getData().getData());
                                break;
                            default:
                                view.onLoadCommentsFailed(commentListBean.getMsg());
                                break;
                        }

                    }
                });
        // This class keeps no reference to the request; the Subscription is only handed to
        // BasePresenter.
        addSubscription(subscription);
    }

    /**
     * A failed praise is shown through the general showMessage rather than a praise-specific
     * callback.
     */
    @Override
    public void praiseComment(String user_id, String comment_id, String type) {
        Subscription subscription = ApiClient.comicApi.commentPraise(user_id, comment_id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        switch (response.getRet()) {
                            case 1:
                                view.onPraiseSuccess();
                                break;
                            default:
                                view.showMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Same pattern as praiseComment against removeCommentPraise with the same three arguments.
     * Success calls onCancelPraiseSuccess, and failure again goes through showMessage.
     */
    @Override
    public void cancelPraiseComment(String user_id, String comment_id, String type) {
        Subscription subscription = ApiClient.comicApi.removeCommentPraise(user_id, comment_id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    private void handleResponse(Response response) {
                        switch (response.getRet()) {
                            case 1:
                                view.onCancelPraiseSuccess();
                                break;
                            default:
                                view.showMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
