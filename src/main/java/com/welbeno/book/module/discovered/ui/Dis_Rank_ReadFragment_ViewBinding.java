/*
 * Binds Dis_Rank_ReadFragment's RecyclerView and pull-to-refresh layout by id and clears both on
 * unbind.
 */
package com.welbeno.book.module.discovered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class Dis_Rank_ReadFragment_ViewBinding<T extends Dis_Rank_ReadFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Dis_Rank_ReadFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, so the
    // fragment's fields are never left null after binding.
    target.fmDisRankReadRv = Utils.findRequiredViewAsType(source, R.id.fm_dis_rank_read_rv, "field 'fmDisRankReadRv'", RecyclerView.class);
    target.fmDisRankReadPtr = Utils.findRequiredViewAsType(source, R.id.fm_dis_rank_read_ptr, "field 'fmDisRankReadPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmDisRankReadRv = null;
    target.fmDisRankReadPtr = null;

    this.target = null;
  }
}
