/*
 * Drives the reply thread of an encyclopedia entry: loading a page of replies, posting a new one,
 * and adding or removing a praise on a reply. Each method follows the same shape: an
 * ApiClient.comicApi call runs on the io scheduler, its result is handled on the Android main
 * thread, and the Subscription goes to addSubscription. In every subscriber a transport error
 * calls onNetworkError, a normal end calls dismissLoading, and a helper maps ret 1 to the success
 * view call and anything else to a failure path. The four methods share only the inherited view
 * and subscription tracking.
 */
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

public class EncyclopediasCommentPresenter extends BasePresenter<CommentReplyContract.View> implements CommentReplyContract.Presenter {

    @Override
    public void loadReplies(String encyclopedias_id,String user_id,String page,String page_size) {
        // user_id travels with the entry id and the paging values; none of them are validated
        // here, and the caller keeps track of which page to request next.
        Subscription subscription=ApiClient.comicApi.getEncyclopediasCommentList(encyclopedias_id,user_id,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommentBean>() {
                    // Under the Rx contract onCompleted and onError are exclusive, so
                    // dismissLoading never runs after a failed request.
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    // RxJava routes an exception thrown in onNext, such as a null data field, to
                    // onError.
                    @Override
                    public void onNext(CommentBean commentBean) {
                        handleComment(commentBean);
                    }

                    public void handleComment(CommentBean bean) {
                        switch (bean.getRet()){
                            case 1:
                                // ret 1 passes the inner list, reached through two getData calls,
                                // to showReplies, so an empty list with ret 1 still goes to
                                // showReplies rather than showEmpty.
                                view.showReplies(bean.getData().getData());
                                break;
                            default:
                                // Any other ret shows the empty state, and the server msg is not
                                // passed on.
                                view.showEmpty();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void postReply(String encyclopedias_id,String user_id,String message) {
        // Sends message through commentEncyclopedias.
        Subscription subscription= ApiClient.comicApi.commentEncyclopedias(encyclopedias_id,user_id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after onNext has finished, so onReplyPosted or onReplyFailed
                        // is called before dismissLoading when a result arrives.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dismissLoading is not called on this path.
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        handleResult(resultBean);
                    }

                    public void handleResult(ResultBean result) {
                        // ret 1 calls onReplyPosted; any other value calls onReplyFailed.
                        switch (result.getRet()){
                            case 1:
                                view.onReplyPosted();
                                break;
                            default:
                                view.onReplyFailed();
                                break;
                        }
                    }
                });
        // Each post adds another subscription; nothing here stops two posts of the same message
        // from running at once.
        addSubscription(subscription);
    }

    /**
     * user_id, comment_id and type are passed to commentPraise unchanged, and no local praise
     * count or flag is kept here, so a repeated call sends a repeated request.
     */
    @Override
    public void praiseReply(String user_id, String comment_id, String type) {
        // Uses the same commentPraise endpoint as NewsCommentPresenter.praiseComment. Only the
        // view calls on success and failure differ.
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
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        switch (response.getRet()){
                            case 1:
                                view.onPraiseSuccess();
                                break;
                            default:
                                // On any ret other than 1 the server msg is shown instead of a
                                // praise-specific failure callback.
                                view.showMessage(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Mirrors praiseReply against removeCommentPraise with the same three arguments; no check is
     * made here that the reply was praised first, so ret alone decides the outcome.
     */
    @Override
    public void cancelPraiseReply(String user_id,String comment_id,String type) {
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
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        // Same split as handleResponse in praiseReply: ret 1 makes one view call,
                        // and any other value shows the server msg.
                        switch (response.getRet()){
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
