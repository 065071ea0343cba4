/*
 * Wires the views of BookDetailActivity's layout into the activity's fields, sends clicks on nine
 * of them to the activity's single onClick(View) handler, and later undoes that wiring. The
 * constructor runs once on the UI thread. It looks up each view by id in source and casts it into
 * a target field. For each clickable view it also keeps the view and attaches a debouncing
 * listener. unbind() must follow construction and may run only once: it nulls the target's fields,
 * detaches the kept listeners and clears target, so a second call throws.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class BookDetailActivity_ViewBinding<T extends BookDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here as a plain View so unbind() can remove its listener after the
   * matching target fields have already been nulled.
   */
  private View btnBackView;

  private View tryReadView;

  private View btnBuyView;

  private View shareView;

  private View downloadView;

  private View collectView;

  private View checkAllCommentView;

  private View backView;

  private View commentAllView;

  @UiThread
  public BookDetailActivity_ViewBinding(final T target, View source) {
    // The Utils lookups below fail if an id is absent from source or the view is not the requested
    // class; the quoted description names the field or method in that error.
    this.target = target;

    View view;
    // The shared local view is reused for every view that needs both a field and a listener: it is
    // found once, cast into the field, then stored and given the listener.
    view = Utils.findRequiredView(source, R.id.ac_book_detail_btn_back, "field 'acBookDetailBtnBack' and method 'onClick'");
    target.acBookDetailBtnBack = Utils.castView(view, R.id.ac_book_detail_btn_back, "field 'acBookDetailBtnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener runs doClick only if no other debounced click has fired since its
    // re-enable was posted to the main thread, so a fast double tap reaches onClick once. The
    // clicked view itself is passed on, so the activity's onClick(View) must tell all nine sources
    // apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this class,
    // because unbind() has no listener to detach from them.
    target.acBookDetailImageBook = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_image_book, "field 'acBookDetailImageBook'", ImageView.class);
    target.acBookDetailBookName = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_book_name, "field 'acBookDetailBookName'", TextView.class);
    target.acBookDetailRatingbar = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_ratingbar, "field 'acBookDetailRatingbar'", RatingBar.class);
    target.acBookDetailAuther = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_auther, "field 'acBookDetailAuther'", TextView.class);
    target.acBookDetailBookType = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_book_type, "field 'acBookDetailBookType'", TextView.class);
    target.acBookDetailReadPoint = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_read_point, "field 'acBookDetailReadPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_book_detail_try_read, "field 'acBookDetailTryRead' and method 'onClick'");
    target.acBookDetailTryRead = Utils.castView(view, R.id.ac_book_detail_try_read, "field 'acBookDetailTryRead'", Button.class);
    tryReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_book_detail_btn_buy, "field 'acBookDetailBtnBuy' and method 'onClick'");
    target.acBookDetailBtnBuy = Utils.castView(view, R.id.ac_book_detail_btn_buy, "field 'acBookDetailBtnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_book_detail_share, "field 'acBookDetailShare' and method 'onClick'");
    target.acBookDetailShare = Utils.castView(view, R.id.ac_book_detail_share, "field 'acBookDetailShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_book_detail_download, "field 'acBookDetailDownload' and method 'onClick'");
    target.acBookDetailDownload = Utils.castView(view, R.id.ac_book_detail_download, "field 'acBookDetailDownload'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_book_detail_collect, "field 'acBookDetailCollect' and method 'onClick'");
    target.acBookDetailCollect = Utils.castView(view, R.id.ac_book_detail_collect, "field 'acBookDetailCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBookDetailProfile = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_profile, "field 'acBookDetailProfile'", TextView.class);
    target.acBookDetailCommentRv = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_comment_rv, "field 'acBookDetailCommentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_book_detail_check_all_comment, "field 'acBookDetailCheckAllComment' and method 'onClick'");
    target.acBookDetailCheckAllComment = Utils.castView(view, R.id.ac_book_detail_check_all_comment, "field 'acBookDetailCheckAllComment'", Button.class);
    checkAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBookDetailMayLiveRv = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_may_live_rv, "field 'acBookDetailMayLiveRv'", RecyclerView.class);
    target.acBookDetailCollectImg = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_collect_img, "field 'acBookDetailCollectImg'", ImageView.class);
    target.acBookDetailCollectTv = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_collect_tv, "field 'acBookDetailCollectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_book_detail_back, "field 'acBookDetailBack' and method 'onClick'");
    target.acBookDetailBack = Utils.castView(view, R.id.ac_book_detail_back, "field 'acBookDetailBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBookDetailMayLiveNoComment = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_may_live_no_comment, "field 'acBookDetailMayLiveNoComment'", LinearLayout.class);
    target.acBookDetailBookSize = Utils.findRequiredViewAsType(source, R.id.ac_book_detail_book_size, "field 'acBookDetailBookSize'", TextView.class);
    // This view has a click handler but no field in the activity, so commentAllView is the only
    // reference to it, and the lookup description names only the method.
    view = Utils.findRequiredView(source, R.id.ac_book_detail_comment_all, "method 'onClick'");
    commentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; throwing here stops the listener fields below from
    // being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the layout's views, so they can be
    // collected even if the activity object lives longer than its layout.
    target.acBookDetailBtnBack = null;
    target.acBookDetailImageBook = null;
    target.acBookDetailBookName = null;
    target.acBookDetailRatingbar = null;
    target.acBookDetailAuther = null;
    target.acBookDetailBookType = null;
    target.acBookDetailReadPoint = null;
    target.acBookDetailTryRead = null;
    target.acBookDetailBtnBuy = null;
    target.acBookDetailShare = null;
    target.acBookDetailDownload = null;
    target.acBookDetailCollect = null;
    target.acBookDetailProfile = null;
    target.acBookDetailCommentRv = null;
    target.acBookDetailCheckAllComment = null;
    target.acBookDetailMayLiveRv = null;
    target.acBookDetailCollectImg = null;
    target.acBookDetailCollectTv = null;
    target.acBookDetailBack = null;
    target.acBookDetailMayLiveNoComment = null;
    target.acBookDetailBookSize = null;

    // Each listener captured target, so removing it stops the view from reaching the activity.
    // This must happen here because these fields are the last references this class has to those
    // views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tryReadView.setOnClickListener(null);
    tryReadView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    checkAllCommentView.setOnClickListener(null);
    checkAllCommentView = null;
    backView.setOnClickListener(null);
    backView = null;
    commentAllView.setOnClickListener(null);
    commentAllView = null;

    // Cleared last, after every use of target above; this null is what the check at the start of a
    // repeated call detects.
    this.target = null;
  }
}
