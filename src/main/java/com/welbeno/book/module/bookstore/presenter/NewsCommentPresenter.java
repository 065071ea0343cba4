/*
 * Handles comments on a news item: loading a page of them, posting one, and adding or removing a
 * praise. All four methods build an ApiClient.comicApi request, run it on the io scheduler,
 * deliver results on the Android main thread and register the Subscription through
 * addSubscription. Every subscriber maps a completed stream to dismissLoading and any error to
 * onRequestTimeout, while its helper treats ret 1 as success. The methods share nothing but the
 * inherited view and subscription tracking, so they can run in any order or at once.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.CommentBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.model.entity.ResultBean;
import com.welbeno.book.module.bookstore.contract.CommentContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    @Override
    public void loadComments(String newsId,String user_id,String page,String page_size) {
        // newsId, user_id, page and page_size pass through unchanged; no page counter is kept in
        // this presenter.
        Subscription subscription=ApiClient.comicApi.getNewsCommentList(newsId,user_id,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommentBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called for every Throwable, not just timeouts, including exceptions
                        // thrown while handling onNext; dismissLoading does not follow on this
                        // path.
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        handleComment(commentBean);
                    }

                    public void handleComment(CommentBean bean) {
                        switch (bean.getRet()){
                            case 1:
                                // ret 1 hands the inner list to showComments, so an empty list
                                // with ret 1 still goes through showComments rather than
                                // showEmpty.
                                view.showComments(bean.getData().getData());
                                break;
                            default:
                                // Any other ret shows the empty state without the server msg.
                                view.showEmpty();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void postComment(String newsId,String user_id,String message) {
        // Sends message through commentNews. A transport failure calls onRequestTimeout.
        Subscription subscription=ApiClient.comicApi.commentNews(newsId,user_id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after handleResult, so onCommentPosted or onCommentFailed is called
                        // before dismissLoading when a result arrives.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        handleResult(resultBean);
                    }

                    public void handleResult(ResultBean result) {
                        // ret 1 calls onCommentPosted; any other value calls onCommentFailed.
                        switch (result.getRet()){
                            case 1:
                                view.onCommentPosted();
                                break;
                            default:
                                view.onCommentFailed();
                                break;
                        }
                    }

                });
        addSubscription(subscription);
    }

    /**
     * No local praise state is kept, so two quick calls send two requests and each reports on its
     * own.
     */
    @Override
    public void praiseComment(String user_id, String comment_id, String type) {
        // Uses the same commentPraise endpoint as EncyclopediasCommentPresenter.praiseReply, but
        // failures go to onPraiseFailed instead of showMessage.
        Subscription subscription=ApiClient.comicApi.commentPraise(user_id,comment_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        // The server msg goes to onPraiseFailed unchanged for any ret other than
                        // 1.
                        switch (response.getRet()){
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
     * Takes the same three arguments as praiseComment and sends them unchanged; no check is made
     * here that the comment was praised first.
     */
    @Override
    public void cancelPraiseComment(String user_id,String comment_id,String type) {
        // Uses the same removeCommentPraise endpoint as
        // EncyclopediasCommentPresenter.cancelPraiseReply.
        Subscription subscription=ApiClient.comicApi.removeCommentPraise(user_id,comment_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        // ret 1 makes one view call; any other value passes the server msg to
                        // onPraiseFailed.
                        switch (response.getRet()){
                            case 1:
                                // Failures of both praising and removing a praise go to
                                // onPraiseFailed; only the success callbacks differ.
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
