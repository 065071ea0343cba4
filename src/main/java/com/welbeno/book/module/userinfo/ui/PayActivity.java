/*
 * Lets the user pick a payment method for an order whose type and quantity arrive as intent
 * extras. Choosing the WeChat option, when the app is installed and supports the API, asks
 * WxPayPresenter to create an order. The presenter replies through showWxPayOrder, which copies
 * the returned fields into a PayReq and hands it to the WeChat SDK. The other two methods only
 * show a not-supported toast. The presenter and the SDK handle are created in initData, and the
 * presenter is detached in onDestroy.
 */
package com.welbeno.book.module.userinfo.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.app.AppContext;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.WxPayBean;
import com.welbeno.book.module.userinfo.contract.WxPayContract;
import com.welbeno.book.module.userinfo.presenter.WxPayPresenter;
import com.welbeno.book.support.widget.LoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayActivity extends BaseBindActivity implements WxPayContract.View {

    @BindView(R.id.ac_pay_back)
    LinearLayout acPayBack;
    @BindView(R.id.ac_pay_way_wechat)
    RelativeLayout acPayWayWechat;
    @BindView(R.id.ac_pay_way_alipay)
    RelativeLayout acPayWayAlipay;
    @BindView(R.id.ac_pay_way_unionpay)
    RelativeLayout acPayWayUnionpay;

    WxPayPresenter payPresenter;

    /**
     * Extra keys that callers such as PayTheMonthlyActivity use to pass the string values read
     * back in initData.
     */
    public static final String PAY_TYPE_EXTRA = "PAY_TYPE";
    public static final String PAY_NUM_EXTRA = "PAY_NUM";

    String payType;//支付类型
    String payNum;//支付类目

    /**
     * Created only when a WeChat order is requested, so it stays null until then, and every
     * dismiss is guarded.
     */
    LoadingDialog loadingDialog;

    private IWXAPI wxApi;//微信

    @Override
    protected void initData() {

        // Both extras are read as strings and forwarded unchanged to createWxPayOrder; a missing
        // extra gives null.
        payNum = getIntent().getStringExtra(PAY_NUM_EXTRA);
        payType = getIntent().getStringExtra(PAY_TYPE_EXTRA);

        payPresenter = new WxPayPresenter();
        payPresenter.attachView(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @OnClick(R.id.ac_pay_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ac_pay_way_wechat, R.id.ac_pay_way_alipay, R.id.ac_pay_way_unionpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_pay_way_wechat://微信支付
                // The checks run in order: both conditions must hold before an order is placed,
                // and otherwise the missing-API-support message is checked before the
                // not-installed message.
                if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
                    loadingDialog = LoadingDialog.create(this);
                    // The user id, the two extras and the fixed "3" go to the presenter, and the
                    // answer arrives in showWxPayOrder or showNetworkError.
                    payPresenter.createWxPayOrder(UserManager.getUserId(), payNum, payType, "3");
                } else if (!wxApi.isWXAppSupportAPI()) {
                    Toast.makeText(this, "您的微信暂不支持支付，请升级最新版微信。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "您没有安装微信，请安装后购买。", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ac_pay_way_alipay://支付宝支付
                Toast.makeText(this, "抱歉，暂不支持此支付方式。", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ac_pay_way_unionpay://银联支付
                Toast.makeText(this, "抱歉，暂不支持此支付方式。", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // A network failure also closes any loading dialog opened for the order request.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Copies each server-supplied order field into a PayReq, turning the timestamp into a string
     * by concatenation. The order's out_trade_no is written to the static AppContext.outTradeNo
     * before sending, so it stays readable app-wide after this request.
     */
    @Override
    public void showWxPayOrder(WxPayBean.DataBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp() + "";
        req.packageValue = data.getPackageX();
        AppContext.outTradeNo = data.getOut_trade_no();
        req.sign = data.getSign();
        // sendReq returns false when the request is not handed to WeChat; only that case shows a
        // toast, and the result is logged either way.
        boolean wxPayCheckSuccess = wxApi.sendReq(req);
        if (!wxPayCheckSuccess) {
            Toast.makeText(this, "调起微信支付失败!", Toast.LENGTH_SHORT).show();
        }
        Log.e("wxPayCheckSuccess: ", wxPayCheckSuccess + "");
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payPresenter != null) {
            payPresenter.detachView();
        }
    }

}
