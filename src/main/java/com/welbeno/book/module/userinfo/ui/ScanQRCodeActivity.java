/*
 * Runs a camera QR scanner. The camera opens in onStart and closes in onStop, and scanning with
 * the framing rectangle starts in onResume. Each decoded result is logged and shown in a toast,
 * then scanning starts again for the next code. Every lifecycle method works through scanView,
 * which initData looks up by the same id as the bound scanner field.
 */
package com.welbeno.book.module.userinfo.ui;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;

/**
 * 扫一扫
 */
public class ScanQRCodeActivity extends BaseBindActivity implements QRCodeView.Delegate {

    @BindView(R.id.ac_scan_qrcode_back)
    LinearLayout acScanQrcodeBack;
    @BindView(R.id.ac_scan_qrcode_zxingview)
    ZXingView acScanQrcodeZxingview;


    /**
     * Holds the view with the same id as acScanQrcodeZxingview, typed as the QRCodeView base;
     * onStart, onResume, onStop and onDestroy all rely on initData having set it first.
     */
    private QRCodeView scanView;
    @Override
    protected void initData() {
        scanView = findViewById(R.id.ac_scan_qrcode_zxingview);

        // 设置扫描代理
        scanView.setDelegate(this);
        // 开始扫描二维码
        scanView.startSpot();



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @OnClick(R.id.ac_scan_qrcode_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("onScanQRCodeSuccess", result);
        Toast.makeText(this, "" + result, Toast.LENGTH_SHORT).show();
        // Starts spotting again so a further code can be read after this one.
        scanView.startSpot();

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("onScanQRCodeOpen", "打开相机出错");
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, spotting restarts and the scan rectangle is shown.
        scanView.startSpotAndShowRect();

    }

    @Override
    protected void onStart() {
        super.onStart();
        scanView.startCamera();

    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, mirroring onStart, which opens it after
        // super.onStart.
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the activity's own teardown.
        scanView.onDestroy();
        super.onDestroy();
    }
}
