/*
 * Binds the single text view of a search-history row holder by looking it up by id in the row
 * view, and on unbind clears that field and the holder reference.
 */
package com.welbeno.book.module.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class SearchHistoryAdapter$ItemHolder_ViewBinding<T extends SearchHistoryAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHistoryAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemSearchHistoryTv = Utils.findRequiredViewAsType(source, R.id.item_search_history_tv, "field 'itemSearchHistoryTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSearchHistoryTv = null;

    this.target = null;
  }
}
