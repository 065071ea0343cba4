/*
 * Binds the cover image, name and count views of a Dis_ClassAdapter.ItemHolder and releases them
 * on unbind.
 */
package com.welbeno.book.module.discovered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class Dis_ClassAdapter$ItemHolder_ViewBinding<T extends Dis_ClassAdapter.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is absent from source or if the view is not of the expected type.
   */
  @UiThread
  public Dis_ClassAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemDisClassImg = Utils.findRequiredViewAsType(source, R.id.item_dis_class_img, "field 'itemDisClassImg'", ImageView.class);
    target.itemDisClassName = Utils.findRequiredViewAsType(source, R.id.item_dis_class_name, "field 'itemDisClassName'", TextView.class);
    target.itemDisClassCounts = Utils.findRequiredViewAsType(source, R.id.item_dis_class_counts, "field 'itemDisClassCounts'", TextView.class);
  }

  /**
   * The fields are nulled before target, so calling unbind twice throws on the second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDisClassImg = null;
    target.itemDisClassName = null;
    target.itemDisClassCounts = null;

    this.target = null;
  }
}
