/*
 * Binds the balance screen's views by id into BalanceActivity's fields and routes clicks on the
 * recharge-record text, the next button and the back row to its onClick(View). Every id must be
 * present in the layout, or construction fails with an error naming the field. The three clickable
 * views are kept here so unbind() can detach their listeners. unbind() then clears all seven
 * injected fields and the target, and may run only once.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind(); a null value makes a later unbind() throw.
   */
  protected T target;

  private View viewRechargeRecord;

  private View viewBtnNext;

  private View viewBack;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views without a click handler are fetched and cast in one call. Only the three clickable
    // views use the separate find, cast and listener steps.
    target.acBalaceBtnBack = Utils.findRequiredViewAsType(source, R.id.ac_balace_btn_back, "field 'acBalaceBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ac_balace_recharge_record, "field 'acBalaceRechargeRecord' and method 'onClick'");
    target.acBalaceRechargeRecord = Utils.castView(view, R.id.ac_balace_recharge_record, "field 'acBalaceRechargeRecord'", TextView.class);
    viewRechargeRecord = view;
    // Every listener forwards to the same onClick, which branches on the view id. The debouncing
    // base class drops a repeat tap that arrives before the first one is handled, so a double tap
    // on next opens PayActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBalaceRedenvelopes = Utils.findRequiredViewAsType(source, R.id.ac_balace_redenvelopes, "field 'acBalaceRedenvelopes'", TextView.class);
    target.acBalaceEtPay = Utils.findRequiredViewAsType(source, R.id.ac_balace_et_pay, "field 'acBalaceEtPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_balace_btn_next, "field 'acBalaceBtnNext' and method 'onClick'");
    target.acBalaceBtnNext = Utils.castView(view, R.id.ac_balace_btn_next, "field 'acBalaceBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_balace_back, "field 'acBalaceBack' and method 'onClick'");
    target.acBalaceBack = Utils.castView(view, R.id.ac_balace_back, "field 'acBalaceBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBalacePoint = Utils.findRequiredViewAsType(source, R.id.ac_balace_point, "field 'acBalacePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise reach the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.acBalaceBtnBack = null;
    target.acBalaceRechargeRecord = null;
    target.acBalaceRedenvelopes = null;
    target.acBalaceEtPay = null;
    target.acBalaceBtnNext = null;
    target.acBalaceBack = null;
    target.acBalacePoint = null;

    // Each listener is removed before its view reference is dropped, so the view no longer points
    // back to the activity through the anonymous listener.
    viewRechargeRecord.setOnClickListener(null);
    viewRechargeRecord = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
