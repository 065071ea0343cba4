/*
 * Posts a user's comment and score for a book and reports the result to the comment view. The
 * request runs on an IO thread, callbacks arrive on the main thread, and the Subscription is
 * registered with addSubscription.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.ResultBean;
import com.welbeno.book.module.bookstore.contract.BookContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookScorePresenter extends BasePresenter<BookContract.CommentView> implements BookContract.Presenter {
    /**
     * message and score go to commentBook exactly as given. This method does not reject an empty
     * message or check the score's range, so the server's ret and msg decide the outcome.
     */
    @Override
    public void submitComment(String bookId, String userId, String message, String score) {
        Subscription subscription = ApiClient.comicApi.commentBook(bookId, userId, message, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failed request RxJava skips onCompleted, so on this path the
                        // view gets onNetworkTimeout but not onRequestFinished.
                        view.onNetworkTimeout();
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        handleSubmitResult(resultBean);
                    }

                    private void handleSubmitResult(ResultBean resultBean) {
                        // ret 1 calls onCommentPosted; any other ret shows the server's msg.
                        switch (resultBean.getRet()) {
                            case 1:
                                view.onCommentPosted();
                                break;
                            default:
                                view.showMessage(resultBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
