/*
 * Binds UpdataPwdActivity's views: the constructor finds each required view by id, casts it to its
 * field type and stores it in the activity, and only the back and save views get debouncing click
 * listeners forwarding to onClick. The three password fields, editLayout and the root layout
 * activityUpdataPwd are looked up by type alone. unbind clears all seven fields, removes both
 * listeners and drops the target; a second call throws.
 */
package com.welbeno.book.module.userinfo.ui;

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

public class UpdataPwdActivity_ViewBinding<T extends UpdataPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners, which hold the captured target.
   */
  private View backView;

  private View sureView;

  @UiThread
  public UpdataPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, naming the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ac_updata_pwd_back, "field 'acUpdataPwdBack' and method 'onClick'");
    target.acUpdataPwdBack = Utils.castView(view, R.id.ac_updata_pwd_back, "field 'acUpdataPwdBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields have no click handler, so each is found and cast in a single call.
    target.acUpdataPwdOldPwd = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_old_pwd, "field 'acUpdataPwdOldPwd'", EditText.class);
    target.acUpdataPwdNewPwd = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_new_pwd, "field 'acUpdataPwdNewPwd'", EditText.class);
    target.acUpdataPwdNewPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_new_pwd_sure, "field 'acUpdataPwdNewPwdSure'", EditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_updata_pwd_sure, "field 'acUpdataPwdSure' and method 'onClick'");
    target.acUpdataPwdSure = Utils.castView(view, R.id.ac_updata_pwd_sure, "field 'acUpdataPwdSure'", Button.class);
    sureView = view;
    // The debouncing listener drops a click that comes while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityUpdataPwd = Utils.findRequiredViewAsType(source, R.id.activity_updata_pwd, "field 'activityUpdataPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and clearing twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acUpdataPwdBack = null;
    target.acUpdataPwdOldPwd = null;
    target.acUpdataPwdNewPwd = null;
    target.acUpdataPwdNewPwdSure = null;
    target.editLayout = null;
    target.acUpdataPwdSure = null;
    target.activityUpdataPwd = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Dropping target last makes any later unbind hit the check above.
    this.target = null;
  }
}
