/*
 * Connects a row holder of the recommend-class list to its views. The constructor looks up six
 * child views of source by id and stores them in the holder's fields, and unbind clears them
 * again. The two calls must run in that order, once each, because unbind throws when the target
 * was already cleared.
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

public class BookRecommendClassAdapter$ItemHolder_ViewBinding<T extends BookRecommendClassAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookRecommendClassAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when source has no view with that id,
    // or when the view is not of the given class, so the row layout must contain all six ids.
    target.itemBookrecommendclassBookImg = Utils.findRequiredViewAsType(source, R.id.item_bookrecommendclass_book_img, "field 'itemBookrecommendclassBookImg'", ImageView.class);
    target.itemBookrecommendclassBookSound = Utils.findRequiredViewAsType(source, R.id.item_bookrecommendclass_book_sound, "field 'itemBookrecommendclassBookSound'", ImageView.class);
    target.itemBookrecommendclassBookName = Utils.findRequiredViewAsType(source, R.id.item_bookrecommendclass_book_name, "field 'itemBookrecommendclassBookName'", TextView.class);
    target.itemBookrecommendclassBookAuther = Utils.findRequiredViewAsType(source, R.id.item_bookrecommendclass_book_auther, "field 'itemBookrecommendclassBookAuther'", TextView.class);
    target.itemBookrecommendclassBookType = Utils.findRequiredViewAsType(source, R.id.item_bookrecommendclass_book_type, "field 'itemBookrecommendclassBookType'", TextView.class);
    target.itemBookrecommendclassBookDec = Utils.findRequiredViewAsType(source, R.id.item_bookrecommendclass_book_dec, "field 'itemBookrecommendclassBookDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBookrecommendclassBookImg = null;
    target.itemBookrecommendclassBookSound = null;
    target.itemBookrecommendclassBookName = null;
    target.itemBookrecommendclassBookAuther = null;
    target.itemBookrecommendclassBookType = null;
    target.itemBookrecommendclassBookDec = null;

    // Dropping the holder reference as the last step is what lets the check above catch a repeated
    // unbind.
    this.target = null;
  }
}
