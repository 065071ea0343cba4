package com.welbeno.book.module.discovered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

/**
 * Connects DiscoveredFragment's fields to views in the given root and sends clicks on the avatar
 * and the search icon to the fragment's onClick. The two clickable views are also kept in this
 * class's own fields, because unbind must remove their listeners after the fragment's fields have
 * been cleared. Each lookup fails if the id is missing or the view has the wrong type. unbind
 * clears every field and the target, so a second call throws IllegalStateException.
 */
public class DiscoveredFragment_ViewBinding<T extends DiscoveredFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set on this view.
   */
  private View titleHeadView;

  private View searchImgView;

  @UiThread
  public DiscoveredFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fm_dis_title_head, "field 'fmDisTitleHead' and method 'onClick'");
    target.fmDisTitleHead = Utils.castView(view, R.id.fm_dis_title_head, "field 'fmDisTitleHead'", ImageView.class);
    titleHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_dis_title_search_img, "field 'fmDisTitleSearchImg' and method 'onClick'");
    target.fmDisTitleSearchImg = Utils.castView(view, R.id.fm_dis_title_search_img, "field 'fmDisTitleSearchImg'", ImageView.class);
    searchImgView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views have no click handler and are only looked up and cast.
    target.fmDisTopTabClass = Utils.findRequiredViewAsType(source, R.id.fm_dis_top_tab_class, "field 'fmDisTopTabClass'", RadioButton.class);
    target.fmDisTopTabRank = Utils.findRequiredViewAsType(source, R.id.fm_dis_top_tab_rank, "field 'fmDisTopTabRank'", RadioButton.class);
    target.fmDisTopTabRg = Utils.findRequiredViewAsType(source, R.id.fm_dis_top_tab_rg, "field 'fmDisTopTabRg'", RadioGroup.class);
    target.fmDisTopTab = Utils.findRequiredViewAsType(source, R.id.fm_dis_top_tab, "field 'fmDisTopTab'", LinearLayout.class);
    target.fmDisTitleLayout = Utils.findRequiredViewAsType(source, R.id.fm_dis_title_layout, "field 'fmDisTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so the call fails before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmDisTitleHead = null;
    target.fmDisTitleSearchImg = null;
    target.fmDisTopTabClass = null;
    target.fmDisTopTabRank = null;
    target.fmDisTopTabRg = null;
    target.fmDisTopTab = null;
    target.fmDisTitleLayout = null;

    // Removing the listeners drops their references to the fragment held through target.
    this.titleHeadView.setOnClickListener(null);
    this.titleHeadView = null;

    this.searchImgView.setOnClickListener(null);
    this.searchImgView = null;

    this.target = null;
  }
}
