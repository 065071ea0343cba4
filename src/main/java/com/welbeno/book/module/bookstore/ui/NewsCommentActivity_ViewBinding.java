/*
 * Binds NewsCommentActivity's views by id and routes clicks on its five clickable views to the
 * activity's onClick. The constructor assigns each target field from the source view and keeps its
 * own reference to every clickable view. unbind then nulls the target fields, removes those
 * listeners and drops the target, so a second unbind throws.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
 * Generic over T so a subclass of NewsCommentActivity binds the same way; it writes straight into
 * the activity's package-private fields, which needs this class to be in the same package.
 */
public class NewsCommentActivity_ViewBinding<T extends NewsCommentActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these five view fields exists only so unbind can remove that view's click listener.
   */
  private View clickLayoutView;

  private View cacelView;

  private View sendView;

  private View backView;

  private View btnBackView;

  @UiThread
  public NewsCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent,
    // and castView does the same when the view has the wrong type, so a layout change fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.ac_news_comment_btn_back, "field 'acNewsCommentBtnBack' and method 'onClick'");
    target.acNewsCommentBtnBack = Utils.castView(view, R.id.ac_news_comment_btn_back, "field 'acNewsCommentBtnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, which passes the
    // clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.acNewsCommentRv = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_rv, "field 'acNewsCommentRv'", RecyclerView.class);
    target.acNewsCommentCounts = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_counts, "field 'acNewsCommentCounts'", TextView.class);
    target.acNewsCommentInputTv = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_input_tv, "field 'acNewsCommentInputTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_news_comment_click_layout, "field 'acNewsCommentClickLayout' and method 'onClick'");
    target.acNewsCommentClickLayout = Utils.castView(view, R.id.ac_news_comment_click_layout, "field 'acNewsCommentClickLayout'", RelativeLayout.class);
    clickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_news_comment_cacel, "field 'acNewsCommentCacel' and method 'onClick'");
    target.acNewsCommentCacel = Utils.castView(view, R.id.ac_news_comment_cacel, "field 'acNewsCommentCacel'", TextView.class);
    cacelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_news_comment_send, "field 'acNewsCommentSend' and method 'onClick'");
    target.acNewsCommentSend = Utils.castView(view, R.id.ac_news_comment_send, "field 'acNewsCommentSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acNewsCommentContent = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_content, "field 'acNewsCommentContent'", EditText.class);
    target.acNewsCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_input_layout, "field 'acNewsCommentInputLayout'", LinearLayout.class);
    target.acNewsCommentSendLayout = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_send_layout, "field 'acNewsCommentSendLayout'", RelativeLayout.class);
    target.acNewsCommentPtr = Utils.findRequiredViewAsType(source, R.id.ac_news_comment_ptr, "field 'acNewsCommentPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_news_comment_back, "field 'acNewsCommentBack' and method 'onClick'");
    target.acNewsCommentBack = Utils.castView(view, R.id.ac_news_comment_back, "field 'acNewsCommentBack'", LinearLayout.class);
    backView = view;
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
    // Called a second time, target is already null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.acNewsCommentBtnBack = null;
    target.acNewsCommentRv = null;
    target.acNewsCommentCounts = null;
    target.acNewsCommentInputTv = null;
    target.acNewsCommentClickLayout = null;
    target.acNewsCommentCacel = null;
    target.acNewsCommentSend = null;
    target.acNewsCommentContent = null;
    target.acNewsCommentInputLayout = null;
    target.acNewsCommentSendLayout = null;
    target.acNewsCommentPtr = null;
    target.acNewsCommentBack = null;

    // Listeners are removed before the view references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    clickLayoutView.setOnClickListener(null);
    clickLayoutView = null;
    cacelView.setOnClickListener(null);
    cacelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
