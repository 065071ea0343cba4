/*
 * Connects a news row holder to its title and time views. The constructor finds both by id in
 * source and stores them in the holder, and unbind sets them back to null and drops the holder,
 * throwing on a second call.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class BookStoreNewsAdapter$ItemHolder_ViewBinding<T extends BookStoreNewsAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookStoreNewsAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws, naming the field, if the id is missing from source or the view is not
    // a TextView.
    target.itemBookstoreNewsTitle = Utils.findRequiredViewAsType(source, R.id.item_bookstore_news_title, "field 'itemBookstoreNewsTitle'", TextView.class);
    target.itemBookstoreNewsTime = Utils.findRequiredViewAsType(source, R.id.item_bookstore_news_time, "field 'itemBookstoreNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBookstoreNewsTitle = null;
    target.itemBookstoreNewsTime = null;

    this.target = null;
  }
}
