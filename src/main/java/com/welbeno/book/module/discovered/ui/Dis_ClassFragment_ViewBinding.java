/*
 * Binds Dis_ClassFragment's grid RecyclerView by id and clears it on unbind; a second unbind
 * throws IllegalStateException.
 */
package com.welbeno.book.module.discovered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class Dis_ClassFragment_ViewBinding<T extends Dis_ClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Dis_ClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if source lacks the id or the view there is not a RecyclerView.
    target.fmDisClassRv = Utils.findRequiredViewAsType(source, R.id.fm_dis_class_rv, "field 'fmDisClassRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmDisClassRv = null;

    this.target = null;
  }
}
