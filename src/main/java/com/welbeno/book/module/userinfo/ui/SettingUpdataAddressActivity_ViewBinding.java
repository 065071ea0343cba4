/*
 * Connects SettingUpdataAddressActivity's two annotated fields and its no-argument onClick to the
 * inflated layout, in the same pattern as the settings binding. The constructor finds the back
 * row, casts it to LinearLayout, keeps it in backClickView and attaches a debouncing listener. The
 * listener calls target.onClick without passing the view, since only one id is clickable. The
 * RecyclerView is bound as a field only. unbind clears both fields, removes the listener through
 * backClickView and nulls target, so a second call throws.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class SettingUpdataAddressActivity_ViewBinding<T extends SettingUpdataAddressActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  @UiThread
  public SettingUpdataAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_setting_updata_address_back, "field 'acSettingUpdataAddressBack' and method 'onClick'");
    target.acSettingUpdataAddressBack = Utils.castView(view, R.id.ac_setting_updata_address_back, "field 'acSettingUpdataAddressBack'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acSettingUpdataAddressRv = Utils.findRequiredViewAsType(source, R.id.ac_setting_updata_address_rv, "field 'acSettingUpdataAddressRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acSettingUpdataAddressBack = null;
    target.acSettingUpdataAddressRv = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
