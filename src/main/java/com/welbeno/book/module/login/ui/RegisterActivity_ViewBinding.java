/*
 * Connects RegisterActivity's fields to the layout's views and routes clicks on three views to its
 * onClick. The constructor looks up each required view, stores it in the target and gives the
 * clickable ones a DebouncingOnClickListener, which filters out clicks repeated in quick
 * succession. The same views are kept so that unbind can remove the listeners, null each bound
 * field and drop the target. A second unbind then throws.
 */
package com.welbeno.book.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that it already ran.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View sendCodeListenerView;

  private View sureListenerView;

  private View backListenerView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails when the id is missing from the inflated layout or the view has another type, so a
    // layout change shows up at binding time.
    target.acRegisterUserName = Utils.findRequiredViewAsType(source, R.id.ac_register_user_name, "field 'acRegisterUserName'", EditText.class);
    target.acRegisterUserCode = Utils.findRequiredViewAsType(source, R.id.ac_register_user_code, "field 'acRegisterUserCode'", EditText.class);
    View view;
    // The send-code view is both a field and a click target, so it is looked up once as a View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.ac_register_send_code, "field 'acRegisterSendCode' and method 'onClick'");
    target.acRegisterSendCode = Utils.castView(view, R.id.ac_register_send_code, "field 'acRegisterSendCode'", TextView.class);
    sendCodeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.acRegisterUserPwd = Utils.findRequiredViewAsType(source, R.id.ac_register_user_pwd, "field 'acRegisterUserPwd'", EditText.class);
    target.acRegisterUserPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_register_user_pwd_sure, "field 'acRegisterUserPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_register_btn_sure, "field 'acRegisterBtnSure' and method 'onClick'");
    target.acRegisterBtnSure = Utils.castView(view, R.id.ac_register_btn_sure, "field 'acRegisterBtnSure'", Button.class);
    sureListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back view gets a listener but no field, since RegisterActivity declares none for it.
    view = Utils.findRequiredView(source, R.id.ac_register_back, "method 'onClick'");
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking first makes a second call fail before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acRegisterUserName = null;
    target.acRegisterUserCode = null;
    target.acRegisterSendCode = null;
    target.acRegisterUserPwd = null;
    target.acRegisterUserPwdSure = null;
    target.acRegisterBtnSure = null;

    // Removing the listeners stops the views from holding callbacks that capture the activity.
    sendCodeListenerView.setOnClickListener(null);
    sendCodeListenerView = null;
    sureListenerView.setOnClickListener(null);
    sureListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;

    this.target = null;
  }
}
