/*
 * Connects MyPurchaseActivity's annotated fields and click handler to its layout. Each required
 * view is found by id and stored in the target. The two back views and the text view that opens
 * UActiveActivity get a debouncing listener that forwards to target.onClick. unbind clears the
 * fields, removes those listeners, and can run only once.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class MyPurchaseActivity_ViewBinding<T extends MyPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View viewBtnBack;

  private View viewUActive;

  private View viewBack;

  @UiThread
  public MyPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.ac_my_purchase_btn_back, "field 'acMyPurchaseBtnBack' and method 'onClick'");
    target.acMyPurchaseBtnBack = Utils.castView(view, R.id.ac_my_purchase_btn_back, "field 'acMyPurchaseBtnBack'", ImageView.class);
    viewBtnBack = view;
    // Each click goes through DebouncingOnClickListener, which drops further clicks until its
    // reset is posted to the main thread, and then on to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_my_purchase_u_active, "field 'acMyPurchaseUActive' and method 'onClick'");
    target.acMyPurchaseUActive = Utils.castView(view, R.id.ac_my_purchase_u_active, "field 'acMyPurchaseUActive'", TextView.class);
    viewUActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView and the pull layout are typed lookups with no listener here; the activity
    // sets their listeners itself in initRecyclerView.
    target.acMyPurchaseRv = Utils.findRequiredViewAsType(source, R.id.ac_my_purchase_rv, "field 'acMyPurchaseRv'", RecyclerView.class);
    target.acMyPurchasePtr = Utils.findRequiredViewAsType(source, R.id.ac_my_purchase_ptr, "field 'acMyPurchasePtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_my_purchase_back, "field 'acMyPurchaseBack' and method 'onClick'");
    target.acMyPurchaseBack = Utils.castView(view, R.id.ac_my_purchase_back, "field 'acMyPurchaseBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acMyPurchaseNo = Utils.findRequiredViewAsType(source, R.id.ac_my_purchase_no, "field 'acMyPurchaseNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acMyPurchaseBtnBack = null;
    target.acMyPurchaseUActive = null;
    target.acMyPurchaseRv = null;
    target.acMyPurchasePtr = null;
    target.acMyPurchaseBack = null;
    target.acMyPurchaseNo = null;

    // Listeners are removed first so the views stop referencing the anonymous classes that capture
    // the target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewUActive.setOnClickListener(null);
    viewUActive = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Nulling target last makes any later unbind fail the check above.
    this.target = null;
  }
}
