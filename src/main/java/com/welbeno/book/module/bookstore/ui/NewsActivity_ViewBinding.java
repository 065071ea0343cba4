/*
 * Looks up the back image, tab layout and pager under the root view and stores them in the target
 * activity's fields, and makes a click on the back image call the target's onClick. unbind must
 * run once: it nulls the three fields and removes the listener, and a second call throws.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can take the click listener off the back image.
   */
  private View viewBack;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_news_back, "field 'acNewsBack' and method 'onClick'");
    target.acNewsBack = Utils.castView(view, R.id.ac_news_back, "field 'acNewsBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The tab layout and pager only get fields and no listeners, so unbind just nulls them.
    target.acNewsTb = Utils.findRequiredViewAsType(source, R.id.ac_news_tb, "field 'acNewsTb'", TabLayout.class);
    target.acNewsVp = Utils.findRequiredViewAsType(source, R.id.ac_news_vp, "field 'acNewsVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acNewsBack = null;
    target.acNewsTb = null;
    target.acNewsVp = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
