/*
 * Ties PlainContract's view and presenter types to BasePresenter and adds no behavior of its own.
 */
package com.welbeno.book.module.userinfo.presenter;

import com.welbeno.book.common.base.BasePresenter;
import com.welbeno.book.module.userinfo.contract.PlainContract;

public class BlankPresenter extends BasePresenter<PlainContract.View> implements PlainContract.Presenter {
}
