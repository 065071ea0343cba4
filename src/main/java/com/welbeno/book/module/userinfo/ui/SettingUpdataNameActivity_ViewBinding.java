/*
 * Wires SettingUpdataNameActivity to its layout: the constructor looks up each view by id in
 * source, casts it and stores it in the activity's fields, and routes clicks on the back and
 * confirm views to the activity's onClick. unbind undoes this by clearing the fields, removing
 * both click listeners and dropping the target, after which a second unbind throws.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class SettingUpdataNameActivity_ViewBinding<T extends SettingUpdataNameActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View backView;

  private View sureView;

  @UiThread
  public SettingUpdataNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ac_setting_updata_name_back, "field 'acSettingUpdataNameBack' and method 'onClick'");
    target.acSettingUpdataNameBack = Utils.castView(view, R.id.ac_setting_updata_name_back, "field 'acSettingUpdataNameBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_updata_name_sure, "field 'acSettingUpdataNameSure' and method 'onClick'");
    target.acSettingUpdataNameSure = Utils.castView(view, R.id.ac_setting_updata_name_sure, "field 'acSettingUpdataNameSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field has no click handler, so it is only looked up and cast.
    target.acSettingUpdataNameEt = Utils.findRequiredViewAsType(source, R.id.ac_setting_updata_name_et, "field 'acSettingUpdataNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acSettingUpdataNameBack = null;
    target.acSettingUpdataNameSure = null;
    target.acSettingUpdataNameEt = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
