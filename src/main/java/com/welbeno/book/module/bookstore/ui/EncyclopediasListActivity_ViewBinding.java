/*
 * Looks up the list screen's RecyclerView, refresh layout and back view under the root view and
 * stores them in the target's fields. A click on the back view calls the target's no-argument
 * onClick. unbind undoes this once: it nulls the three fields and removes the listener, and a
 * second call throws.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class EncyclopediasListActivity_ViewBinding<T extends EncyclopediasListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can take the listener off the back view.
   */
  private View viewBack;

  @UiThread
  public EncyclopediasListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another class, so
    // layout changes break binding when the screen opens.
    target.acEncyclopediasListRv = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_list_rv, "field 'acEncyclopediasListRv'", RecyclerView.class);
    target.acEncyclopediasListPtr = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_list_ptr, "field 'acEncyclopediasListPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_ency_list_back, "field 'acEncyListBack' and method 'onClick'");
    target.acEncyListBack = Utils.castView(view, R.id.ac_ency_list_back, "field 'acEncyListBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument here, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acEncyclopediasListRv = null;
    target.acEncyclopediasListPtr = null;
    target.acEncyListBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
