/*
 * Binds PayActivity's four layout fields and click handlers. Each view is found by id in the
 * source view and cast to the field's type. The back row gets a debouncing listener that calls
 * onClick(), and the three payment rows get listeners that call onClick(View) so the activity can
 * branch on the clicked id. The bound views are kept in private fields so that unbind can remove
 * every listener, clear the activity's fields and release the target.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View wechatView;

  private View alipayView;

  private View unionpayView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredView or castView throw with the quoted
    // description, which names the field and method involved.
    view = Utils.findRequiredView(source, R.id.ac_pay_back, "field 'acPayBack' and method 'onClick'");
    target.acPayBack = Utils.castView(view, R.id.ac_pay_back, "field 'acPayBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // which limits duplicate order requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pay_way_wechat, "field 'acPayWayWechat' and method 'onClick'");
    target.acPayWayWechat = Utils.castView(view, R.id.ac_pay_way_wechat, "field 'acPayWayWechat'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pay_way_alipay, "field 'acPayWayAlipay' and method 'onClick'");
    target.acPayWayAlipay = Utils.castView(view, R.id.ac_pay_way_alipay, "field 'acPayWayAlipay'", RelativeLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_pay_way_unionpay, "field 'acPayWayUnionpay' and method 'onClick'");
    target.acPayWayUnionpay = Utils.castView(view, R.id.ac_pay_way_unionpay, "field 'acPayWayUnionpay'", RelativeLayout.class);
    unionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acPayBack = null;
    target.acPayWayWechat = null;
    target.acPayWayAlipay = null;
    target.acPayWayUnionpay = null;

    backView.setOnClickListener(null);
    backView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    unionpayView.setOnClickListener(null);
    unionpayView = null;

    this.target = null;
  }
}
