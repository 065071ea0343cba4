/*
 * Runs the login screen, where a password login goes ahead only when both trimmed fields are
 * non-empty and then shows a LoadingDialog while AccountLoginPresenter works. The presenter
 * answers through the LoginContract.View callbacks below. Each third-party button asks UMShareAPI
 * for a platform profile. Its listener stores the nickname and avatar, shows the dialog and passes
 * a type string plus the platform identifier to loginByThirdparty. A successful login posts an
 * Event on RxBus and closes the screen.
 */
package com.welbeno.book.module.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.base.BaseActivity;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.model.entity.LoginAuthBean;
import com.welbeno.book.module.login.presenter.AccountLoginPresenter;
import com.welbeno.book.module.login.auth.contract.LoginContract;
import com.welbeno.book.support.widget.LoadingDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login screen. Password login goes through AccountLoginPresenter. Third-party login first fetches
 * the platform profile, then exchanges it through loginByThirdparty, and for an account that no
 * user holds yet moves to AuthLoginActivity.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until setContentView and binding
     * have run; only the seven clickable ids are routed to onClick.
     */
    @BindView(R.id.ac_login_btn_back) ImageView acLoginBtnBack;
    @BindView(R.id.logo_id) ImageView logoId;
    @BindView(R.id.ac_login_et_user_name) EditText acLoginEtUserName;
    @BindView(R.id.ac_login_et_user_pw) EditText acLoginEtUserPw;
    @BindView(R.id.ac_login_bt_login) Button acLoginBtLogin;
    @BindView(R.id.ac_login_wychat) ImageView acLoginWychat;
    @BindView(R.id.ac_login_qq) ImageView acLoginQq;
    @BindView(R.id.ac_login_sina) ImageView acLoginSina;
    @BindView(R.id.ac_login_btn_register) TextView acLoginBtnRegister;
    @BindView(R.id.ac_login_forget_pw) TextView acLoginForgetPw;

    /**
     * Holds the dialog from the latest LoadingDialog.show call and stays null until a request
     * starts, which is why hideLoading and onTimeout check it before dismissing.
     */
    LoadingDialog loadingDialog;
    /**
     * Set by the auth listeners before loginByThirdparty is called, and read only in
     * onThirdpartyNotBound. They hold whichever platform authorized last.
     */
    String profileImageUrl;

    /**
     * Map.get returns null when the profile lacks a key, so this and profileImageUrl can be null
     * and are then sent on as null extras.
     */
    String screenName;

    /**
     * Created and attached in onCreate and detached in onDestroy; every login request and its
     * callbacks go through this one instance.
     */
    AccountLoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new AccountLoginPresenter();
        // Presenter results come back through LoginContract.View until detachView in onDestroy.
        loginPresenter.attachView(this);
    }

    /**
     * All seven ids listed here reach this single method, which dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.ac_login_btn_back, R.id.ac_login_btn_register, R.id.ac_login_forget_pw,
            R.id.ac_login_bt_login, R.id.ac_login_wychat, R.id.ac_login_qq, R.id.ac_login_sina
    })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_login_btn_back:
                finish();
                break;
            case R.id.ac_login_btn_register:
                Intent intent_register = new Intent(this, RegisterActivity.class);
                startActivity(intent_register);
                break;
            case R.id.ac_login_forget_pw:
                Intent intent_forget_pw = new Intent(this, VerifyForgetPwdActivity.class);
                startActivity(intent_forget_pw);
                break;
            case R.id.ac_login_bt_login:
                // Trimming means input of only spaces counts as empty; in that case the click does
                // nothing and shows no message.
                String str_userName = acLoginEtUserName.getText().toString().trim();
                String str_userPwd = acLoginEtUserPw.getText().toString().trim();
                if (!TextUtils.isEmpty(str_userName) && !TextUtils.isEmpty(str_userPwd)) {
                    // Shown before the request so that hideLoading or onTimeout can close it once
                    // the presenter answers.
                    loadingDialog = LoadingDialog.show(this);
                    loginPresenter.login(str_userName,str_userPwd);
                }
                break;

            case R.id.ac_login_wychat:
                //微信登陆
                // The profile arrives later on wechatAuthListener, and only if onActivityResult
                // forwards to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wechatAuthListener);
                break;
            case R.id.ac_login_qq:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, qqAuthListener);
                break;
            case R.id.ac_login_sina:
                Config.REDIRECT_URL = "http://itms-apps://itunes.apple.com/app/idYOUR_APP_ID";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, sinaAuthListener);
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Reached after a password or a third-party login; RegisterActivity posts the same Event
        // value 5 on success, so subscribers cannot tell the two apart by the event.
        Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().post(new Event(5));
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Concatenating with "" means a null message appears as the text "null" instead of a null
        // being passed to makeText.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }

    //第三方账号转到授权登录页
    @Override
    public void onThirdpartyNotBound(LoginAuthBean.DataBeanX data) {
        // Forwards the platform nickname and avatar from the auth callback plus the server's
        // third-party name and type.
        Intent intent = new Intent(this, AuthLoginActivity.class);
        intent.putExtra(AuthLoginActivity.EXTRA_SCREEN_NAME, screenName);
        intent.putExtra(AuthLoginActivity.EXTRA_PROFILE_IMAGE_URL, profileImageUrl);
        intent.putExtra(AuthLoginActivity.EXTRA_THIRDPARTY_NAME, data.getThirdpartyname());
        intent.putExtra(AuthLoginActivity.EXTRA_THIRDPARTY_TYPE, data.getThirdpartytype());
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so leaving AuthLoginActivity
        // does not return here.
        finish();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeout() {
        // A timeout both closes the dialog and reports it, while hideLoading only closes it.
        if (loadingDialog != null) loadingDialog.dismiss();
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginPresenter != null) {
            // Pairs with attachView in onCreate.
            loginPresenter.detachView();
        }
    }

    /**
     * WeChat profile handling: unionid, not openid, identifies the account to loginByThirdparty
     * with type "3", and the other values are only logged. Unlike the QQ and Sina listeners,
     * success shows no toast.
     */
    private UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null profile map ends the flow here without a dialog or any message.
            if (data != null) {
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String expires_in = data.get("expires_in");
                screenName = data.get("screen_name");
                String city = data.get("city");
                String prvinice = data.get("prvinice");
                String country = data.get("country");
                String gender = data.get("gender");
                profileImageUrl = data.get("profile_image_url");
                Log.e("onComplete", "openid" + openid
                        + "unionid" + unionid
                        + "expires_in" + expires_in
                        + "screen_name" + screenName
                        + "city" + city
                        + "prvinice" + prvinice
                        + "country" + country
                        + "gender" + gender
                        + "profile_image_url" + profileImageUrl);
                // screenName and profileImageUrl are assigned above, before this call, because
                // onThirdpartyNotBound reads them.
                loadingDialog = LoadingDialog.show(LoginActivity.this);
                loginPresenter.loginByThirdparty(3+"",unionid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The flow stops here and loginByThirdparty is never called, so no loading dialog is
            // open that would need closing.
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * QQ profile handling: uid identifies the account and type "1" is sent, after the same
     * assignment of screenName and profileImageUrl that onThirdpartyNotBound relies on.
     */
    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            if (data != null) {
                String uid = data.get("uid");
                screenName = data.get("screen_name");
                profileImageUrl = data.get("profile_image_url");
                loadingDialog = LoadingDialog.show(LoginActivity.this);
                loginPresenter.loginByThirdparty(1+"",uid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Follows the same steps as the QQ listener, also passing type "1" with the uid.
     */
    private UMAuthListener sinaAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            if (data != null) {
                String uid = data.get("uid");
                screenName = data.get("screen_name");
                profileImageUrl = data.get("profile_image_url");
                loadingDialog = LoadingDialog.show(LoginActivity.this);
                loginPresenter.loginByThirdparty(1+"",uid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then every result goes to UMShareAPI whatever its request code, which
        // is how the authorization reaches the listener given to getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
