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

/**
 * Presenter for a news item's comments and the actions on them. Every request runs on io, and its
 * callbacks run on the main thread.
 */
public class NewsCommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    @Override
    public void loadCommentsPage(String newsId,String user_id,String page,String page_size) {
        // newsId, page and page_size are passed as strings, unchanged.
        Subscription subscription=ApiClient.comicApi.getNewsCommentList(newsId,user_id,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleComment((CommentBean) o);
                    }

                    public void handleComment(CommentBean bean) {
                        // Only ret 1 fills the list; any other value shows the empty state.
                        switch (bean.getRet()){
                            case 1:
                                view.showComments(bean.getData().getData());
                                break;
                            default:
                                view.showEmpty();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadComments(String newsId,String user_id,String message) {
        // Sends message through addNewsComment. A transport failure calls onRequestError.
        Subscription subscription=ApiClient.comicApi.commentNews(newsId,user_id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean result) {
                        // ret 1 hides loading; any other value calls showRefreshing.
                        switch (result.getRet()){
                            case 1:
                                view.hideLoading();
                                break;
                            default:
                                view.showRefreshing();
                                break;
                        }
                    }

                });
        addSubscription(subscription);
    }

    @Override
    public void submitComment(String user_id, String comment_id, String type) {
        // Uses the same submitComment endpoint as EncyclopediasCommentPresenter.submitReply, but
        // failures go to showSubmitResult instead of showMessage.
        Subscription subscription=ApiClient.comicApi.commentPraise(user_id,comment_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response)o);
                    }

                    public void handleResponse(Response response) {
                        // The server msg goes to showSubmitResult unchanged for any ret other than
                        // 1.
                        switch (response.getRet()){
                            case 1:
                                view.hideRefresh();
                                break;
                            default:
                                view.showSubmitResult(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void likeComment(String user_id,String comment_id,String type) {
        // Uses the same likeComment endpoint as EncyclopediasCommentPresenter.likeReply.
        Subscription subscription=ApiClient.comicApi.removeCommentPraise(user_id,comment_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response)o);
                    }

                    public void handleResponse(Response response) {
                        // ret 1 makes one view call; any other value passes the server msg to
                        // showSubmitResult.
                        switch (response.getRet()){
                            case 1:
                                view.showNoNetwork();
                                break;
                            default:
                                view.showSubmitResult(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

}
