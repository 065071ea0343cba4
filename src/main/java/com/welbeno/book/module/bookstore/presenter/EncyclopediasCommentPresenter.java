package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.CommentBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.model.entity.ResultBean;
import com.welbeno.book.module.bookstore.contract.CommentReplyContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for one encyclopedia entry's comments and the actions on them. Each method starts one
 * request on the io scheduler and delivers every callback on the Android main thread, so the view
 * can be touched directly inside the callbacks.
 */
public class EncyclopediasCommentPresenter extends BasePresenter<CommentReplyContract.View> implements CommentReplyContract.Presenter {

    @Override
    public void loadRepliesPage(String encyclopedias_id,String user_id,String page,String page_size) {
        // Page and page_size go to the API as strings, unchanged; no range or null check happens
        // here.
        Subscription subscription=ApiClient.comicApi.getEncyclopediasCommentList(encyclopedias_id,user_id,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Under the Rx contract onCompleted and onError are exclusive, so
                    // onRequestComplete never runs after a failed request.
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    // The subscriber is raw, so the response arrives as Object and is cast here.
                    // RxJava routes an exception thrown in onNext, such as a failed cast or a null
                    // data field, to onError.
                    @Override
                    public void onNext(Object o) {
                        handleComment((CommentBean) o);
                    }

                    public void handleComment(CommentBean bean) {
                        // Only ret 1 counts as success. Any other value shows the empty state, not
                        // the server message.
                        switch (bean.getRet()){
                            case 1:
                                view.showReplies(bean.getData().getData());
                                break;
                            default:
                                view.showEmpty();
                                break;
                        }
                    }
                });
        // subscribe has already started the request by the time it is registered here.
        addSubscription(subscription);
    }

    @Override
    public void loadReplies(String encyclopedias_id,String user_id,String message) {
        // Sends message through addEncyclopediasComment.
        Subscription subscription= ApiClient.comicApi.commentEncyclopedias(encyclopedias_id,user_id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean result) {
                        // ret 1 hides the loading state; any other value calls showRefreshing.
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
    public void submitReply(String user_id, String comment_id, String type) {
        // Uses the same submitComment endpoint as NewsCommentPresenter.submitComment. Only the
        // view calls on success and failure differ.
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
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response)o);
                    }

                    public void handleResponse(Response response) {
                        // On any ret other than 1, the server's msg goes to showMessage unchanged,
                        // and it may be null.
                        switch (response.getRet()){
                            case 1:
                                view.hideRefresh();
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
    public void likeReply(String user_id,String comment_id,String type) {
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
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response response) {
                        // Same split as handleResponse in submitReply: ret 1 makes one view call,
                        // and any other value shows the server msg.
                        switch (response.getRet()){
                            case 1:
                                view.showNoNetwork();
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
