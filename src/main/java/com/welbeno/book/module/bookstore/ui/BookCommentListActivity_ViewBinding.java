/*
 * Binds this activity's annotated view fields by resource id and routes clicks on the back,
 * send-comment and check-all views to its onClick. The constructor finds each required view under
 * source, casts it to the field's type, assigns it to the target's fields and keeps the three
 * clickable views so unbind can clear their listeners. unbind reverses everything once: it nulls
 * the fields, removes the listeners and forgets the target, and a second call throws.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

/**
 * T lets the same binding serve subclasses of the activity, since only its fields and onClick are
 * touched.
 */
public class BookCommentListActivity_ViewBinding<T extends BookCommentListActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View sendCommentLayoutView;

  private View checkAllCommentView;

  @UiThread
  public BookCommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed or removed id surfaces here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ac_book_comment_list_back, "field 'acBookCommentListBack' and method 'onClick'");
    target.acBookCommentListBack = Utils.castView(view, R.id.ac_book_comment_list_back, "field 'acBookCommentListBack'", RelativeLayout.class);
    backView = view;
    // Each listener is a DebouncingOnClickListener, so repeated taps in quick succession reach
    // onClick only once; all three call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call and are not kept by the
    // binding.
    target.acBookCommentListImageBook = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_image_book, "field 'acBookCommentListImageBook'", ImageView.class);
    target.acBookCommentListBookName = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_book_name, "field 'acBookCommentListBookName'", TextView.class);
    target.acBookCommentListAutherName = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_auther_name, "field 'acBookCommentListAutherName'", TextView.class);
    target.acBookCommentListBookType = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_book_type, "field 'acBookCommentListBookType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_book_comment_list_send_comment_layout, "field 'acBookCommentListSendCommentLayout' and method 'onClick'");
    target.acBookCommentListSendCommentLayout = Utils.castView(view, R.id.ac_book_comment_list_send_comment_layout, "field 'acBookCommentListSendCommentLayout'", LinearLayout.class);
    sendCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBookCommentListCommentLv = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_comment_lv, "field 'acBookCommentListCommentLv'", RecyclerView.class);
    target.acBookCommentListPtr = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_ptr, "field 'acBookCommentListPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_book_comment_list_check_all_comment, "field 'acBookCommentListCheckAllComment' and method 'onClick'");
    target.acBookCommentListCheckAllComment = Utils.castView(view, R.id.ac_book_comment_list_check_all_comment, "field 'acBookCommentListCheckAllComment'", Button.class);
    checkAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBookCommentListNoComment = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_list_no_comment, "field 'acBookCommentListNoComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag, so calling unbind twice throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBookCommentListBack = null;
    target.acBookCommentListImageBook = null;
    target.acBookCommentListBookName = null;
    target.acBookCommentListAutherName = null;
    target.acBookCommentListBookType = null;
    target.acBookCommentListSendCommentLayout = null;
    target.acBookCommentListCommentLv = null;
    target.acBookCommentListPtr = null;
    target.acBookCommentListCheckAllComment = null;
    target.acBookCommentListNoComment = null;

    // The listeners capture target, so they are removed from the views as well as the stored
    // references being dropped.
    backView.setOnClickListener(null);
    backView = null;
    sendCommentLayoutView.setOnClickListener(null);
    sendCommentLayoutView = null;
    checkAllCommentView.setOnClickListener(null);
    checkAllCommentView = null;

    // Cleared last, which marks this binding as already unbound.
    this.target = null;
  }
}
