/*
 * Connects a ranking row holder to its cover image, sound icon and name views. The constructor
 * finds the three views by id in source and assigns them to the holder's fields, and unbind nulls
 * them and releases the holder.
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

public class BookStoreRankAdapter$ItemHolder_ViewBinding<T extends BookStoreRankAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookStoreRankAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is missing from source or the view has
    // another class.
    target.itemBookstoreRankBookImage = Utils.findRequiredViewAsType(source, R.id.item_bookstore_rank_book_image, "field 'itemBookstoreRankBookImage'", ImageView.class);
    target.itemBookstoreRankBookSound = Utils.findRequiredViewAsType(source, R.id.item_bookstore_rank_book_sound, "field 'itemBookstoreRankBookSound'", ImageView.class);
    target.itemBookstoreRankBookName = Utils.findRequiredViewAsType(source, R.id.item_bookstore_rank_book_name, "field 'itemBookstoreRankBookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBookstoreRankBookImage = null;
    target.itemBookstoreRankBookSound = null;
    target.itemBookstoreRankBookName = null;

    this.target = null;
  }
}
