/*
 * Fills and clears the three view fields of a BookStoreSoundAdapter.ItemHolder. ButterKnife.bind,
 * called from the holder's constructor, creates this object, and its constructor looks up each
 * field's view by id under the item's root view. unbind sets the fields back to null and drops the
 * holder.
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

public class BookStoreSoundAdapter$ItemHolder_ViewBinding<T extends BookStoreSoundAdapter.ItemHolder> implements Unbinder{
  protected T target;

  @UiThread
  public BookStoreSoundAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not of the named class, so a layout change that breaks this surfaces as soon as a holder is
    // created.
    target.itemBookstoreSoundBookImage = Utils.findRequiredViewAsType(source, R.id.item_bookstore_sound_book_image, "field 'itemBookstoreSoundBookImage'", ImageView.class);
    target.itemBookstoreSoundBookSound = Utils.findRequiredViewAsType(source, R.id.item_bookstore_sound_book_sound, "field 'itemBookstoreSoundBookSound'", ImageView.class);
    target.itemBookstoreSoundBookName = Utils.findRequiredViewAsType(source, R.id.item_bookstore_sound_book_name, "field 'itemBookstoreSoundBookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBookstoreSoundBookImage = null;
    target.itemBookstoreSoundBookSound = null;
    target.itemBookstoreSoundBookName = null;

    this.target = null;
  }
}
