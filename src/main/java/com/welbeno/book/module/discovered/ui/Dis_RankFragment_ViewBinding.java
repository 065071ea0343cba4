/*
 * Binds Dis_RankFragment's TabLayout and ViewPager by id and clears both on unbind. unbind nulls
 * target at its end, so a second call throws IllegalStateException.
 */
package com.welbeno.book.module.discovered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class Dis_RankFragment_ViewBinding<T extends Dis_RankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Dis_RankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, and the
    // text names the field in that error.
    target.fmDisRankTablayout = Utils.findRequiredViewAsType(source, R.id.fm_dis_rank_tablayout, "field 'fmDisRankTablayout'", TabLayout.class);
    target.fmDisRankVp = Utils.findRequiredViewAsType(source, R.id.fm_dis_rank_vp, "field 'fmDisRankVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmDisRankTablayout = null;
    target.fmDisRankVp = null;

    this.target = null;
  }
}
