/*
 * Connects AuthRelatesLoginActivity's back layout, two text fields and confirm button to its
 * fields, and wires the back and confirm views to its onClick. Only those two clickable views are
 * kept privately, because unbind has to remove their listeners; the plain text fields only need
 * their target fields cleared. The constructor must run on the UI thread, and unbind may run only
 * once.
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

public class AuthRelatesLoginActivity_ViewBinding<T extends AuthRelatesLoginActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View sureView;

  @UiThread
  public AuthRelatesLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same id is first found as a plain View and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ac_auth_login_back, "field 'acAuthLoginBack' and method 'onClick'");
    target.acAuthLoginBack = Utils.castView(view, R.id.ac_auth_login_back, "field 'acAuthLoginBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acAuthRelatesLoginName = Utils.findRequiredViewAsType(source, R.id.ac_auth_relates_login_name, "field 'acAuthRelatesLoginName'", EditText.class);
    target.acAuthRelatesLoginPwd = Utils.findRequiredViewAsType(source, R.id.ac_auth_relates_login_pwd, "field 'acAuthRelatesLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_auth_relates_login_sure, "field 'acAuthRelatesLoginSure' and method 'onClick'");
    target.acAuthRelatesLoginSure = Utils.castView(view, R.id.ac_auth_relates_login_sure, "field 'acAuthRelatesLoginSure'", Button.class);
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
    // Throws on a repeat call, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acAuthLoginBack = null;
    target.acAuthRelatesLoginName = null;
    target.acAuthRelatesLoginPwd = null;
    target.acAuthRelatesLoginSure = null;

    // Dropping the listeners releases the anonymous classes that hold target.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
