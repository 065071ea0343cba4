/*
 * Binds UActiveActivity's views: the constructor finds each required view by id, casts it to its
 * field type and stores it in the activity, and the confirm, about and back views get debouncing
 * click listeners that all call the activity's onClick. unbind clears the four fields, removes the
 * three listeners and drops the target; calling it twice throws IllegalStateException.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class UActiveActivity_ViewBinding<T extends UActiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their listeners, which capture target.
   */
  private View sureView;

  private View aboutView;

  private View backView;

  @UiThread
  public UActiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The serial field has no click handler, so it is found and cast in one step; a missing id
    // throws with the field name in the message.
    target.acUActiveUNum = Utils.findRequiredViewAsType(source, R.id.ac_u_active_u_num, "field 'acUActiveUNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_u_active_sure, "field 'acUActiveSure' and method 'onClick'");
    target.acUActiveSure = Utils.castView(view, R.id.ac_u_active_sure, "field 'acUActiveSure'", Button.class);
    sureView = view;
    // The debouncing listener drops a click that comes while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The about view is routed to onClick too, whose case for it does nothing.
    view = Utils.findRequiredView(source, R.id.ac_u_active_about, "field 'acUActiveAbout' and method 'onClick'");
    target.acUActiveAbout = Utils.castView(view, R.id.ac_u_active_about, "field 'acUActiveAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_u_active_back, "field 'acUActiveBack' and method 'onClick'");
    target.acUActiveBack = Utils.castView(view, R.id.ac_u_active_back, "field 'acUActiveBack'", LinearLayout.class);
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acUActiveUNum = null;
    target.acUActiveSure = null;
    target.acUActiveAbout = null;
    target.acUActiveBack = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    sureView.setOnClickListener(null);
    sureView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Dropping target last makes any later unbind hit the check above.
    this.target = null;
  }
}
