/*
 * Process-wide event bus: post pushes any object into one subject, and toObservable returns a
 * stream filtered to one class.
 */
package com.welbeno.book.common.util;

import android.util.Log;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static volatile RxBus instance;

    /**
     * Serialized so posts from several threads reach subscribers one at a time; PublishSubject
     * only delivers events posted after subscription.
     */
    private final Subject subject = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance(){
        RxBus rxBus = instance;
        if(instance ==null){
            synchronized (RxBus.class){
                rxBus = instance;
                if(instance ==null){
                    rxBus = new RxBus();
                    instance = rxBus;
                }
            }
        }

        return rxBus;

    }

    public void post(Object object){
        Log.e("postObject","rxbus");
        subject.onNext(object);
    }

    public <T> Observable<T> toObservable(Class<T> classType){
        Log.e("toObserverable","rxbus");
        // ofType filters and casts, so posting an Integer reaches only subscribers asking for
        // Integer or a supertype.
        return subject.ofType(classType);
    }
}
