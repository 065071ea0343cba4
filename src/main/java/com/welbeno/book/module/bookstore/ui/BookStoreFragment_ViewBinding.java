/*
 * Connects BookStoreFragment to its inflated layout. The constructor looks up fourteen views by
 * id, casts each to the type of its field and stores it in the fragment. Nine of them also get a
 * click listener that forwards to the fragment's onClick. Those nine views are also kept in
 * private fields, so unbind can later remove their listeners, null every bound field in the
 * fragment and drop the target. The constructor expects a layout containing every id, and unbind
 * may run only once.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;
import com.jude.rollviewpager.RollPagerView;

public class BookStoreFragment_ViewBinding<T extends BookStoreFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  protected T target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can detach its listener after the
   * fragment's own fields are nulled.
   */
  private View newbookView;

  private View freereadView;

  private View knowlegeView;

  private View newsView;

  private View recommendMoreView;

  private View soundMoreView;

  private View newsMoreView;

  private View titleHeadView;

  private View titleHeadSearchView;

  @UiThread
  public BookStoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the layout lacks the id or the view has a different type; the string is used only for that
    // message.
    target.fmStoreRooler = Utils.findRequiredViewAsType(source, R.id.fm_store_rooler, "field 'fmStoreRooler'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.fm_store_logo_newbook, "field 'fmStoreLogoNewbook' and method 'onClick'");
    target.fmStoreLogoNewbook = Utils.castView(view, R.id.fm_store_logo_newbook, "field 'fmStoreLogoNewbook'", LinearLayout.class);
    newbookView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a reset it posts runs
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the fragment's switch on view.getId() chooses the
        // action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_store_logo_freeread, "field 'fmStoreLogoFreeread' and method 'onClick'");
    target.fmStoreLogoFreeread = Utils.castView(view, R.id.fm_store_logo_freeread, "field 'fmStoreLogoFreeread'", LinearLayout.class);
    freereadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_store_logo_knowlege, "field 'fmStoreLogoKnowlege' and method 'onClick'");
    target.fmStoreLogoKnowlege = Utils.castView(view, R.id.fm_store_logo_knowlege, "field 'fmStoreLogoKnowlege'", LinearLayout.class);
    knowlegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_store_logo_news, "field 'fmStoreLogoNews' and method 'onClick'");
    target.fmStoreLogoNews = Utils.castView(view, R.id.fm_store_logo_news, "field 'fmStoreLogoNews'", LinearLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_store_recommend_more, "field 'fmStoreRecommendMore' and method 'onClick'");
    target.fmStoreRecommendMore = Utils.castView(view, R.id.fm_store_recommend_more, "field 'fmStoreRecommendMore'", RelativeLayout.class);
    recommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerViews and the title layout are only stored; no listener is set on them here.
    target.inFmBookstoreRecommendRv = Utils.findRequiredViewAsType(source, R.id.in_fm_bookstore_recommend_rv, "field 'inFmBookstoreRecommendRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_store_sound_more, "field 'fmStoreSoundMore' and method 'onClick'");
    target.fmStoreSoundMore = Utils.castView(view, R.id.fm_store_sound_more, "field 'fmStoreSoundMore'", RelativeLayout.class);
    soundMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inFmBookstoreSoundRv = Utils.findRequiredViewAsType(source, R.id.in_fm_bookstore_sound_rv, "field 'inFmBookstoreSoundRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_store_news_more, "field 'fmStoreNewsMore' and method 'onClick'");
    target.fmStoreNewsMore = Utils.castView(view, R.id.fm_store_news_more, "field 'fmStoreNewsMore'", RelativeLayout.class);
    newsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inFmBookstoreNewsRv = Utils.findRequiredViewAsType(source, R.id.in_fm_bookstore_news_rv, "field 'inFmBookstoreNewsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_store_title_head, "field 'fmStoreTitleHead' and method 'onClick'");
    target.fmStoreTitleHead = Utils.castView(view, R.id.fm_store_title_head, "field 'fmStoreTitleHead'", ImageView.class);
    titleHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmStoreTitleLayout = Utils.findRequiredViewAsType(source, R.id.fm_store_title_layout, "field 'fmStoreTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_store_title_head_search, "field 'fmStoreTitleHeadSearch' and method 'onClick'");
    target.fmStoreTitleHeadSearch = Utils.castView(view, R.id.fm_store_title_head_search, "field 'fmStoreTitleHeadSearch'", TextView.class);
    titleHeadSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all fourteen fields the constructor set, so the fragment no longer refers to the
    // released view tree.
    target.fmStoreRooler = null;
    target.fmStoreLogoNewbook = null;
    target.fmStoreLogoFreeread = null;
    target.fmStoreLogoKnowlege = null;
    target.fmStoreLogoNews = null;
    target.fmStoreRecommendMore = null;
    target.inFmBookstoreRecommendRv = null;
    target.fmStoreSoundMore = null;
    target.inFmBookstoreSoundRv = null;
    target.fmStoreNewsMore = null;
    target.inFmBookstoreNewsRv = null;
    target.fmStoreTitleHead = null;
    target.fmStoreTitleLayout = null;
    target.fmStoreTitleHeadSearch = null;

    // Each listener captures target, so removing them keeps the views from holding the fragment
    // reachable.
    newbookView.setOnClickListener(null);
    newbookView = null;
    freereadView.setOnClickListener(null);
    freereadView = null;
    knowlegeView.setOnClickListener(null);
    knowlegeView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    recommendMoreView.setOnClickListener(null);
    recommendMoreView = null;
    soundMoreView.setOnClickListener(null);
    soundMoreView = null;
    newsMoreView.setOnClickListener(null);
    newsMoreView = null;
    titleHeadView.setOnClickListener(null);
    titleHeadView = null;
    titleHeadSearchView.setOnClickListener(null);
    titleHeadSearchView = null;

    this.target = null;
  }
}
