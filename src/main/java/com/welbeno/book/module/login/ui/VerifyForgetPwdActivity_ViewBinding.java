/*
 * Connects the activity's fields to views in the inflated layout and routes three views' clicks to
 * its onClick. The constructor looks up each view by id and fails if a view is missing or has the
 * wrong type. Each click goes through a DebouncingOnClickListener, which filters rapid repeated
 * clicks. unbind reverses all of this, and it must run at most once.
 */
package com.welbeno.book.module.login.ui;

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

public class VerifyForgetPwdActivity_ViewBinding<T extends VerifyForgetPwdActivity> implements Unbinder {
  protected T target;

  private View sendCodeView;

  private View nextView;

  private View backView;

  @UiThread
  public VerifyForgetPwdActivity_ViewBinding(final T target, View source) {
    // The target is kept so that unbind can clear the fields it filled.
    this.target = target;

    target.acVerifyForgetPwdUserName = Utils.findRequiredViewAsType(source, R.id.ac_verify_forget_pwd_user_name, "field 'acVerifyForgetPwdUserName'", EditText.class);
    target.acVerifyForgetPwdCode = Utils.findRequiredViewAsType(source, R.id.ac_verify_forget_pwd_code, "field 'acVerifyForgetPwdCode'", EditText.class);
    View view;
    // One local variable is reused for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.ac_verify_forget_pwd_send_code, "field 'acVerifyForgetPwdSendCode' and method 'onClick'");
    target.acVerifyForgetPwdSendCode = Utils.castView(view, R.id.ac_verify_forget_pwd_send_code, "field 'acVerifyForgetPwdSendCode'", TextView.class);
    // The clickable views are stored so that unbind can remove their listeners.
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_verify_forget_pwd_next, "field 'acVerifyForgetPwdNext' and method 'onClick'");
    target.acVerifyForgetPwdNext = Utils.castView(view, R.id.ac_verify_forget_pwd_next, "field 'acVerifyForgetPwdNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_verify_forget_pwd_back, "field 'acVerifyForgetPwdBack' and method 'onClick'");
    target.acVerifyForgetPwdBack = Utils.castView(view, R.id.ac_verify_forget_pwd_back, "field 'acVerifyForgetPwdBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.acVerifyForgetPwdUserName = null;
    target.acVerifyForgetPwdCode = null;
    target.acVerifyForgetPwdSendCode = null;
    target.acVerifyForgetPwdNext = null;
    target.acVerifyForgetPwdBack = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
