/*
 * Wires the six row views of a DisRankAdapter.ItemHolder to their layout ids and clears them again
 * on unbind, as a ButterKnife Unbinder.
 */
package com.welbeno.book.module.discovered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class DisRankAdapter$ItemHolder_ViewBinding<T extends DisRankAdapter.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source by id and casts the view to the given class. ButterKnife's Utils
   * throws if the view is absent or of another type, and names the field from the quoted text, so
   * a row layout missing any of these ids fails as soon as the holder is built.
   */
  @UiThread
  public DisRankAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemDisRankBookImg = Utils.findRequiredViewAsType(source, R.id.item_dis_rank_book_img, "field 'itemDisRankBookImg'", ImageView.class);
    target.itemDisRankSoundType = Utils.findRequiredViewAsType(source, R.id.item_dis_rank_sound_type, "field 'itemDisRankSoundType'", ImageView.class);
    target.itemDisRankBookName = Utils.findRequiredViewAsType(source, R.id.item_dis_rank_book_name, "field 'itemDisRankBookName'", TextView.class);
    target.itemDisRankAuther = Utils.findRequiredViewAsType(source, R.id.item_dis_rank_auther, "field 'itemDisRankAuther'", TextView.class);
    target.itemDisRankBookType = Utils.findRequiredViewAsType(source, R.id.item_dis_rank_book_type, "field 'itemDisRankBookType'", TextView.class);
    target.itemDisRankBookDec = Utils.findRequiredViewAsType(source, R.id.item_dis_rank_book_dec, "field 'itemDisRankBookDec'", TextView.class);
  }

  /**
   * Nulling each field drops the row views. target is cleared last, so a second call finds null
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDisRankBookImg = null;
    target.itemDisRankSoundType = null;
    target.itemDisRankBookName = null;
    target.itemDisRankAuther = null;
    target.itemDisRankBookType = null;
    target.itemDisRankBookDec = null;

    this.target = null;
  }
}
