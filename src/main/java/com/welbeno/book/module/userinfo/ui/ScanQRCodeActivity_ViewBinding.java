/*
 * Connects ScanQRCodeActivity's back view and scanner view fields to views found by id under the
 * given root, and sends back clicks to onClick. unbind clears both fields and the listener, and it
 * may be called only once.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welbeno.book.R;

public class ScanQRCodeActivity_ViewBinding<T extends ScanQRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on the back view.
   */
  private View clickView;

  @UiThread
  public ScanQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws an exception naming the field and method if no view has this id.
    clickView = Utils.findRequiredView(source, R.id.ac_scan_qrcode_back, "field 'acScanQrcodeBack' and method 'onClick'");
    target.acScanQrcodeBack = Utils.castView(clickView, R.id.ac_scan_qrcode_back, "field 'acScanQrcodeBack'", LinearLayout.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Throws if the view with this id is not of the scanner view type.
    target.acScanQrcodeZxingview = Utils.findRequiredViewAsType(source, R.id.ac_scan_qrcode_zxingview, "field 'acScanQrcodeZxingview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acScanQrcodeBack = null;
    target.acScanQrcodeZxingview = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
