/*
 * Connects the six view fields of a purchases row holder to the widgets in its row layout, and
 * clears them again. The constructor looks up each widget in the row view by resource id and
 * stores it on the holder. unbind nulls the same fields and then drops the holder reference.
 */
package com.welbeno.book.module.userinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class PurchasesAdapter$ItemHolder_ViewBinding<T extends PurchasesAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PurchasesAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the widget has another
    // type. The quoted field name goes into that exception's message.
    target.itemPurchasesBookName = Utils.findRequiredViewAsType(source, R.id.item_purchases_book_name, "field 'itemPurchasesBookName'", TextView.class);
    target.itemPurchasesTime = Utils.findRequiredViewAsType(source, R.id.item_purchases_time, "field 'itemPurchasesTime'", TextView.class);
    target.itemPurchasesContentLayout = Utils.findRequiredViewAsType(source, R.id.item_purchases_content_layout, "field 'itemPurchasesContentLayout'", LinearLayout.class);
    target.itemPurchasesPayType = Utils.findRequiredViewAsType(source, R.id.item_purchases_pay_type, "field 'itemPurchasesPayType'", TextView.class);
    target.itemPurchasesPayMoney = Utils.findRequiredViewAsType(source, R.id.item_purchases_pay_money, "field 'itemPurchasesPayMoney'", TextView.class);
    target.itemPurchasesAddShelfLayout = Utils.findRequiredViewAsType(source, R.id.item_purchases_add_shelf_layout, "field 'itemPurchasesAddShelfLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, the bindings have already been cleared, so a second unbind call throws
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemPurchasesBookName = null;
    target.itemPurchasesTime = null;
    target.itemPurchasesContentLayout = null;
    target.itemPurchasesPayType = null;
    target.itemPurchasesPayMoney = null;
    target.itemPurchasesAddShelfLayout = null;

    // Clearing target last is what arms the double-unbind check above.
    this.target = null;
  }
}
