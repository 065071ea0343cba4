/*
 * Serves the purchases screen with three server calls: loading a page of buy records, removing a
 * book from the shelf and adding one. Each method builds an RxJava 1 chain on ApiClient.comicApi
 * that makes the request on the io scheduler, switches to the main thread, and passes the reply to
 * a handler that branches on ret, where only 1 means success. Every failure calls
 * showNetworkError. hideLoading runs only through onCompleted. Every Subscription is handed to
 * addSubscription, and view comes from BasePresenter for all three methods.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.MyPurchaseBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.userinfo.contract.MyPurchasesContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPurchasePresenter extends BasePresenter<MyPurchasesContract.View> implements MyPurchasesContract.Presenter {


    /**
     * Fetches one page of purchases through getBuyRecord. ret == 1 shows the nested list, and
     * any other code calls showMessage.
     */
    @Override
    public void loadPurchases(String user_id, String pageNo, String pageSize) {
        // The reply is a MyPurchaseBean whose data wraps another data field, and handleMyPurchases
        // unwraps both levels.
        Subscription subscription = ApiClient.comicApi.getBuyRecord(user_id, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyPurchaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Request failures and exceptions thrown by handleMyPurchases both land here.
                    // onCompleted does not follow, so this chain does not call hideLoading.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();

                    }

                    @Override
                    public void onNext(MyPurchaseBean myPurchaseBean) {
                        handleMyPurchases(myPurchaseBean);
                    }

                    // For example, a reply with ret 1 calls showPurchases with the inner list, and
                    // ret 0 or 2 passes msg to showMessage instead.
                    public void handleMyPurchases(MyPurchaseBean myPurchaseBean) {
                        final int ret = myPurchaseBean.getRet();
                        switch (ret) {
                            case 1:
                                // If getData() returns null, the exception thrown here is sent by
                                // RxJava to onError, ending in showNetworkError rather than
                                // showMessage.
                                view.showPurchases(myPurchaseBean.getData().getData());
                                break;
                            default:
                                view.showMessage(myPurchaseBean.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends removeBookFromShelf for one book. Success is ret == 1 only, reported through
     * onRemoveSuccess; anything else goes through onRemoveFailed.
     */
    @Override
    public void removeFromShelf(String userId, String bookId) {
        // This call does not reload the purchase list. The view learns the result only through
        // onRemoveSuccess or onRemoveFailed.
        Subscription subscription = ApiClient.comicApi.removeBookFromShelf(userId, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    // For a normal reply this runs after onNext, so the remove result reaches the
                    // view before hideLoading. An error skips it.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Transport failures and exceptions from handleResponse both come here, so the
                    // view gets a network error, not onRemoveFailed.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();

                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        // ret 0 and any unknown code are treated alike and reach onRemoveFailed
                        // with the server message.
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.onRemoveSuccess();
                                break;
                            default:
                                view.onRemoveFailed(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);

    }

    /**
     * Adds the book to the user's shelf through addBookToShelf. Only ret == 1 is success.
     */
    @Override
    public void addToShelf(String userId, String bookId) {
        // The request has the same shape as removeFromShelf but uses addBookToShelf. The two
        // chains share nothing but view.
        Subscription subscription = ApiClient.comicApi.addBookToShelf(userId, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // As in the other two chains, a failure skips onCompleted, so hideLoading does
                    // not run after showNetworkError.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();

                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    // ret 1 calls onAddToShelfSuccess. Any other value, for example 0 or 2, calls
                    // onAddToShelfFailed with msg.
                    public void handleResponse(Response response) {
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.onAddToShelfSuccess();
                                break;
                            default:
                                view.onAddToShelfFailed(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);
    }
}
