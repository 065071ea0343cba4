/*
 * Shows the balance screen and passes a typed recharge amount on to the payment screen. initData()
 * creates a presenter, attaches this view to it, fills in the point total from UserManager, sets a
 * fixed zero red-envelope count, and installs a watcher on the amount field. The watcher switches
 * the next button's colour and clickability depending on whether the field holds any text.
 * onClick() handles back, recharge history and next, and onDestroy() detaches the presenter.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.userinfo.contract.PlainContract;
import com.welbeno.book.module.userinfo.presenter.BlankPresenter;

public class BalanceActivity extends BaseBindActivity implements PlainContract.View{
    @BindView(R.id.ac_balace_btn_back) ImageView acBalaceBtnBack;
    @BindView(R.id.ac_balace_recharge_record) TextView acBalaceRechargeRecord;
    @BindView(R.id.ac_balace_redenvelopes) TextView acBalaceRedenvelopes;
    @BindView(R.id.ac_balace_et_pay) EditText acBalaceEtPay;
    @BindView(R.id.ac_balace_btn_next) Button acBalaceBtnNext;
    @BindView(R.id.ac_balace_back) LinearLayout acBalaceBack;
    @BindView(R.id.ac_balace_point) TextView acBalacePoint;

    /**
     * Created in initData() and detached in onDestroy(). The null check there covers a destroy
     * that happens before the presenter exists.
     */
    BlankPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initData() {
        presenter = new BlankPresenter();
        presenter.attachView(this);
        // Concatenating with "" passes the point value to setText as text.
        acBalacePoint.setText("" + UserManager.getAccessPoint());
        acBalaceRedenvelopes.setText("0个");
        acBalaceEtPay.addTextChangedListener(new AmountTextWatcher());
    }

    /**
     * The back arrow image is bound but not listed here, so only the surrounding back row closes
     * the screen.
     */
    @OnClick({R.id.ac_balace_recharge_record, R.id.ac_balace_btn_next, R.id.ac_balace_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_balace_back:
                finish();
                break;
            case R.id.ac_balace_recharge_record:
                Intent intent_recharge_record = new Intent(this,RechargeRecordActivity.class);
                startActivity(intent_recharge_record);
                break;
            case R.id.ac_balace_btn_next:
                // The amount is trimmed and checked only for emptiness, then sent as a string: "
                // 12 " arrives at PayActivity as "12".
                String str_pay_num = acBalaceEtPay.getText().toString().trim();
                if (TextUtils.isEmpty(str_pay_num)) {
                    Toast.makeText(this, "请输入充值金额！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent_pay = new Intent(this,PayActivity.class);
                    intent_pay.putExtra("PAY_NUM",str_pay_num);
                    // The fixed type "1" travels with the amount, and PayActivity decides what it
                    // selects.
                    intent_pay.putExtra("PAY_TYPE","1");
                    startActivity(intent_pay);
                }
                break;
        }
    }

    @Override
    public void showTimeoutError() {
        // A timeout only shows a toast, because this screen keeps no pending request state to roll
        // back.
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    /**
     * Of the three callbacks, only onTextChanged acts, and it tests the length of the whole new
     * text. Typing "5" enables the button and deleting back to empty disables it. A field holding
     * only spaces has a length above zero and so enables the button, but onClick still shows the
     * empty-amount toast after trimming.
     */
    private class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0){
                //按钮开启
                acBalaceBtnNext.setBackgroundColor(Color.parseColor("#ED524D"));
                acBalaceBtnNext.setClickable(true);
            }else {
                //按钮禁用
                acBalaceBtnNext.setBackgroundColor(Color.parseColor("#F3F3F3"));
                acBalaceBtnNext.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
