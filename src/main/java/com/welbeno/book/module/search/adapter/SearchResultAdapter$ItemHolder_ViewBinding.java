/*
 * Looks up the six views of a search-result row by id and stores them in the holder's fields;
 * unbind nulls the same fields and drops the holder reference. findRequiredViewAsType fails if an
 * id is missing or the view has another type, so the row layout must contain all six with matching
 * classes.
 */
package com.welbeno.book.module.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class SearchResultAdapter$ItemHolder_ViewBinding<T extends SearchResultAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted field description is used only in the error message that names the view that
    // could not be bound.
    target.itemSearchResultBookImg = Utils.findRequiredViewAsType(source, R.id.item_search_result_book_img, "field 'itemSearchResultBookImg'", ImageView.class);
    target.itemSearchResultBookSound = Utils.findRequiredViewAsType(source, R.id.item_search_result_book_sound, "field 'itemSearchResultBookSound'", ImageView.class);
    target.itemSearchResultBookName = Utils.findRequiredViewAsType(source, R.id.item_search_result_book_name, "field 'itemSearchResultBookName'", TextView.class);
    target.itemSearchResultBookAuther = Utils.findRequiredViewAsType(source, R.id.item_search_result_book_auther, "field 'itemSearchResultBookAuther'", TextView.class);
    target.itemSearchResultBookType = Utils.findRequiredViewAsType(source, R.id.item_search_result_book_type, "field 'itemSearchResultBookType'", TextView.class);
    target.itemSearchResultBookDec = Utils.findRequiredViewAsType(source, R.id.item_search_result_book_dec, "field 'itemSearchResultBookDec'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSearchResultBookImg = null;
    target.itemSearchResultBookSound = null;
    target.itemSearchResultBookName = null;
    target.itemSearchResultBookAuther = null;
    target.itemSearchResultBookType = null;
    target.itemSearchResultBookDec = null;

    // Dropping target after the fields are cleared makes any later unbind call hit the check
    // above.
    this.target = null;
  }
}
