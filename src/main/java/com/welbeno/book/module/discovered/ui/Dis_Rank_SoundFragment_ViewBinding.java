/*
 * Finds the fragment's RecyclerView and pull-to-refresh layout in the given root view by id and
 * stores them in its fields, failing if either view is missing or has the wrong type. unbind sets
 * both fields and the target back to null.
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

public class Dis_Rank_SoundFragment_ViewBinding<T extends Dis_Rank_SoundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Dis_Rank_SoundFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fmDisRankSoundRv = Utils.findRequiredViewAsType(source, R.id.fm_dis_rank_sound_rv, "field 'fmDisRankSoundRv'", RecyclerView.class);
    target.fmDisRankSoundPtr = Utils.findRequiredViewAsType(source, R.id.fm_dis_rank_sound_ptr, "field 'fmDisRankSoundPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmDisRankSoundRv = null;
    target.fmDisRankSoundPtr = null;

    this.target = null;
  }
}
