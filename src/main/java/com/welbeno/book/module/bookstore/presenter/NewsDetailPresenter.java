/*
 * Loads one news article and posts comments on it. Each method subscribes to an ApiClient.comicApi
 * observable on the io scheduler, observes on the Android main thread and registers the
 * Subscription with addSubscription. A completed stream calls dismissLoading and any Throwable
 * calls onRequestTimeout; the detail load shows the first item of the nested list, and the comment
 * post splits on ret.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.NewsDetailBean;
import com.welbeno.book.model.entity.ResultBean;
import com.welbeno.book.module.bookstore.contract.NewsDetailContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.View> implements NewsDetailContract.Presenter {

    @Override
    public void loadNewsDetail(String newsId) {
        // Only newsId is sent; unlike the other news requests, no user id goes with it.
        Subscription subscription=ApiClient.comicApi.getNewsInfo(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsDetailBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable lands here, so a failed detail load and a failed comment
                        // post look the same to the view.
                        view.onRequestTimeout();
                    }

                    @Override
                    public void onNext(NewsDetailBean newsDetailBean) {
                        handleDetail(newsDetailBean);
                    }

                    // ret is not checked. The first element of the nested list is shown. An empty
                    // list throws in onNext, which RxJava routes to onError, so the view gets
                    // onRequestTimeout.
                    public void handleDetail(NewsDetailBean baseBean) {
                        // Example: for an inner list holding one article, that item reaches
                        // showNewsDetail; a null data object throws the same way an empty list
                        // does.
                        view.showNewsDetail(baseBean.getData().getData().get(0));

                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void postComment(String newsId, String user_id, String message) {
        // Uses the same commentNews call as NewsCommentPresenter.postComment. Ret 1 clears the
        // input through onCommentPosted; any other ret shows the failure toast through
        // onCommentFailed.
        Subscription subscription= ApiClient.comicApi.commentNews(newsId,user_id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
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

                    public void handleResult(ResultBean resultBean) {
                        // The msg of a failed post is not passed to onCommentFailed.
                        switch (resultBean.getRet()){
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

}
