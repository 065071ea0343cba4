/*
 * Binds WelcomeActivity's pager, indicator and button from a view tree and routes button clicks to
 * onClick, and unbind undoes all of it. The constructor is marked for the UI thread and must run
 * before the fields are used, and unbind can succeed only once.
 */
package com.welbeno.book.module.launch.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.acWelcomeVp = Utils.findRequiredViewAsType(source, R.id.ac_welcome_vp, "field 'acWelcomeVp'", ViewPager.class);
    target.acWelcomeIndicator = Utils.findRequiredViewAsType(source, R.id.ac_welcome_indicator, "field 'acWelcomeIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.ac_welcome_btn, "field 'acWelcomeBtn' and method 'onClick'");
    target.acWelcomeBtn = Utils.castView(view, R.id.ac_welcome_btn, "field 'acWelcomeBtn'", Button.class);
    // The button view is kept so unbind can detach its listener.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acWelcomeVp = null;
    target.acWelcomeIndicator = null;
    target.acWelcomeBtn = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
