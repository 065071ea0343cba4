/*
 * Looks up the fragment's RecyclerView and refresh layout under its root view and stores them in
 * its fields. There are no click bindings, so unbind only nulls the two fields, and a second
 * unbind throws.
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

public class NewsClassFragment_ViewBinding<T extends NewsClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the fragment's layout or the view has another type.
    target.fmNewsClassRv = Utils.findRequiredViewAsType(source, R.id.fm_news_class_rv, "field 'fmNewsClassRv'", RecyclerView.class);
    target.fmNewsClassPtr = Utils.findRequiredViewAsType(source, R.id.fm_news_class_ptr, "field 'fmNewsClassPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmNewsClassRv = null;
    target.fmNewsClassPtr = null;
  }
}
