/*
 * Sends favorites requests through ApiClient.comicApi and turns each reply into view calls. One
 * method removes a book from the user's collection and the other loads one page of it. Both chains
 * make the request on the io scheduler and deliver the reply on the main thread, so view is only
 * touched there. Each reply is judged by its ret code, and 1 is the success case. Each
 * Subscription is handed to addSubscription from BasePresenter, which also supplies view.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.FavoritesBean;
import com.welbeno.book.model.entity.Response;
import com.welbeno.book.module.userinfo.contract.FavoritesContract;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesPresenter extends BasePresenter<FavoritesContract.View> implements FavoritesContract.Presenter {
    /**
     * Sends removeBookFromCollection for the user and book. Only ret == 1 is success. Any other
     * code, 0 included, goes to showRemoveError with the server message.
     */
    @Override
    public void removeFavorite(String userId, String bookId) {
        Subscription subscription = ApiClient.comicApi.removeBookFromCollection(userId, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    // For a normal reply this runs after onNext, so the view sees the result
                    // first. On error only showTimeoutError runs, never this.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }


                    // Network and parsing failures end here and show a timeout whatever the real
                    // cause. onCompleted does not follow onError, so hideLoading is not called on
                    // this path.
                    @Override
                    public void onError(Throwable e) {
                        view.showTimeoutError();
                    }

                    @Override
                    public void onNext(Response response) {
                        handleResponse(response);
                    }

                    public void handleResponse(Response response) {
                        final int ret = response.getRet();
                        switch (ret) {
                            case 1:
                                view.onFavoriteRemoved();
                                break;
                            default:
                                // The server's msg is passed unchanged here, so a null msg reaches
                                // showRemoveError as null.
                                view.showRemoveError(response.getMsg());
                                break;
                        }
                    }
                });
        addSubscription(subscription);

    }

    @Override
    public void loadFavorites(String user_id, String pageNo, String pageSize) {
        // pageNo and pageSize are plain strings sent without any check, so the caller and the
        // server decide paging.
        Subscription subscription = ApiClient.comicApi.getBookCollection(user_id, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FavoritesBean>() {
                    // This runs only after a normal reply. For the single bean it follows
                    // showFavorites or showMessage, so the list appears before loading hides.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }


                    // Exceptions thrown inside handleFavorites end here too, so showTimeoutError
                    // can stand for a bad reply as well as a slow network.
                    @Override
                    public void onError(Throwable e) {
                        view.showTimeoutError();
                    }

                    @Override
                    public void onNext(FavoritesBean favoritesBean) {
                        handleFavorites(favoritesBean);
                    }

                    public void handleFavorites(FavoritesBean favoritesBean) {
                        // ret is read once. 1 shows the inner list, and any other value, such as 0
                        // or -1, falls to showMessage.
                        final int ret = favoritesBean.getRet();
                        switch (ret) {
                            case 1:
                                // Unwraps the nested data. If the outer data is null, the
                                // NullPointerException thrown here is routed by RxJava to onError,
                                // so the view gets showTimeoutError.
                                view.showFavorites(favoritesBean.getData().getData());
                                break;
                            default:
                                // Appending "" turns a null msg into the text "null", so
                                // showMessage always gets a non-null string.
                                view.showMessage(favoritesBean.getMsg() + "");
                                break;
                        }
                    }
                });
        addSubscription(subscription);

    }
}
