/*
 * Binds the eight child views of a favorites list row to the matching fields of an ItemHolder, and
 * later clears them. The constructor looks up each view by id in the row and stores it in the
 * holder. unbind sets those same fields to null and drops the holder reference. The constructor
 * must run before unbind, and unbind may run only once per binding.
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

public class FavoritesAdapter$ItemHolder_ViewBinding<T extends FavoritesAdapter.ItemHolder> implements Unbinder {
  /**
   * Holds the holder being bound. The constructor sets it and unbind sets it to null, which is how
   * a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public FavoritesAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under that id in the row, or it fails with an
    // error naming the field from the description string. The layout must therefore contain all
    // eight ids.
    target.itemFavoritesBookImage = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_image, "field 'itemFavoritesBookImage'", ImageView.class);
    target.itemFavoritesBookSound = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_sound, "field 'itemFavoritesBookSound'", ImageView.class);
    target.itemFavoritesBookName = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_name, "field 'itemFavoritesBookName'", TextView.class);
    target.itemFavoritesBookAuther = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_auther, "field 'itemFavoritesBookAuther'", TextView.class);
    target.itemFavoritesBookType = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_type, "field 'itemFavoritesBookType'", TextView.class);
    target.itemFavoritesBookDec = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_dec, "field 'itemFavoritesBookDec'", TextView.class);
    target.itemFavoritesBookContentLayout = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_content_layout, "field 'itemFavoritesBookContentLayout'", LinearLayout.class);
    target.itemFavoritesBookCollect = Utils.findRequiredViewAsType(source, R.id.item_favorites_book_collect, "field 'itemFavoritesBookCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFavoritesBookImage = null;
    target.itemFavoritesBookSound = null;
    target.itemFavoritesBookName = null;
    target.itemFavoritesBookAuther = null;
    target.itemFavoritesBookType = null;
    target.itemFavoritesBookDec = null;
    target.itemFavoritesBookContentLayout = null;
    target.itemFavoritesBookCollect = null;

    this.target = null;
  }
}
