/*
 * Connects OpenTheMonthlyActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id in the given source view and casts it to the field's
 * type. For the three clickable views it installs a debouncing listener that calls the activity's
 * matching onClick overload, and it keeps those views so unbind can remove their listeners. unbind
 * clears the activity's fields, detaches the listeners and drops the target, and may run only
 * once.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class OpenTheMonthlyActivity_ViewBinding<T extends OpenTheMonthlyActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  private View backView;

  private View payView;

  private View aboutView;

  @UiThread
  public OpenTheMonthlyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description naming the field and method, when the id is
    // absent from the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.ac_open_the_monthly_back, "field 'acOpenTheMonthlyBack' and method 'onClick'");
    target.acOpenTheMonthlyBack = Utils.castView(view, R.id.ac_open_the_monthly_back, "field 'acOpenTheMonthlyBack'", LinearLayout.class);
    backView = view;
    // The back row calls the no-argument onClick, which finishes the activity, while the pay and
    // about views below call onClick(View) so the activity can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Views with no click handler are found and cast in one step and need no saved reference.
    target.acOpenTheMonthlyOpened = Utils.findRequiredViewAsType(source, R.id.ac_open_the_monthly_opened, "field 'acOpenTheMonthlyOpened'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_open_the_monthly_pay, "field 'acOpenTheMonthlyPay' and method 'onClick'");
    target.acOpenTheMonthlyPay = Utils.castView(view, R.id.ac_open_the_monthly_pay, "field 'acOpenTheMonthlyPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acOpenTheMonthlyNoMonthLayout = Utils.findRequiredViewAsType(source, R.id.ac_open_the_monthly_no_month_layout, "field 'acOpenTheMonthlyNoMonthLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_open_the_monthly_about, "field 'activityOpenTheMonthlyAbout' and method 'onClick'");
    target.activityOpenTheMonthlyAbout = Utils.castView(view, R.id.activity_open_the_monthly_about, "field 'activityOpenTheMonthlyAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acOpenTheMonthlyOpenedEndTime = Utils.findRequiredViewAsType(source, R.id.ac_open_the_monthly_opened_end_time, "field 'acOpenTheMonthlyOpenedEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acOpenTheMonthlyBack = null;
    target.acOpenTheMonthlyOpened = null;
    target.acOpenTheMonthlyPay = null;
    target.acOpenTheMonthlyNoMonthLayout = null;
    target.activityOpenTheMonthlyAbout = null;
    target.acOpenTheMonthlyOpenedEndTime = null;

    // Each listener captures the target, so it is removed here before the saved view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
