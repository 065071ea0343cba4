/*
 * Binds the views of AuthLoginActivity's layout to its fields and routes the three clickable views
 * to its onClick, using ButterKnife's helpers. The constructor looks up each id in the source view
 * and casts it to the field's type. For the clickable views it also keeps the view in a private
 * field, so unbind can later detach its listener. unbind may run only once; it nulls every field
 * and listener so that neither the activity nor the views keep the other referenced.
 */
package com.welbeno.book.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class AuthLoginActivity_ViewBinding<T extends AuthLoginActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View registerView;

  private View relationshipView;

  @UiThread
  public AuthLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ac_auth_login_back, "field 'acAuthLoginBack' and method 'onClick'");
    target.acAuthLoginBack = Utils.castView(view, R.id.ac_auth_login_back, "field 'acAuthLoginBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acAuthLoginName = Utils.findRequiredViewAsType(source, R.id.ac_auth_login_name, "field 'acAuthLoginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_auth_login_register, "field 'acAuthLoginRegister' and method 'onClick'");
    target.acAuthLoginRegister = Utils.castView(view, R.id.ac_auth_login_register, "field 'acAuthLoginRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_auth_login_relationship, "field 'acAuthLoginRelationship' and method 'onClick'");
    target.acAuthLoginRelationship = Utils.castView(view, R.id.ac_auth_login_relationship, "field 'acAuthLoginRelationship'", Button.class);
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acAuthLoginHeadImg = Utils.findRequiredViewAsType(source, R.id.ac_auth_login_head_img, "field 'acAuthLoginHeadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acAuthLoginBack = null;
    target.acAuthLoginName = null;
    target.acAuthLoginRegister = null;
    target.acAuthLoginRelationship = null;
    target.acAuthLoginHeadImg = null;

    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;

    this.target = null;
  }
}
