/*
 * Connects RechargeRecordActivity's four view fields to views found by id under the given root,
 * and sends clicks on the back view to its onClick. unbind clears those fields and the listener,
 * and a second call throws because target has already been set to null.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class RechargeRecordActivity_ViewBinding<T extends RechargeRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the back view.
   */
  private View clickView;

  @UiThread
  public RechargeRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not of this type.
    target.acRechargeRecordRv = Utils.findRequiredViewAsType(source, R.id.ac_recharge_record_rv, "field 'acRechargeRecordRv'", RecyclerView.class);
    target.acRechargeRecordPtr = Utils.findRequiredViewAsType(source, R.id.ac_recharge_record_ptr, "field 'acRechargeRecordPtr'", PtrClassicFrameLayout.class);
    // The back view is looked up once and then used both for the field and for the click listener.
    clickView = Utils.findRequiredView(source, R.id.ac_recharge_record_back, "field 'acRechargeRecordBack' and method 'onClick'");
    target.acRechargeRecordBack = Utils.castView(clickView, R.id.ac_recharge_record_back, "field 'acRechargeRecordBack'", LinearLayout.class);
    // The debouncing listener drops rapid repeat clicks, so finish is not called several times.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acRechargeRecordNo = Utils.findRequiredViewAsType(source, R.id.ac_recharge_record_no, "field 'acRechargeRecordNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acRechargeRecordRv = null;
    target.acRechargeRecordPtr = null;
    target.acRechargeRecordBack = null;
    target.acRechargeRecordNo = null;

    // The listener is removed before the reference is dropped, so the view no longer calls the
    // activity.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
