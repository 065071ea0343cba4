/*
 * Verifies a phone number by SMS code before opening the password-reset screen. The user types a
 * phone number, and a watcher turns both buttons on or off depending on whether that field has
 * text. "Send code" checks the number, shows a loading dialog and asks the presenter to send a
 * code; the presenter answers through onCodeSent, which starts a 60-second countdown on the
 * button. "Next" checks the code and the number and calls checkCode. onCodeChecked then opens
 * ForgetPwdActivity with the phone number and closes this screen. The presenter is attached in
 * initData and detached in onDestroy, and the timer is cancelled there too.
 */
package com.welbeno.book.module.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.login.presenter.PhoneCodePresenter;
import com.welbeno.book.module.login.auth.contract.BindContract;
import com.welbeno.book.support.widget.LoadingDialog;

public class VerifyForgetPwdActivity extends BaseBindActivity implements BindContract.View {

    @BindView(R.id.ac_verify_forget_pwd_user_name)
    EditText acVerifyForgetPwdUserName;
    @BindView(R.id.ac_verify_forget_pwd_code)
    EditText acVerifyForgetPwdCode;
    @BindView(R.id.ac_verify_forget_pwd_send_code)
    TextView acVerifyForgetPwdSendCode;
    @BindView(R.id.ac_verify_forget_pwd_next)
    Button acVerifyForgetPwdNext;
    @BindView(R.id.ac_verify_forget_pwd_back)
    LinearLayout acVerifyForgetPwdBack;
    /**
     * Holds only the most recently shown dialog; each request replaces it, and hideLoading
     * dismisses that one.
     */
    LoadingDialog loadingDialog;
    PhoneCodePresenter presenter;
    CountDownTimer codeTimer;

    @Override
    protected void initData() {
        // The presenter must be attached before any click can reach sendCode or checkCode, since
        // its results come back through the BindContract.View methods below.
        presenter = new PhoneCodePresenter();
        presenter.attachView(this);

        // Keeps the clickability of both buttons in step with whether the phone field is empty.
        acVerifyForgetPwdUserName.addTextChangedListener(new InputWatcher());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_forget_pwd;
    }

    @OnClick({R.id.ac_verify_forget_pwd_send_code, R.id.ac_verify_forget_pwd_next, R.id.ac_verify_forget_pwd_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_verify_forget_pwd_send_code:
                // Trimmed so that leading or trailing spaces do not fail the phone-number check.
                String userName = acVerifyForgetPwdUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(VerifyForgetPwdActivity.this, "请输入手机号!", Toast.LENGTH_SHORT).show();
                } else if (KeyboardUtils.isPhoneNumber(userName)) {
                    // The dialog stays up until the presenter calls hideLoading.
                    loadingDialog = LoadingDialog.show(this);
                    //发送验证码
                    presenter.sendCode(userName);

                } else {
                    Toast.makeText(VerifyForgetPwdActivity.this, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ac_verify_forget_pwd_next:
                // The phone number is read again here, so a number edited after the code was sent
                // is the one checked. An empty code is tested first, so its message wins even when
                // the number is also invalid.
                String phone = acVerifyForgetPwdUserName.getText().toString().trim();
                String code = acVerifyForgetPwdCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) { //验证码为空
                    Toast.makeText(VerifyForgetPwdActivity.this, "请输入验证码!", Toast.LENGTH_SHORT).show();
                } else {
                    if (KeyboardUtils.isPhoneNumber(phone)) {
                        loadingDialog = LoadingDialog.show(this);
                        //校验验证码
                        presenter.checkCode(phone,code);
                    } else {
                        Toast.makeText(VerifyForgetPwdActivity.this, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.ac_verify_forget_pwd_back:
                finish();
                break;
        }
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideLoading() {
        // Null until the first request, so a call before any dialog was shown does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops late presenter callbacks reaching this screen. The timer is cancelled
        // because its onTick writes to the views.
        if (presenter != null) {
            presenter.detachView();
        }
        if (codeTimer != null) codeTimer.cancel();
    }

    @Override
    public void onCodeSent() {
        //验证码已发送，开始倒计时
        codeTimer = new SendCodeTimer(60000, 1000).start();
        Toast.makeText(this, "验证码已发送,请注意查收！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        // String concatenation turns a null message into the text "null" instead of passing null
        // to the toast.
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeChecked() {
       // Whatever the field holds at the moment of success is passed on, not necessarily the
       // number the code was sent to.
       String str_userName = acVerifyForgetPwdUserName.getText().toString().trim();
        Intent intent = new Intent(this,ForgetPwdActivity.class);
        intent.putExtra(ForgetPwdActivity.EXTRA_USER_NAME,""+str_userName);
        startActivity(intent);
        // Finishing removes this screen, so going back from the reset screen skips it.
        finish();
    }

    @Override
    public void onCheckFailed(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    /***
     * 发送验证码倒计时
     */

    public class SendCodeTimer extends CountDownTimer {

        /**
         * millisInFuture is the total length and countDownInterval is the gap between onTick
         * calls, both in milliseconds.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //millisInFuture表示一共倒计时多少时间，countDownInterval表示每隔多少时间回调。
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时过程中回调
            acVerifyForgetPwdSendCode.setEnabled(false); //不可点击
            // Integer division truncates. For example, 59998 ms left shows "59s后重发", so the label
            // can start at 59 rather than 60.
            acVerifyForgetPwdSendCode.setText(millisUntilFinished / 1000 + "s后重发"); //设置按钮上显示的文字
        }

        @Override
        public void onFinish() {
            //倒计时结束后回调
            acVerifyForgetPwdSendCode.setText("发送验证码");
            // The button is enabled again only here, when the full countdown ends.
            acVerifyForgetPwdSendCode.setEnabled(true); //可以点击
        }
    }


    /**
     * Tracks the phone field and restyles and toggles the "next" and "send code" buttons.
     */
    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            // The untrimmed length is tested, so a field holding only spaces still turns the
            // buttons on. Only clickability changes here; the enabled state set by the timer is
            // left alone.
            if (s.length() > 0) {
                acVerifyForgetPwdNext.setBackgroundColor(Color.parseColor("#ED524D"));
                acVerifyForgetPwdNext.setClickable(true);
                acVerifyForgetPwdSendCode.setTextColor(Color.parseColor("#ED524D"));
                acVerifyForgetPwdSendCode.setClickable(true);
            } else {
                acVerifyForgetPwdNext.setBackgroundColor(Color.parseColor("#E4E4E4"));
                acVerifyForgetPwdNext.setClickable(false);
                acVerifyForgetPwdSendCode.setTextColor(Color.parseColor("#7e7e7e"));
                acVerifyForgetPwdSendCode.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
