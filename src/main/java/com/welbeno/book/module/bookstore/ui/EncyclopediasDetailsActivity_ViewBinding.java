/*
 * Looks up the detail screen's views under a root view and stores them in the target activity's
 * fields. It also sends clicks on the comment-count text and on the back layout to the target's
 * onClick(View). The constructor does all lookups and wiring, and each lookup throws if a required
 * id is missing or has the wrong type. unbind must run once afterwards: it nulls the five fields
 * and removes both listeners.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class EncyclopediasDetailsActivity_ViewBinding<T extends EncyclopediasDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor puts on this view.
   */
  private View viewComCounts;

  private View viewBack;

  @UiThread
  public EncyclopediasDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.acEncyDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ac_ency_details_layout, "field 'acEncyDetailsLayout'", RelativeLayout.class);
    target.acEncyDetailsWv = Utils.findRequiredViewAsType(source, R.id.ac_ency_details_wv, "field 'acEncyDetailsWv'", WebView.class);
    // Fetched as a plain View first, because the same instance is both cast into the typed field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.ac_ency_details_com_counts, "field 'acEncyDetailsComCounts' and method 'onClick'");
    target.acEncyDetailsComCounts = Utils.castView(view, R.id.ac_ency_details_com_counts, "field 'acEncyDetailsComCounts'", TextView.class);
    viewComCounts = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // dispatched, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick and pass the clicked view, which lets the
        // target tell them apart.
        target.onClick(p0);
      }
    });
    target.acEncyDetailsComContent = Utils.findRequiredViewAsType(source, R.id.ac_ency_details_com_content, "field 'acEncyDetailsComContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_ency_details_back, "field 'acEncyDetailsBack' and method 'onClick'");
    target.acEncyDetailsBack = Utils.castView(view, R.id.ac_ency_details_back, "field 'acEncyDetailsBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acEncyDetailsLayout = null;
    target.acEncyDetailsWv = null;
    target.acEncyDetailsComCounts = null;
    target.acEncyDetailsComContent = null;
    target.acEncyDetailsBack = null;

    // Removing the listeners drops the references the anonymous listeners hold to the target.
    viewComCounts.setOnClickListener(null);
    viewComCounts = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
