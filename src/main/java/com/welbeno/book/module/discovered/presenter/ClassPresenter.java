/*
 * Loads all book categories from getBookTypes off the main thread and passes them to the view on
 * the main thread. ret 1 sends getData() to showClasses. Any other ret leaves the view untouched,
 * though onCompleted still calls hideLoading. Any failure becomes showConnectionTimeout.
 */
package com.welbeno.book.module.discovered.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookClassBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassPresenter extends BasePresenter<ClassContract.View> implements ClassContract.Presenter {

    @Override
    public void loadClasses() {
        // getBookTypes takes no arguments, so every call fetches the complete category list.
        Subscription subscription = ApiClient.comicApi.getBookTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookClassBean>() {

                    @Override
                    public void onNext(BookClassBean s) {
                        handleResponse(s);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end here, including exceptions thrown while handling the reply,
                        // and hideLoading is then not called.
                        view.showConnectionTimeout();
                    }

                    public void handleResponse(BookClassBean bookClassBean){
                        int ret = bookClassBean.getRet();
                        switch (ret){
                            case 1:
                                view.showClasses(bookClassBean.getData());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
