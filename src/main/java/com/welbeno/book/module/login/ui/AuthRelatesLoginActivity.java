/*
 * Links a third-party account to an existing account. The user enters a phone number and password,
 * which are checked locally and then sent with the third-party type and name to
 * AuthRelatesLoginPresenter. initData creates the presenter, attaches this activity as its view
 * and reads the extras. onClick shows a loading dialog before the call, and the callbacks report
 * the outcome and dismiss the dialog. onDestroy detaches the view from the presenter.
 */
package com.welbeno.book.module.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.login.presenter.AuthRelatesLoginPresenter;
import com.welbeno.book.module.login.auth.contract.AuthRelatesContract;
import com.welbeno.book.support.widget.LoadingDialog;

public class AuthRelatesLoginActivity extends BaseBindActivity implements AuthRelatesContract.View {
    /**
     * These are the same key strings as AuthLoginActivity's constants, which is how the values it
     * passes arrive here.
     */
    public static final String EXTRA_THIRDPARTY_NAME = "THIRDPARTY_NAME";
    public static final String EXTRA_THIRDPARTY_TYPE = "THIRDPARTY_TYPE";

    @BindView(R.id.ac_auth_login_back)
    LinearLayout acAuthLoginBack;
    @BindView(R.id.ac_auth_relates_login_name)
    EditText acAuthRelatesLoginName;
    @BindView(R.id.ac_auth_relates_login_pwd)
    EditText acAuthRelatesLoginPwd;
    @BindView(R.id.ac_auth_relates_login_sure)
    Button acAuthRelatesLoginSure;

    String thirdPartyName;
    int thirdPartyType;
    AuthRelatesLoginPresenter presenter;
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_relates_login;
    }

    @Override
    protected void initData() {
        presenter = new AuthRelatesLoginPresenter();
        presenter.attachView(this);
        thirdPartyName = getIntent().getStringExtra(EXTRA_THIRDPARTY_NAME);
        thirdPartyType = getIntent().getIntExtra(EXTRA_THIRDPARTY_TYPE, 0);
    }

    @OnClick({R.id.ac_auth_login_back, R.id.ac_auth_relates_login_sure})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ac_auth_login_back:
                finish();
                break;
            case R.id.ac_auth_relates_login_sure:
                String name = acAuthRelatesLoginName.getText().toString().trim();
                String pwd = acAuthRelatesLoginPwd.getText().toString().trim();
                // Both checks must pass before a request goes out. For example, a valid phone with
                // the five-character password "12345" falls through to the last branch and shows
                // the length message.
                if (KeyboardUtils.isMobileNumber(name) && (pwd.length() >= 6)) {
                    loadingDialog = LoadingDialog.showDialog(this);
                    // The int type is turned into a String to fit the presenter's parameter.
                    presenter.login(thirdPartyType + "", thirdPartyName, name, pwd);
                } else if (!KeyboardUtils.isMobileNumber(name)) {
                    Toast.makeText(this, "请输入正确格式手机号!", Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 6) {
                    Toast.makeText(this, "请输入至少6位密码!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // The dialog field is null until the first request, so it is checked before dismissal.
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

    @Override
    public void onLoginSuccess() {
        Toast.makeText(this, "登录成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Appending an empty string shows a null message as the text null.
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
