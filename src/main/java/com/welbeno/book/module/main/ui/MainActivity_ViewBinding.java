/*
 * Fills MainActivity's six view fields with views looked up by id in a source view, and sets them
 * to null again on unbind. Each lookup uses findRequiredViewAsType, which throws when a view is
 * missing or has another type. The constructor must run before unbind.
 */
package com.welbeno.book.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it is non-null only between the two.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.acMainTabShelf = Utils.findRequiredViewAsType(source, R.id.ac_main_tab_shelf, "field 'acMainTabShelf'", RadioButton.class);
    target.acMainTabStore = Utils.findRequiredViewAsType(source, R.id.ac_main_tab_store, "field 'acMainTabStore'", RadioButton.class);
    target.acMainTabDiscovered = Utils.findRequiredViewAsType(source, R.id.ac_main_tab_discovered, "field 'acMainTabDiscovered'", RadioButton.class);
    target.acMainTab = Utils.findRequiredViewAsType(source, R.id.ac_main_tab, "field 'acMainTab'", RadioGroup.class);
    target.acMainContent = Utils.findRequiredViewAsType(source, R.id.ac_main_content, "field 'acMainContent'", FrameLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once and touches no
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acMainTabShelf = null;
    target.acMainTabStore = null;
    target.acMainTabDiscovered = null;
    target.acMainTab = null;
    target.acMainContent = null;
    target.activityMain = null;

    this.target = null;
  }
}
