/*
 * Fetches one page of news for a category and hands the article list to the view. The request runs
 * on the io scheduler and reports on the Android main thread; ret 1 shows the nested list, any
 * other ret shows the empty state, a failure calls onNetworkError and completion calls
 * hideLoading.
 */
package com.welbeno.book.module.bookstore.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.NewsBean;
import com.welbeno.book.module.bookstore.contract.NewsContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsListPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {

    /**
     * user_id, category_id, page and page_size are forwarded as given; the caller tracks which
     * page comes next.
     */
    @Override
    public void loadNews(String user_id,String category_id,String page,String page_size) {
        // Uses the same getNewsByCategory call as NewsCategoryPresenter. This presenter shows the
        // nested data list, while that one shows getInfo().
        Subscription subscription= ApiClient.comicApi.getNewsByCategory(user_id,category_id,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onNext(NewsBean newsBean) {
                        handleNews(newsBean);
                    }

                    public void handleNews(NewsBean newsBean) {
                        switch (newsBean.getRet()){
                            case 1:
                                // Example: ret 1 with an inner list of ten items passes those ten
                                // to showNewsList; ret 1 with an empty list still calls
                                // showNewsList, not showEmpty.
                                view.showNewsList(newsBean.getData().getData());
                                break;
                            default:
                                // The server msg is not shown for these codes.
                                view.showEmpty();
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

}
