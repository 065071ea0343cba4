/*
 * Lets the user change their password: on the save click the old, new and confirmation fields are
 * trimmed and checked in a fixed order, and only input that passes every check reaches
 * ChangePasswordPresenter.changePassword with the user id, old and new passwords while a loading
 * dialog shows. A text watcher on the old-password field alone enables and colors the save button.
 * The presenter answers through the ChangePasswordContract.View callbacks: showSuccess toasts and
 * finishes, showMessage toasts the presenter's text, and hideLoading and onNetworkError close the
 * dialog. The presenter lives from initData to onDestroy.
 */
package com.welbeno.book.module.userinfo.ui;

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
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.module.userinfo.contract.ChangePasswordContract;
import com.welbeno.book.module.userinfo.presenter.ChangePasswordPresenter;
import com.welbeno.book.support.widget.LoadingDialog;

/**
 *用户修改密码界面
 */

public class UpdataPwdActivity extends BaseBindActivity implements TextWatcher,ChangePasswordContract.View{

    @BindView(R.id.ac_updata_pwd_back)
    LinearLayout acUpdataPwdBack;
    @BindView(R.id.ac_updata_pwd_old_pwd)
    EditText acUpdataPwdOldPwd;
    @BindView(R.id.ac_updata_pwd_new_pwd)
    EditText acUpdataPwdNewPwd;
    @BindView(R.id.ac_updata_pwd_new_pwd_sure)
    EditText acUpdataPwdNewPwdSure;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.ac_updata_pwd_sure)
    Button acUpdataPwdSure;
    @BindView(R.id.activity_updata_pwd)
    LinearLayout activityUpdataPwd;

    ChangePasswordPresenter presenter;
    /**
     * Null until a request has been sent, which is why both dismiss paths check it.
     */
    LoadingDialog loadingDialog;
    @Override
    protected void initData() {
        presenter=new ChangePasswordPresenter();
        presenter.attachView(this);
        // Only the old-password field drives the button; typing in the new or confirmation fields
        // doesn't change it.
        acUpdataPwdOldPwd.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_pwd;
    }

    @OnClick({R.id.ac_updata_pwd_back, R.id.ac_updata_pwd_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_updata_pwd_back:
                finish();
                break;
            case R.id.ac_updata_pwd_sure://用户修改密码保存按钮
                // All three values are trimmed, so " abc123 " is compared and sent as "abc123".
                String oldPasswords=acUpdataPwdOldPwd.getText().toString().trim();
                String passwords=acUpdataPwdNewPwd.getText().toString().trim();
                String rePasswords=acUpdataPwdNewPwdSure.getText().toString().trim();
                // The first failing check wins and gives its toast: with all fields filled, new
                // "abc123" and confirmation "abc124" stop at the mismatch check, so
                // isValidPassword is not reached.
                if (TextUtils.isEmpty(oldPasswords)){

                    Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(passwords)){

                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(rePasswords)){

                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                }else if (!passwords.equals(rePasswords)){

                    Toast.makeText(this, "两次输入新密码不一致", Toast.LENGTH_SHORT).show();
                }else if (!KeyboardUtils.isValidPassword(passwords)){

                    // Only the new password is checked here, since by this point the confirmation
                    // equals it.
                    Toast.makeText(this, "请输入6-20位密码(字母、数字或符号)", Toast.LENGTH_SHORT).show();
                }else {//数据合法性判断完毕之后的下一步操作
                    // Shown only after every check passes, so a rejected input never opens a
                    // dialog that no callback would close.
                    loadingDialog=LoadingDialog.show(this);
                    //请求服务器修改密码
                    presenter.changePassword(UserManager.getUserId(),oldPasswords,passwords);
                }
                break;
        }
    }

    /**
     *网络错误
     */
    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     *隐藏加载框
     */
    @Override
    public void hideLoading() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Concatenating with "" turns a null msg into the text "null".
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess() {
        Toast.makeText(this, "修改密码成功!", Toast.LENGTH_SHORT).show();
        // Finishes without setting a result for the caller.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //根据旧密码输入内容切换保存按钮是否可用
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the old-password text, so emptying that field disables the button whatever the
        // other fields hold.
        if (s.length()>0){
            acUpdataPwdSure.setBackgroundColor(Color.parseColor("#ED524D"));
            acUpdataPwdSure.setClickable(true);
        }else {
            acUpdataPwdSure.setBackgroundColor(Color.parseColor("#F3F3F3"));
            acUpdataPwdSure.setClickable(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            // Detaching here drops the presenter's link to this view once the activity is
            // destroyed.
            presenter.detachView();
        }
    }
}
