/*
 * Connects FeedBackActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up every required view by id and stores it in the target's field. The two back
 * views and the submit button get a debouncing listener that forwards to target.onClick. unbind
 * reverses this by clearing those fields and listeners, and may be called only once per binding.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners even after the
   * target's fields are nulled.
   */
  private View viewBtnBack;

  private View viewBtnSure;

  private View viewBack;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the given field and method when the layout lacks
    // this id, so a missing id surfaces at bind time rather than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.ac_feedback_btn_back, "field 'acFeedbackBtnBack' and method 'onClick'");
    target.acFeedbackBtnBack = Utils.castView(view, R.id.ac_feedback_btn_back, "field 'acFeedbackBtnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The opinion and email fields need no listener, so each is found and cast in one step.
    target.acFeedbackOpinion = Utils.findRequiredViewAsType(source, R.id.ac_feedback_opinion, "field 'acFeedbackOpinion'", EditText.class);
    target.acFeedbackEmail = Utils.findRequiredViewAsType(source, R.id.ac_feedback_email, "field 'acFeedbackEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_feedback_btn_sure, "field 'acFeedbackBtnSure' and method 'onClick'");
    target.acFeedbackBtnSure = Utils.castView(view, R.id.ac_feedback_btn_sure, "field 'acFeedbackBtnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_feedback_back, "field 'acFeedbackBack' and method 'onClick'");
    target.acFeedbackBack = Utils.castView(view, R.id.ac_feedback_back, "field 'acFeedbackBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acFeedbackCountsRight = Utils.findRequiredViewAsType(source, R.id.ac_feedback_counts_right, "field 'acFeedbackCountsRight'", TextView.class);
    target.acFeedbackCounts = Utils.findRequiredViewAsType(source, R.id.ac_feedback_counts, "field 'acFeedbackCounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acFeedbackBtnBack = null;
    target.acFeedbackOpinion = null;
    target.acFeedbackEmail = null;
    target.acFeedbackBtnSure = null;
    target.acFeedbackBack = null;
    target.acFeedbackCountsRight = null;
    target.acFeedbackCounts = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
