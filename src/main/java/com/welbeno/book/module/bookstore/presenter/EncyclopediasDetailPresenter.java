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
 * Loads one encyclopedia entry and posts comments to it. Callbacks run on the main thread.
 */
public class EncyclopediasDetailPresenter extends BasePresenter<EncyclopediaDetailContract.View> implements EncyclopediaDetailContract.Presenter<EncyclopediaDetailContract.View> {

    @Override
    public void loadDetail(String encyclopediasId,String userId) {
        Subscription subscription=ApiClient.comicApi.getEncyclopediasInfo(encyclopediasId,userId)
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
                        handleDetail((EncyclopediasDetailsBean) o);
                    }

                    // ret is not checked here, unlike the other handlers. Only the first element
                    // of the nested list is shown, and it must be a DataInfoBean. An empty list
                    // throws in onNext, which RxJava routes to onError, so the view gets
                    // onRequestError.
                    public void handleDetail(EncyclopediasDetailsBean baseBean) {
                        view.showDetail((EncyclopediasDetailsBean.DataBean.DataInfoBean) baseBean.getData().getData().get(0));
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadDetailPage(String encyclopedias_id, String user_id, String message) {
        // Uses the same addEncyclopediasComment call as EncyclopediasCommentPresenter.loadReplies.
        // Here a transport error reaches onRequestError, ret 1 reaches showEmpty and any other hideLoading.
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
                        handleResult((ResultBean)o);
                    }

                    public void handleResult(ResultBean resultBean) {
                        switch (resultBean.getRet()){
                            case 1:
                                view.showEmpty();
                                break;
                            default:
                                view.hideLoading();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

}
