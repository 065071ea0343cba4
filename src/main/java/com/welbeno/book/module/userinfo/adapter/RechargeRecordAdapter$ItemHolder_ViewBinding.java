/*
 * Connects the three text fields of a recharge-record row holder to the widgets in its row view,
 * and clears them on unbind. Each widget is looked up by id and type. unbind nulls the fields,
 * then the holder reference, so a repeated unbind call throws.
 */
package com.welbeno.book.module.userinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class RechargeRecordAdapter$ItemHolder_ViewBinding<T extends RechargeRecordAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeRecordAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks this id or holds
    // another widget type.
    target.itemRechargeRecordTime = Utils.findRequiredViewAsType(source, R.id.item_recharge_record_time, "field 'itemRechargeRecordTime'", TextView.class);
    target.itemRechargeRecordPrice = Utils.findRequiredViewAsType(source, R.id.item_recharge_record_price, "field 'itemRechargeRecordPrice'", TextView.class);
    target.itemRechargeRecordPoint = Utils.findRequiredViewAsType(source, R.id.item_recharge_record_point, "field 'itemRechargeRecordPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRechargeRecordTime = null;
    target.itemRechargeRecordPrice = null;
    target.itemRechargeRecordPoint = null;

    // Nulling target last is what makes a second unbind call hit the exception above.
    this.target = null;
  }
}
