/*
 * Binds BookRcommendActivity's five layout views into its fields and makes a click on the back
 * image call the activity's no-argument onClick; unbind() undoes both. Construction must come
 * first, and unbind() may run only once because it clears target and a second call throws.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class BookRcommendActivity_ViewBinding<T extends BookRcommendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener from the back view.
   */
  private View backView;

  @UiThread
  public BookRcommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_book_recommend_back, "field 'acBookRecommendBack' and method 'onClick'");
    target.acBookRecommendBack = Utils.castView(view, R.id.ac_book_recommend_back, "field 'acBookRecommendBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is dropped here; the
        // debouncing listener lets a fast double tap through only once.
        target.onClick();
      }
    });
    target.acBookRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ac_book_recommend_title, "field 'acBookRecommendTitle'", TextView.class);
    target.acBookRecommendTb = Utils.findRequiredViewAsType(source, R.id.ac_book_recommend_tb, "field 'acBookRecommendTb'", TabLayout.class);
    target.acBookRecommendVp = Utils.findRequiredViewAsType(source, R.id.ac_book_recommend_vp, "field 'acBookRecommendVp'", ViewPager.class);
    target.activityBookRcommend = Utils.findRequiredViewAsType(source, R.id.activity_book_rcommend, "field 'activityBookRcommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means an earlier unbind() already finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBookRecommendBack = null;
    target.acBookRecommendTitle = null;
    target.acBookRecommendTb = null;
    target.acBookRecommendVp = null;
    target.activityBookRcommend = null;

    // Removes the listener that captured target, so the view no longer reaches the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
