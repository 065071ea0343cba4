/*
 * Drives a book detail screen. One request loads the book together with related favourite books
 * and a page of comments. Five more add the book to a collection, buy it, put it on the shelf, and
 * praise a comment or remove a praise. Each method subscribes to an ApiClient.comicApi call on an
 * IO thread, receives callbacks on the main thread, and passes the Subscription to
 * addSubscription. Each onCompleted calls onRequestFinished and each onError calls onTimeout, so a
 * request ends in exactly one of the two. Write replies are split on ret, where 1 is success.
 */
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

public class BookDetailPresenter extends BasePresenter<BookDetailContract.View> implements BookDetailContract.Presenter {

    /**
     * pageNum and pageSize travel with the book request, and the comments shown later come out of
     * the same reply rather than a separate call.
     */
    @Override
    public void loadBookDetail(String bookId, String userId, String pageNum, String pageSize) {
        Subscription subscription = ApiClient.comicApi.getBookInfo(bookId,userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // All six methods share this end hook, so the view cannot tell from this
                        // call alone which request has finished.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onTimeout();
                    }

                    @Override
                    public void onNext(BookDetailBean bookDetailBean) {
                        // Unlike the other handlers, this one never checks ret. Any reply is
                        // rendered as long as its data list has a first element.
                        handleBookDetail(bookDetailBean);
                    }

                    // Reads element 0 of getData() twice. An empty list throws after showBookDetail
                    // has already run, and RxJava sends that exception to onError.
                    private void handleBookDetail(BookDetailBean bookDetailBean) {
                        // showBookDetail receives the whole list, while the next two calls read
                        // the favourites and the comment page from its first element only.
                        view.showBookDetail(bookDetailBean.getData());
                        view.showFavoriteBooks(bookDetailBean.getData().get(0).getFavoriteBooks());
                        view.showComments(bookDetailBean.getData().get(0).getBookComment().getData());
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The argument order is userId then bookId, the reverse of loadBookDetail. ret 1 calls
     * onCollectSuccess, and any other ret passes msg to onCollectFailed.
     */
    @Override
    public void collectBook(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.addBookToCollection(userId, bookId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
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
                                view.onCollectSuccess();
                                break;
                            default:
                                view.onCollectFailed(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Whichever of the three outcomes below runs, onRequestFinished follows it. A network failure
     * skips all three and calls onTimeout instead.
     */
    @Override
    public void buyBook(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.buyBook(userId, bookId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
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
                        // Three outcomes: 1 calls onBuySuccess, 0 shows the msg as a tip, and
                        // anything else is logged and then passed to onBuyError.
                        switch (response.getRet()) {
                            case 1:
                                view.onBuySuccess();
                                break;
                            case 0:
                                view.onBuyFailed(response.getMsg());
                                break;
                            default:
                                // The tag names the method and callback so the entry can be found
                                // in the log. ret and msg are concatenated with no separator
                                // between them.
                                Log.e("onNext: buyBook", response.getRet()+response.getMsg());
                                view.onBuyError(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Nothing is reloaded here after success, so refreshing the shelf state on screen is left to
     * onAddToBookshelfSuccess in the view.
     */
    @Override
    public void addToBookshelf(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.addBookToShelf(userId, bookId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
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
                                view.onAddToBookshelfSuccess();
                                break;
                            default:
                                view.onAddToBookshelfFailed(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Same endpoint and arguments as the comment list presenter's praise call, but here a failure
     * goes to onPraiseFailed instead of a generic message.
     */
    @Override
    public void praiseComment(String user_id, String comment_id, String type) {
        Subscription subscription = ApiClient.comicApi.commentPraise(user_id, comment_id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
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
                                view.onPraiseFailed(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * A failed removal also calls onPraiseFailed, so the view gets the same failure callback for
     * praising and for removing a praise, and cannot tell them apart from the call.
     */
    @Override
    public void cancelPraiseComment(String user_id, String comment_id, String type) {
        Subscription subscription = ApiClient.comicApi.removeCommentPraise(user_id, comment_id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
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
                                view.onPraiseFailed(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
