/*
 * Binds NewsDetailActivity's views by id and routes clicks on the back button and the comment
 * count to the activity's onClick. The constructor fills the target fields and keeps references to
 * the two clickable views, and unbind nulls the fields, removes both listeners and drops the
 * target.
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

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; backView serves the same role.
   */
  private View comCountsView;

  private View backView;

  @UiThread
  public NewsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.acNewsDetailTitleLayout = Utils.findRequiredViewAsType(source, R.id.ac_news_detail_title_layout, "field 'acNewsDetailTitleLayout'", RelativeLayout.class);
    target.acNewsDetailWv = Utils.findRequiredViewAsType(source, R.id.ac_news_detail_wv, "field 'acNewsDetailWv'", WebView.class);
    // Throws at bind time, naming the field and method, if the layout lacks this id; castView also
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.ac_news_detail_com_counts, "field 'acNewsDetailComCounts' and method 'onClick'");
    target.acNewsDetailComCounts = Utils.castView(view, R.id.ac_news_detail_com_counts, "field 'acNewsDetailComCounts'", TextView.class);
    comCountsView = view;
    // Clicks pass through a debouncing filter first, and the clicked view goes on to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acNewsDetailComContent = Utils.findRequiredViewAsType(source, R.id.ac_news_detail_com_content, "field 'acNewsDetailComContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_news_detail_back, "field 'acNewsDetailBack' and method 'onClick'");
    target.acNewsDetailBack = Utils.castView(view, R.id.ac_news_detail_back, "field 'acNewsDetailBack'", LinearLayout.class);
    backView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.acNewsDetailTitleLayout = null;
    target.acNewsDetailWv = null;
    target.acNewsDetailComCounts = null;
    target.acNewsDetailComContent = null;
    target.acNewsDetailBack = null;

    // Listeners are removed before the view references are dropped.
    comCountsView.setOnClickListener(null);
    comCountsView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
