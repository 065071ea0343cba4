/*
 * Fetches one page of encyclopedia entries of a given type and passes them to the view. The
 * request runs on the io scheduler and reports on the Android main thread; ret 1 shows the nested
 * entry list, any other ret shows the empty state, a transport error calls onNetworkError and
 * completion calls hideLoading.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.EncyclopediasListBean;
import com.welbeno.book.module.bookstore.contract.EncyclopediaListContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EncyclopediasListPresenter extends BasePresenter<EncyclopediaListContract.View> implements EncyclopediaListContract.Presenter<EncyclopediaListContract.View> {

    @Override
    public void loadEncyclopediaList(String typeId,String page,String pageSize) {
        // typeId, page and pageSize go to getEncyclopediasByType unchanged; the caller keeps the
        // paging position.
        Subscription subscription=ApiClient.comicApi.getEncyclopediasByType(typeId,page,pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<EncyclopediasListBean>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onNetworkError();
                        }

                        @Override
                        public void onNext(EncyclopediasListBean encyclopediasListBean) {
                            handleList(encyclopediasListBean);
                        }

                        public void handleList(EncyclopediasListBean bean) {
                            int ret = bean.getRet();
                            switch (ret) {
                                case 1:
                                    // Example: ret 1 with a page of three entries calls
                                    // showEncyclopediaList with those three; a null inner data
                                    // object would throw and reach onNetworkError instead.
                                    view.showEncyclopediaList(bean.getData().getData());
                                    break;
                                default:
                                    // Error codes look the same as an empty page to the view,
                                    // because the msg is dropped.
                                    view.showEmpty();
                                    break;
                            }
                        }

                    });
        addSubscription(subscription);
    }
}
