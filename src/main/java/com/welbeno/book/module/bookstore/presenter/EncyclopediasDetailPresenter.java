/*
 * Loads one encyclopedia entry for display and posts comments on it. Both methods subscribe to an
 * ApiClient.comicApi observable on the io scheduler, observe on the Android main thread and
 * register the Subscription through addSubscription. The detail load hands a single unwrapped item
 * to showDetail, while the comment post maps ret to onCommentPosted or onCommentFailed. In both, a
 * completed request ends in dismissLoading and a failed one in onNetworkError.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.EncyclopediasDetailsBean;
import com.welbeno.book.model.entity.ResultBean;
import com.welbeno.book.module.bookstore.contract.EncyclopediaDetailContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the contract's generic Presenter interface with the same View type that BasePresenter
 * is bound to.
 */
public class EncyclopediasDetailPresenter extends BasePresenter<EncyclopediaDetailContract.View> implements EncyclopediaDetailContract.Presenter<EncyclopediaDetailContract.View> {

    @Override
    public void loadDetail(String encyclopediasId,String userId) {
        // userId is sent along with the entry id; nothing is cached here, so each call fetches
        // again.
        Subscription subscription=ApiClient.comicApi.getEncyclopediasInfo(encyclopediasId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EncyclopediasDetailsBean>() {
                    @Override
                    public void onCompleted() {
                        // Not reached when handleDetail throws, since that failure is turned into
                        // onError.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(EncyclopediasDetailsBean encyclopediasDetailsBean) {
                        handleDetail(encyclopediasDetailsBean);
                    }

                    // ret is not checked here, unlike the other handlers. Only the first element
                    // of the nested list is shown. An empty list throws in onNext, which RxJava
                    // routes to onError, so the view gets onNetworkError.
                    public void handleDetail(EncyclopediasDetailsBean baseBean) {
                        // Example: for a response whose inner list holds [a, b], only a reaches
                        // showDetail and b is dropped.
                        view.showDetail(baseBean.getData().getData().get(0));
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void postComment(String encyclopedias_id, String user_id, String message) {
        // Uses the same commentEncyclopedias call as EncyclopediasCommentPresenter.postReply. Here
        // a transport error reaches onNetworkError, ret 1 reaches onCommentPosted and any other
        // ret onCommentFailed.
        Subscription subscription= ApiClient.comicApi.commentEncyclopedias(encyclopedias_id,user_id,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        handleResult(resultBean);
                    }

                    public void handleResult(ResultBean resultBean) {
                        // Any ret other than 1 becomes onCommentFailed, and the server msg is not
                        // passed on.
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
