/*
 * Wires the account-binding screen's sixteen widget fields to the views in its layout, and sends
 * taps on four of them to one onClick method. Each clickable view is found, cast, stored on the
 * target and kept in a private field, and is given a debouncing listener that passes the tapped
 * view through. The remaining widgets are only looked up and stored. unbind nulls all sixteen
 * target fields, removes the four listeners, clears the private view references, and finally
 * clears target, so unbind can run only once.
 */
package com.welbeno.book.module.userinfo.ui;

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

import com.welbeno.book.R;

public class AccountBindingActivity_ViewBinding<T extends AccountBindingActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the three below keep the clickable views, so unbind can detach their listeners
   * even after the matching target fields are nulled.
   */
  private View backView;

  private View qqView;

  private View weixinView;

  private View sinaView;

  @UiThread
  public AccountBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and onClick if the layout has no
    // such id.
    view = Utils.findRequiredView(source, R.id.ac_account_binding_back, "field 'acAccountBindingBack' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, and the message again names the
    // field.
    target.acAccountBindingBack = Utils.castView(view, R.id.ac_account_binding_back, "field 'acAccountBindingBack'", LinearLayout.class);
    backView = view;
    // The listener forwards the tapped view, so the activity's onClick can tell the four sources
    // apart by id. Debouncing drops a tap that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only widgets use findRequiredViewAsType, which finds and casts in one step and gets
    // no listener.
    target.acAccountBindingQqRight = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_qq_right, "field 'acAccountBindingQqRight'", ImageView.class);
    target.acAccountBindingQqImg = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_qq_img, "field 'acAccountBindingQqImg'", ImageView.class);
    target.acAccountBindingQqState = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_qq_state, "field 'acAccountBindingQqState'", TextView.class);
    target.acAccountBindingQqName = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_qq_name, "field 'acAccountBindingQqName'", TextView.class);
    // The same find, cast, keep and listen sequence as for back is repeated for the QQ row, then
    // for the WeChat and Sina rows.
    view = Utils.findRequiredView(source, R.id.ac_account_binding_qq, "field 'acAccountBindingQq' and method 'onClick'");
    target.acAccountBindingQq = Utils.castView(view, R.id.ac_account_binding_qq, "field 'acAccountBindingQq'", RelativeLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acAccountBindingWechatRight = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_wechat_right, "field 'acAccountBindingWechatRight'", ImageView.class);
    target.acAccountBindingWychatImg = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_wychat_img, "field 'acAccountBindingWychatImg'", ImageView.class);
    target.acAccountBindingWhchatName = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_whchat_name, "field 'acAccountBindingWhchatName'", TextView.class);
    target.acAccountBindingWhchatState = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_whchat_state, "field 'acAccountBindingWhchatState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_account_binding_weixin, "field 'acAccountBindingWeixin' and method 'onClick'");
    target.acAccountBindingWeixin = Utils.castView(view, R.id.ac_account_binding_weixin, "field 'acAccountBindingWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acAccountBindingSinaRight = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_sina_right, "field 'acAccountBindingSinaRight'", ImageView.class);
    target.acAccountBindingSinaImg = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_sina_img, "field 'acAccountBindingSinaImg'", ImageView.class);
    target.acAccountBindingSinaName = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_sina_name, "field 'acAccountBindingSinaName'", TextView.class);
    target.acAccountBindingSinaState = Utils.findRequiredViewAsType(source, R.id.ac_account_binding_sina_state, "field 'acAccountBindingSinaState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_account_binding_sina, "field 'acAccountBindingSina' and method 'onClick'");
    target.acAccountBindingSina = Utils.castView(view, R.id.ac_account_binding_sina, "field 'acAccountBindingSina'", RelativeLayout.class);
    sinaView = view;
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
    // A null target means unbind already ran; throwing makes a repeat call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acAccountBindingBack = null;
    target.acAccountBindingQqRight = null;
    target.acAccountBindingQqImg = null;
    target.acAccountBindingQqState = null;
    target.acAccountBindingQqName = null;
    target.acAccountBindingQq = null;
    target.acAccountBindingWechatRight = null;
    target.acAccountBindingWychatImg = null;
    target.acAccountBindingWhchatName = null;
    target.acAccountBindingWhchatState = null;
    target.acAccountBindingWeixin = null;
    target.acAccountBindingSinaRight = null;
    target.acAccountBindingSinaImg = null;
    target.acAccountBindingSinaName = null;
    target.acAccountBindingSinaState = null;
    target.acAccountBindingSina = null;

    // Each listener captures target; setting it to null breaks that link before the view
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;

    // Clearing target last is what arms the check at the start of unbind.
    this.target = null;
  }
}
