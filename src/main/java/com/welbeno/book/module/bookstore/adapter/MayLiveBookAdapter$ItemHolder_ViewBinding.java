/*
 * Fills and clears the three view fields of a MayLiveBookAdapter.ItemHolder: cover, sound marker
 * and name. ButterKnife.bind in the holder's constructor creates this object, and its constructor
 * finds each view by id within the row. unbind nulls the fields and the holder reference, and a
 * second call throws.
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

public class MayLiveBookAdapter$ItemHolder_ViewBinding<T extends MayLiveBookAdapter.ItemHolder> implements Unbinder{
  protected T target;

  @UiThread
  public MayLiveBookAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws at holder creation if item_may_live_book lacks the id or holds a
    // different widget class there.
    target.itemMayLiveBookImage = Utils.findRequiredViewAsType(source, R.id.item_may_live_book_image, "field 'itemMayLiveBookImage'", ImageView.class);
    target.itemMayLiveBookSound = Utils.findRequiredViewAsType(source, R.id.item_may_live_book_sound, "field 'itemMayLiveBookSound'", ImageView.class);
    target.itemMayLiveBookName = Utils.findRequiredViewAsType(source, R.id.item_may_live_book_name, "field 'itemMayLiveBookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMayLiveBookImage = null;
    target.itemMayLiveBookSound = null;
    target.itemMayLiveBookName = null;

    // Once target is null, the check above turns any further unbind into an IllegalStateException.
    this.target = null;
  }
}
