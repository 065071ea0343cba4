/*
 * Binds the About screen's back layout to its field and routes taps on it to onClick. The
 * constructor finds the view, casts and stores it, keeps a private reference, and installs a
 * listener. unbind removes that listener and clears both references.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ac_ahout_back, "field 'acAhoutBack' and method 'onClick'");
    target.acAhoutBack = Utils.castView(view, R.id.ac_ahout_back, "field 'acAhoutBack'", LinearLayout.class);
    // The view is kept here so unbind can remove its listener even after the target field has been
    // nulled.
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acAhoutBack = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // activity reachable through the view.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
