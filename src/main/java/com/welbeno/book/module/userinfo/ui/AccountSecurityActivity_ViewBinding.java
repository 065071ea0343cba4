/*
 * Looks up the account-security screen's views by id in the given layout, stores them in the
 * activity's fields, and sends clicks on the back row and the three update rows to the activity's
 * single onClick(View). Every lookup happens in the constructor, so each id must exist in the
 * layout or construction fails with an error naming the field. The four clickable views are also
 * kept here so unbind() can detach their listeners. unbind() then clears all six injected fields
 * and the target, and may run only once per binding.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); unbind() treats a null value as
   * proof that the bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the three below are kept only so unbind() can remove each view's click
   * listener.
   */
  private View viewBack;

  private View viewUpdataPwd;

  private View viewUpdataEmail;

  private View viewUpdataPhone;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised for a missing id. Each clickable
    // view is found once and then cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ac_account_security_back, "field 'acAccountSecurityBack' and method 'onClick'");
    target.acAccountSecurityBack = Utils.castView(view, R.id.ac_account_security_back, "field 'acAccountSecurityBack'", LinearLayout.class);
    viewBack = view;
    // All four listeners call the same onClick, which must branch on the view id. The debouncing
    // base class drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_account_security_updata_pwd, "field 'acAccountSecurityUpdataPwd' and method 'onClick'");
    target.acAccountSecurityUpdataPwd = Utils.castView(view, R.id.ac_account_security_updata_pwd, "field 'acAccountSecurityUpdataPwd'", RelativeLayout.class);
    viewUpdataPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_account_security_updata_email, "field 'acAccountSecurityUpdataEmail' and method 'onClick'");
    target.acAccountSecurityUpdataEmail = Utils.castView(view, R.id.ac_account_security_updata_email, "field 'acAccountSecurityUpdataEmail'", RelativeLayout.class);
    viewUpdataEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_account_security_updata_phone, "field 'acAccountSecurityUpdataPhone' and method 'onClick'");
    target.acAccountSecurityUpdataPhone = Utils.castView(view, R.id.ac_account_security_updata_phone, "field 'acAccountSecurityUpdataPhone'", RelativeLayout.class);
    viewUpdataPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views only display data and have no listener, so unbind() just nulls their
    // fields.
    target.acAccountSecurityEmail = Utils.findRequiredViewAsType(source, R.id.ac_account_security_email, "field 'acAccountSecurityEmail'", TextView.class);
    target.acAccountSecurityPhone = Utils.findRequiredViewAsType(source, R.id.ac_account_security_phone, "field 'acAccountSecurityPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here instead of calling methods on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.acAccountSecurityBack = null;
    target.acAccountSecurityUpdataPwd = null;
    target.acAccountSecurityUpdataEmail = null;
    target.acAccountSecurityUpdataPhone = null;
    target.acAccountSecurityEmail = null;
    target.acAccountSecurityPhone = null;

    // Removing each listener drops the views' reference to the anonymous listeners, which hold the
    // activity, before the saved view is released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUpdataPwd.setOnClickListener(null);
    viewUpdataPwd = null;
    viewUpdataEmail.setOnClickListener(null);
    viewUpdataEmail = null;
    viewUpdataPhone.setOnClickListener(null);
    viewUpdataPhone = null;

    this.target = null;
  }
}
