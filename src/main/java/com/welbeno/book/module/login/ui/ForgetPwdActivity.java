/*
 * Lets the user set a new password for a phone account, whether signed in or not. initData creates
 * PhoneLoginPresenter, attaches this activity as its ForgetPwdContract view, settles which phone
 * to use, and watches the first password field to restyle the confirm button. A confirm click
 * validates both fields, shows a loading dialog and asks the presenter to reset. The callbacks
 * toast the result, and onResetSuccess closes the screen.
 */
package com.welbeno.book.module.login.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.login.presenter.PhoneLoginPresenter;
import com.welbeno.book.module.login.auth.contract.ForgetPwdContract;
import com.welbeno.book.support.widget.LoadingDialog;

public class ForgetPwdActivity extends BaseBindActivity implements TextWatcher, ForgetPwdContract.View {
    /**
     * Intent keys. When the login flag is true, the phone comes from UserManager and the userName
     * extra is ignored.
     */
    public static final String EXTRA_IS_LOGIN = "islogin";
    public static final String EXTRA_USER_NAME = "userName";
    @BindView(R.id.activity_forget_pwd_back)
    LinearLayout activityForgetPwdBack;
    @BindView(R.id.ac_forget_pwd_pwd)
    EditText acForgetPwdPwd;
    @BindView(R.id.ac_forget_pwd_pwd_sure)
    EditText acForgetPwdPwdSure;
    @BindView(R.id.ac_forget_pwd_sure)
    Button acForgetPwdSure;

    boolean isLogin;
    String userName;
    PhoneLoginPresenter presenter;
    LoadingDialog loadingDialog;

    @OnClick({R.id.activity_forget_pwd_back, R.id.ac_forget_pwd_sure})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.activity_forget_pwd_back:
                finish();
                break;
            case R.id.ac_forget_pwd_sure:
                String passwords = acForgetPwdPwd.getText().toString().trim();
                String rePasswords = acForgetPwdPwdSure.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty password, empty
                // confirmation, mismatch, then format. For example, "abc123" and "abc124" stop at
                // the mismatch toast.
                if (TextUtils.isEmpty(passwords)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(rePasswords)) {
                    Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (!passwords.equals(rePasswords)) {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                } else if (!KeyboardUtils.isValidPassword(passwords)) {
                    Toast.makeText(this, "请输入6-20位密码(字母、数字或符号)", Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog = LoadingDialog.showDialog(this);
                    // userName serves as the phone argument of resetPassword.
                    presenter.resetPassword(userName, passwords);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
        presenter = new PhoneLoginPresenter();
        presenter.attachView(this);
        isLogin = getIntent().getBooleanExtra(EXTRA_IS_LOGIN, false);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        // A signed-in user resets the password of the stored phone instead of any passed name.
        if(isLogin) {
            userName = UserManager.getPhone();
        }
        // Only the first field is watched; the confirmation field does not change the button.
        acForgetPwdPwd.addTextChangedListener(this);
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Null until a reset is first attempted.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResetSuccess() {
        Toast.makeText(this, "修改密码成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button's style follows whether the first field is empty, switching its background
        // colour and clickable flag together.
        if (s.length() > 0) {
            acForgetPwdSure.setBackgroundColor(Color.parseColor("#ED524D"));
            acForgetPwdSure.setClickable(true);
        } else {
            acForgetPwdSure.setBackgroundColor(Color.parseColor("#F3F3F3"));
            acForgetPwdSure.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
