/*
 * Presenter base holding the attached view and collecting RxJava subscriptions in one lazily
 * created composite; detachView clears the view and unsubscribes everything collected.
 */
package com.welbeno.book.common.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.Presenter<T> {

    protected T view;
    protected CompositeSubscription compositeSubscription;

    protected void unsubscribeAll( ){
        if(compositeSubscription!=null){
            compositeSubscription.unsubscribe();
        }
    }

    protected void addSubscription(Subscription subscription){
        // Created on first add, so a presenter that never subscribes holds no composite and
        // unsubscribeAll does nothing.
        if(compositeSubscription == null){
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        unsubscribeAll();
    }
}
