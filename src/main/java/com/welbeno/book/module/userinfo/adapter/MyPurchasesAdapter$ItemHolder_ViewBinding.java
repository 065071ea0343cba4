/*
 * Binds the ten child views of a purchased-book row to the fields of a MyPurchasesAdapter
 * ItemHolder, and clears them again. The constructor stores the holder and looks up each view by
 * id in the row. unbind sets each field it filled to null, then clears the holder reference.
 * unbind is valid once per binding: a second call finds the reference null and throws.
 */
package com.welbeno.book.module.userinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class MyPurchasesAdapter$ItemHolder_ViewBinding<T extends MyPurchasesAdapter.ItemHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MyPurchasesAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must exist in the row with the stated view type, or the lookup fails with an error
    // naming the field. The layout and this list must therefore change together.
    target.itemMyPurchasesBookImg = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_book_img, "field 'itemMyPurchasesBookImg'", ImageView.class);
    target.itemMyPurchasesSoundType = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_sound_type, "field 'itemMyPurchasesSoundType'", ImageView.class);
    target.itemMyPurchasesBookName = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_book_name, "field 'itemMyPurchasesBookName'", TextView.class);
    target.itemMyPurchasesBookAuther = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_book_auther, "field 'itemMyPurchasesBookAuther'", TextView.class);
    target.itemMyPurchasesBookType = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_book_type, "field 'itemMyPurchasesBookType'", TextView.class);
    target.itemMyPurchasesBookDec = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_book_dec, "field 'itemMyPurchasesBookDec'", TextView.class);
    target.itemMyPurchasesContentLayout = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_content_layout, "field 'itemMyPurchasesContentLayout'", LinearLayout.class);
    target.itemMyPurchasesBookshelfImg = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_bookshelf_img, "field 'itemMyPurchasesBookshelfImg'", ImageView.class);
    target.itemMyPurchasesShelfState = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_shelf_state, "field 'itemMyPurchasesShelfState'", TextView.class);
    target.itemMyPurchasesAddShelfLayout = Utils.findRequiredViewAsType(source, R.id.item_my_purchases_add_shelf_layout, "field 'itemMyPurchasesAddShelfLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Example: bind, unbind, then unbind again. The second call reaches this check with null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null lets the views be released while the holder itself still exists.
    target.itemMyPurchasesBookImg = null;
    target.itemMyPurchasesSoundType = null;
    target.itemMyPurchasesBookName = null;
    target.itemMyPurchasesBookAuther = null;
    target.itemMyPurchasesBookType = null;
    target.itemMyPurchasesBookDec = null;
    target.itemMyPurchasesContentLayout = null;
    target.itemMyPurchasesBookshelfImg = null;
    target.itemMyPurchasesShelfState = null;
    target.itemMyPurchasesAddShelfLayout = null;

    this.target = null;
  }
}
