/*
 * Ties EmptyContract's view and presenter types to BasePresenter and adds no behavior of its own.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.module.userinfo.contract.EmptyContract;

public class PlaceholderPresenter extends BasePresenter<EmptyContract.View> implements EmptyContract.Presenter {
}
