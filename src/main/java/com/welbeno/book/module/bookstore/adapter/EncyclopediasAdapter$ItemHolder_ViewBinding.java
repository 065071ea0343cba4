/*
 * Fills and clears the three view fields of an EncyclopediasAdapter.ItemHolder: icon, name and
 * count. ButterKnife.bind in the holder's constructor creates this object, which finds each view
 * by id in the inflated row. unbind nulls the fields and forgets the holder, and calling it twice
 * throws.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class EncyclopediasAdapter$ItemHolder_ViewBinding<T extends EncyclopediasAdapter.ItemHolder> implements Unbinder{
  protected T target;

  @UiThread
  public EncyclopediasAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, so every id below must exist in
    // item_encyclopedias with a matching type.
    target.itemEncyclopediasImg = Utils.findRequiredViewAsType(source, R.id.item_encyclopedias_img, "field 'itemEncyclopediasImg'", ImageView.class);
    target.itemEncyclopediasName = Utils.findRequiredViewAsType(source, R.id.item_encyclopedias_name, "field 'itemEncyclopediasName'", TextView.class);
    target.itemEncyclopediasCounts = Utils.findRequiredViewAsType(source, R.id.item_encyclopedias_counts, "field 'itemEncyclopediasCounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemEncyclopediasImg = null;
    target.itemEncyclopediasName = null;
    target.itemEncyclopediasCounts = null;

    // With target null, any later unbind fails at the check above instead of clearing the fields
    // twice.
    this.target = null;
  }
}
