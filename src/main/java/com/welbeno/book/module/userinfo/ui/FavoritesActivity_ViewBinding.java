/*
 * Binds the favourites screen's views by id into FavoritesActivity's fields and attaches one click
 * listener, on the back row, which calls the activity's no-argument onClick(). Every id must exist
 * in the layout, or construction fails with an error naming the field. unbind() clears all five
 * fields, detaches the back row's listener and drops the target, and may run only once.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class FavoritesActivity_ViewBinding<T extends FavoritesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the back row's listener.
   */
  private View viewBack;

  @UiThread
  public FavoritesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.acFavoritesBtnBack = Utils.findRequiredViewAsType(source, R.id.ac_favorites_btn_back, "field 'acFavoritesBtnBack'", ImageView.class);
    target.acFavoritesRv = Utils.findRequiredViewAsType(source, R.id.ac_favorites_rv, "field 'acFavoritesRv'", RecyclerView.class);
    target.acFavoritesPtr = Utils.findRequiredViewAsType(source, R.id.ac_favorites_ptr, "field 'acFavoritesPtr'", PtrClassicFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ac_favorites_back, "field 'acFavoritesBack' and method 'onClick'");
    target.acFavoritesBack = Utils.castView(view, R.id.ac_favorites_back, "field 'acFavoritesBack'", LinearLayout.class);
    viewBack = view;
    // The listener ignores the clicked view, because the target's onClick takes no argument. The
    // debouncing base class drops a repeat tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acFavoritesNo = Utils.findRequiredViewAsType(source, R.id.ac_favorites_no, "field 'acFavoritesNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of calling methods on the already-null viewBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.acFavoritesBtnBack = null;
    target.acFavoritesRv = null;
    target.acFavoritesPtr = null;
    target.acFavoritesBack = null;
    target.acFavoritesNo = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
