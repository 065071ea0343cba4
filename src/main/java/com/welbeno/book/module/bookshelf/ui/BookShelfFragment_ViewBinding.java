/*
 * Binds a fragment's shelf layout to its fields. The constructor looks up eleven views in the
 * source view and stores them on the target. It also sets listeners on seven of them, and all
 * seven forward to the target's single onClick, which must tell clicks apart by the View it
 * receives. The binder keeps its own references to those seven so that unbind can detach their
 * listeners. unbind may run only once; a second call throws.
 */
package com.welbeno.book.module.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.loadmore.GridViewWithHeaderAndFooter;
import com.welbeno.book.R;

public class BookShelfFragment_ViewBinding<T extends BookShelfFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled and later cleared; it is null after unbind, and that null
   * is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The fragment's field is nulled separately in unbind, so the binder needs this reference of its
   * own to remove the listener afterwards.
   */
  private View titleHeadView;

  private View selAllView;

  private View editorView;

  private View delLayoutView;

  private View updownLayoutView;

  private View shareLayoutView;

  private View converLayoutView;

  /**
   * Must run on the main thread because it touches views. findRequiredView throws if an ID is
   * absent from source, and castView throws if the view is not of the given class; the quoted
   * string names the field and method so that error says which binding failed.
   */
  @UiThread
  public BookShelfFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fm_shelf_title_head, "field 'fmShelfTitleHead' and method 'onClick'");
    target.fmShelfTitleHead = Utils.castView(view, R.id.fm_shelf_title_head, "field 'fmShelfTitleHead'", ImageView.class);
    titleHeadView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener filters out clicks that follow too
    // closely on a previous one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_main_title_sel_all, "field 'acMainTitleSelAll' and method 'onClick'");
    target.acMainTitleSelAll = Utils.castView(view, R.id.ac_main_title_sel_all, "field 'acMainTitleSelAll'", TextView.class);
    selAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_main_title_editor, "field 'acMainTitleEditor' and method 'onClick'");
    target.acMainTitleEditor = Utils.castView(view, R.id.ac_main_title_editor, "field 'acMainTitleEditor'", TextView.class);
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept by the binder,
    // since unbind has no listener to detach from them.
    target.acMainTextSelBooks = Utils.findRequiredViewAsType(source, R.id.ac_main_text_sel_books, "field 'acMainTextSelBooks'", TextView.class);
    target.fmShelfTitleLayout = Utils.findRequiredViewAsType(source, R.id.fm_shelf_title_layout, "field 'fmShelfTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_shelf_del_layout, "field 'fmShelfDelLayout' and method 'onClick'");
    target.fmShelfDelLayout = Utils.castView(view, R.id.fm_shelf_del_layout, "field 'fmShelfDelLayout'", LinearLayout.class);
    delLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_shelf_updown_layout, "field 'fmShelfUpdownLayout' and method 'onClick'");
    target.fmShelfUpdownLayout = Utils.castView(view, R.id.fm_shelf_updown_layout, "field 'fmShelfUpdownLayout'", LinearLayout.class);
    updownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_shelf_share_layout, "field 'fmShelfShareLayout' and method 'onClick'");
    target.fmShelfShareLayout = Utils.castView(view, R.id.fm_shelf_share_layout, "field 'fmShelfShareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_shelf_conver_layout, "field 'fmShelfConverLayout' and method 'onClick'");
    target.fmShelfConverLayout = Utils.castView(view, R.id.fm_shelf_conver_layout, "field 'fmShelfConverLayout'", LinearLayout.class);
    converLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmShelfPtr = Utils.findRequiredViewAsType(source, R.id.fm_shelf_ptr, "field 'fmShelfPtr'", PtrClassicFrameLayout.class);
    target.fmShelfGv = Utils.findRequiredViewAsType(source, R.id.fm_shelf_gv, "field 'fmShelfGv'", GridViewWithHeaderAndFooter.class);
  }

  /**
   * A subclass that overrides unbind has to call this version, or these fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying target into a local first lets a second call fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines, fragment code that reads these fields sees null instead of views from a
    // layout that is gone.
    target.fmShelfTitleHead = null;
    target.acMainTitleSelAll = null;
    target.acMainTitleEditor = null;
    target.acMainTextSelBooks = null;
    target.fmShelfTitleLayout = null;
    target.fmShelfDelLayout = null;
    target.fmShelfUpdownLayout = null;
    target.fmShelfShareLayout = null;
    target.fmShelfConverLayout = null;
    target.fmShelfPtr = null;
    target.fmShelfGv = null;

    // Each listener is removed before its reference is dropped, which breaks the view-to-fragment
    // link the listeners created.
    titleHeadView.setOnClickListener(null);
    titleHeadView = null;
    selAllView.setOnClickListener(null);
    selAllView = null;
    editorView.setOnClickListener(null);
    editorView = null;
    delLayoutView.setOnClickListener(null);
    delLayoutView = null;
    updownLayoutView.setOnClickListener(null);
    updownLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    converLayoutView.setOnClickListener(null);
    converLayoutView = null;

    this.target = null;
  }
}
