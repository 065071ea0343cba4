/*
 * Binds the login screen's views to LoginActivity's fields with ButterKnife and sends the taps of
 * seven of them to the activity's single onClick. The constructor must run after the activity's
 * layout is set, since each lookup fails when its id is missing from source or has the wrong type.
 * unbind must be called once, after which the fields and click listeners are cleared.
 */
package com.welbeno.book.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

/**
 * Finds the views of LoginActivity and routes the clicks of its buttons to its onClick; unbind
 * reverses this.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Null once unbind has run; that is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the target's fields, so unbind can remove
   * their listeners after the target fields are cleared.
   */
  private View acLoginBtnBackView;

  private View acLoginBtLoginView;

  private View acLoginWychatView;

  private View acLoginQqView;

  private View acLoginSinaView;

  private View acLoginBtnRegisterView;

  private View acLoginForgetPwView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout missing any of these ids fails here, not at first use.
    view = Utils.findRequiredView(source, R.id.ac_login_btn_back, "field 'acLoginBtnBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the field type and the layout must
    // agree.
    target.acLoginBtnBack = Utils.castView(view, R.id.ac_login_btn_back, "field 'acLoginBtnBack'", ImageView.class);
    acLoginBtnBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another on any bound view
    // until the next frame, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same onClick, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    // The logo and the two text fields are bound without listeners, so they have no view field
    // here and unbind only nulls them on the target.
    target.logoId = Utils.findRequiredViewAsType(source, R.id.logo_id, "field 'logoId'", ImageView.class);
    target.acLoginEtUserName = Utils.findRequiredViewAsType(source, R.id.ac_login_et_user_name, "field 'acLoginEtUserName'", EditText.class);
    target.acLoginEtUserPw = Utils.findRequiredViewAsType(source, R.id.ac_login_et_user_pw, "field 'acLoginEtUserPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_login_bt_login, "field 'acLoginBtLogin' and method 'onClick'");
    target.acLoginBtLogin = Utils.castView(view, R.id.ac_login_bt_login, "field 'acLoginBtLogin'", Button.class);
    acLoginBtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_wychat, "field 'acLoginWychat' and method 'onClick'");
    target.acLoginWychat = Utils.castView(view, R.id.ac_login_wychat, "field 'acLoginWychat'", ImageView.class);
    acLoginWychatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_qq, "field 'acLoginQq' and method 'onClick'");
    target.acLoginQq = Utils.castView(view, R.id.ac_login_qq, "field 'acLoginQq'", ImageView.class);
    acLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_sina, "field 'acLoginSina' and method 'onClick'");
    target.acLoginSina = Utils.castView(view, R.id.ac_login_sina, "field 'acLoginSina'", ImageView.class);
    acLoginSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_btn_register, "field 'acLoginBtnRegister' and method 'onClick'");
    target.acLoginBtnRegister = Utils.castView(view, R.id.ac_login_btn_register, "field 'acLoginBtnRegister'", TextView.class);
    acLoginBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_forget_pw, "field 'acLoginForgetPw' and method 'onClick'");
    target.acLoginForgetPw = Utils.castView(view, R.id.ac_login_forget_pw, "field 'acLoginForgetPw'", TextView.class);
    acLoginForgetPwView = view;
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
    // A second unbind, or one after the target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acLoginBtnBack = null;
    target.logoId = null;
    target.acLoginEtUserName = null;
    target.acLoginEtUserPw = null;
    target.acLoginBtLogin = null;
    target.acLoginWychat = null;
    target.acLoginQq = null;
    target.acLoginSina = null;
    target.acLoginBtnRegister = null;
    target.acLoginForgetPw = null;

    // Listeners are removed so the views no longer hold the target through the anonymous listeners
    // after unbinding.
    acLoginBtnBackView.setOnClickListener(null);
    acLoginBtnBackView = null;
    acLoginBtLoginView.setOnClickListener(null);
    acLoginBtLoginView = null;
    acLoginWychatView.setOnClickListener(null);
    acLoginWychatView = null;
    acLoginQqView.setOnClickListener(null);
    acLoginQqView = null;
    acLoginSinaView.setOnClickListener(null);
    acLoginSinaView = null;
    acLoginBtnRegisterView.setOnClickListener(null);
    acLoginBtnRegisterView = null;
    acLoginForgetPwView.setOnClickListener(null);
    acLoginForgetPwView = null;

    // Cleared last; from here on a call to unbind throws.
    this.target = null;
  }
}
