/*
 * Collects a phone number, an SMS code and a repeated password, checks them on the device and
 * registers through CodeLoginPresenter, reporting each outcome as a toast. A text watcher on the
 * phone field turns the send and confirm controls on or off. A CodeCountDownTimer keeps the send
 * control disabled while a code is pending. phoneNumber and loadingDialog are shared between the
 * click handler and the callbacks that arrive later, and success posts an Event on RxBus before
 * the screen closes.
 */
package com.welbeno.book.module.login.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.login.presenter.CodeLoginPresenter;
import com.welbeno.book.module.login.auth.contract.RegisterContract;
import com.welbeno.book.support.widget.LoadingDialog;

/**
 * Phone registration. Sending a code first runs checkPhoneRegistered. onPhoneAvailable then
 * requests the code, and onCodeSent starts the resend countdown. With isAutoRelates the
 * registration also carries the third-party name and type.
 */
public class RegisterActivity extends BaseBindActivity implements RegisterContract.View {

    /**
     * Intent extra keys read once in initData; a caller that leaves them out gets a plain phone
     * registration, with type 0 and a null name.
     */
    public static final String EXTRA_IS_AUTO_RELATES = "isAutoRelates";
    public static final String EXTRA_THIRDPARTY_NAME = "THIRDPARTY_NAME";
    public static final String EXTRA_THIRDPARTY_TYPE = "THIRDPARTY_TYPE";

    @BindView(R.id.ac_register_user_name) EditText acRegisterUserName;
    @BindView(R.id.ac_register_user_code) EditText acRegisterUserCode;
    @BindView(R.id.ac_register_send_code) TextView acRegisterSendCode;
    @BindView(R.id.ac_register_user_pwd) EditText acRegisterUserPwd;
    @BindView(R.id.ac_register_user_pwd_sure) EditText acRegisterUserPwdSure;
    @BindView(R.id.ac_register_btn_sure) Button acRegisterBtnSure;

    CodeLoginPresenter registerPresenter;
    LoadingDialog loadingDialog;
    /**
     * The number that passed isPhoneNumber on the last send tap; onPhoneAvailable reads this copy,
     * so editing the field afterwards does not change where the code goes.
     */
    String phoneNumber;
    CountDownTimer codeTimer;

    /**
     * Copied from the intent in initData and fixed for the life of the screen; on confirm they
     * choose between register and registerByPhone.
     */
    boolean isAutoRelates = false;
    String thirdPartyName;
    int thirdPartyType;

    @Override
    protected void initData() {
        isAutoRelates = getIntent().getBooleanExtra(EXTRA_IS_AUTO_RELATES, false);
        thirdPartyName = getIntent().getStringExtra(EXTRA_THIRDPARTY_NAME);
        thirdPartyType = getIntent().getIntExtra(EXTRA_THIRDPARTY_TYPE, 0);
        registerPresenter = new CodeLoginPresenter();
        registerPresenter.attachView(this);
        acRegisterUserName.addTextChangedListener(new ButtonStateWatcher());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    /**
     * ac_register_back has no field but still reaches this method through the binding.
     */
    @OnClick({R.id.ac_register_back,R.id.ac_register_send_code,R.id.ac_register_btn_sure})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ac_register_back:
                finish();
                break;

            case R.id.ac_register_send_code:
                String str_phone = acRegisterUserName.getText().toString().trim();
                if (TextUtils.isEmpty(str_phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (KeyboardUtils.isPhoneNumber(str_phone)) {
                    // Kept for onPhoneAvailable, which sends the code to this number after the
                    // check. It must be set before the request.
                    phoneNumber = str_phone;
                    loadingDialog = LoadingDialog.show(this);
                    registerPresenter.checkPhoneRegistered(str_phone);

                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ac_register_btn_sure:
                String str_user = acRegisterUserName.getText().toString().trim();
                String str_code = acRegisterUserCode.getText().toString().trim();
                String str_pwd = acRegisterUserPwd.getText().toString().trim();
                String str_pwd_sure = acRegisterUserPwdSure.getText().toString().trim();
                // Checks run in this order and stop at the first failure with one toast; for
                // example, password 123456 with confirmation 123457 stops at the mismatch before
                // isValidPassword or the phone format is looked at.
                if (TextUtils.isEmpty(str_user)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(str_code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(str_pwd)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(str_pwd_sure)) {
                    Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (!str_pwd.equals(str_pwd_sure)) {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                } else if(!KeyboardUtils.isValidPassword(str_pwd)) {
                    Toast.makeText(this, "请输入6-20位密码(字母、数字或符号)", Toast.LENGTH_SHORT).show();
                } else if (KeyboardUtils.isPhoneNumber(str_user)){
                    loadingDialog = LoadingDialog.show(this);
                    if (isAutoRelates) {
                        // thirdPartyType goes out as text, so type 2 becomes "2", together with
                        // the name from the intent.
                        registerPresenter.register(thirdPartyType+"",thirdPartyName,str_user,str_pwd,str_code);
                    } else {
                        registerPresenter.registerByPhone(str_user,str_pwd,str_code);
                    }
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
            break;
        }
    }

    @Override
    public void onTimeout() {
        // Unlike hideLoading, a timeout also tells the user; the field is null if no request ran.
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerPresenter != null) {
            registerPresenter.detachView();
        }
        // A CountDownTimer keeps ticking after the activity is gone, so cancelling it stops onTick
        // from writing to released views.
        if (codeTimer != null) codeTimer.cancel();
    }

    /**
     * Sets clickable, not enabled, so while the countdown holds the send control disabled, typing
     * only changes its color and it stays unusable until onFinish.
     */
    private class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, even a space, turns both controls on in red; clearing the field
            // greys them and makes them unclickable.
            if (s.length() > 0) {
                acRegisterBtnSure.setBackgroundColor(Color.parseColor("#ED524D"));
                acRegisterBtnSure.setClickable(true);
                acRegisterSendCode.setTextColor(Color.parseColor("#ED524D"));
                acRegisterSendCode.setClickable(true);
            } else {
                acRegisterBtnSure.setBackgroundColor(Color.parseColor("#E4E4E4"));
                acRegisterBtnSure.setClickable(false);
                acRegisterSendCode.setTextColor(Color.parseColor("#7e7e7e"));
                acRegisterSendCode.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onCodeSent(String msg) {
        // 60 * 1000 gives 60000 ms with a tick each second; onTick shows whole seconds left, so
        // 59400 ms remaining reads as 59.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000).start();
        Toast.makeText(this, "验证码已发送,请注意查收！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeRefused(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegisterSuccess() {
        RxBus.getInstance().post(new Event(5));
        Toast.makeText(this, "注册成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRegisterError(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPhoneTaken(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPhoneAvailable() {
        // The dialog from the phone check is closed before a new one is shown for the code
        // request.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = LoadingDialog.show(this);
        registerPresenter.sendCode(phoneNumber);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A non-static inner class, so its callbacks reach acRegisterSendCode directly.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Repeated on every tick; within this class only onFinish enables the control again.
            acRegisterSendCode.setEnabled(false);//防止重复点击
            acRegisterSendCode.setText(millisUntilFinished / 1000 + "s后重发");

        }

        @Override
        public void onFinish() {//计时完毕时触发
            acRegisterSendCode.setText("发送验证码");
            acRegisterSendCode.setEnabled(true);
        }
    }


}
