/*
 * Attaches ForgetPwdActivity's back layout, two password fields and confirm button to its fields,
 * and sends clicks on the back and confirm views to its onClick. The back and confirm views are
 * also kept here so unbind can clear their listeners. unbind then nulls the activity's fields and
 * its own target, and a second call throws.
 */
package com.welbeno.book.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View sureView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_forget_pwd_back, "field 'activityForgetPwdBack' and method 'onClick'");
    target.activityForgetPwdBack = Utils.castView(view, R.id.activity_forget_pwd_back, "field 'activityForgetPwdBack'", LinearLayout.class);
    backView = view;
    // Each listener captures target and passes the clicked view on, so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both password fields are required too; a layout lacking either makes findRequiredViewAsType
    // throw.
    target.acForgetPwdPwd = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_pwd, "field 'acForgetPwdPwd'", EditText.class);
    target.acForgetPwdPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_pwd_sure, "field 'acForgetPwdPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_forget_pwd_sure, "field 'acForgetPwdSure' and method 'onClick'");
    target.acForgetPwdSure = Utils.castView(view, R.id.ac_forget_pwd_sure, "field 'acForgetPwdSure'", Button.class);
    sureView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityForgetPwdBack = null;
    target.acForgetPwdPwd = null;
    target.acForgetPwdPwdSure = null;
    target.acForgetPwdSure = null;

    // Removing the listeners before dropping the view references stops the views from keeping the
    // listener and its target.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
