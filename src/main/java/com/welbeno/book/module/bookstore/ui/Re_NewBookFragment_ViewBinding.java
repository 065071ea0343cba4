/*
 * Butter Knife binding for Re_NewBookFragment: the constructor looks up the list and the
 * pull-to-refresh layout in the inflated view and assigns them to the fragment's fields, and
 * unbind sets them back to null.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class Re_NewBookFragment_ViewBinding<T extends Re_NewBookFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Re_NewBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fmReNewbookRv = Utils.findRequiredViewAsType(source, R.id.fm_re_newbook_rv, "field 'fmReNewbookRv'", RecyclerView.class);
    target.fmReNewbookPtr = Utils.findRequiredViewAsType(source, R.id.fm_re_newbook_ptr, "field 'fmReNewbookPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmReNewbookRv = null;
    target.fmReNewbookPtr = null;

    this.target = null;
  }
}
