/*
 * Binds PayTheMonthlyActivity's back, month and year rows to its fields and to its single
 * onClick(View) method. Each view is looked up by id in the source view, cast to its field type,
 * saved, and given a debouncing listener. unbind later clears the fields, removes the three
 * listeners and releases the target, and it throws if called twice.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class PayTheMonthlyActivity_ViewBinding<T extends PayTheMonthlyActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View payMonthView;

  private View payYearView;

  @UiThread
  public PayTheMonthlyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_pay_the_monthly_back, "field 'acPayTheMonthlyBack' and method 'onClick'");
    target.acPayTheMonthlyBack = Utils.castView(view, R.id.ac_pay_the_monthly_back, "field 'acPayTheMonthlyBack'", LinearLayout.class);
    backView = view;
    // Unlike the other two screens, the back row here passes the clicked view, since the activity
    // handles back inside the same id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pay_the_monthly_pay_month, "field 'acPayTheMonthlyPayMonth' and method 'onClick'");
    target.acPayTheMonthlyPayMonth = Utils.castView(view, R.id.ac_pay_the_monthly_pay_month, "field 'acPayTheMonthlyPayMonth'", RelativeLayout.class);
    payMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pay_the_monthly_pay_year, "field 'acPayTheMonthlyPayYear' and method 'onClick'");
    target.acPayTheMonthlyPayYear = Utils.castView(view, R.id.ac_pay_the_monthly_pay_year, "field 'acPayTheMonthlyPayYear'", RelativeLayout.class);
    payYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acPayTheMonthlyBack = null;
    target.acPayTheMonthlyPayMonth = null;
    target.acPayTheMonthlyPayYear = null;

    // The saved views are needed here because the activity's fields were just cleared, and
    // removing the listeners releases the target they capture.
    backView.setOnClickListener(null);
    backView = null;
    payMonthView.setOnClickListener(null);
    payMonthView = null;
    payYearView.setOnClickListener(null);
    payYearView = null;

    this.target = null;
  }
}
