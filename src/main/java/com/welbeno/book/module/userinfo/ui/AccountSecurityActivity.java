/*
 * Account and security screen: it shows the stored email and phone, marked as unbound when empty,
 * and handles taps on its back and update rows. initData reads both values from UserManager. Each
 * is shown as a placeholder text in one colour when it is the empty string, otherwise as the value
 * in a second colour. onClick finishes on back and opens UpdataPwdActivity for the password row,
 * passing an islogin flag.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;

/**
 * 账号与安全页面
 */
public class AccountSecurityActivity extends BaseBindActivity {
    @BindView(R.id.ac_account_security_back)
    LinearLayout acAccountSecurityBack;
    @BindView(R.id.ac_account_security_phone)
    TextView acAccountSecurityPhone;
    @BindView(R.id.ac_account_security_updata_phone)
    RelativeLayout acAccountSecurityUpdataPhone;
    @BindView(R.id.ac_account_security_email)
    TextView acAccountSecurityEmail;
    @BindView(R.id.ac_account_security_updata_email)
    RelativeLayout acAccountSecurityUpdataEmail;
    @BindView(R.id.ac_account_security_updata_pwd)
    RelativeLayout acAccountSecurityUpdataPwd;

    @Override
    protected void initData() {
        // Only the empty string counts as unbound here; any other value is shown as is.
        if (UserManager.getEmail().equals("")) {
            acAccountSecurityEmail.setText("未绑定");
            // The colour set here is paired with the placeholder text; the else branch uses a
            // different colour for a bound value.
            acAccountSecurityEmail.setTextColor(Color.parseColor("#FE7814"));
        } else {
            acAccountSecurityEmail.setText("" + UserManager.getEmail());
            acAccountSecurityEmail.setTextColor(Color.parseColor("#6094F2"));
        }
        // The phone follows the same rule as the email above: the empty string shows the
        // placeholder, anything else shows the number.
        if (UserManager.getPhone().equals("")) {
            acAccountSecurityPhone.setText("未绑定");
            acAccountSecurityPhone.setTextColor(Color.parseColor("#FE7814"));
        } else {
            acAccountSecurityPhone.setText("" + UserManager.getPhone());
            acAccountSecurityPhone.setTextColor(Color.parseColor("#6094F2"));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }


    @OnClick({R.id.ac_account_security_back, R.id.ac_account_security_updata_phone, R.id.ac_account_security_updata_email, R.id.ac_account_security_updata_pwd})
    public void onClick(View view) {
        // Four ids are routed here by ButterKnife, but only back and the password row have cases;
        // the phone and email rows reach no branch.
        switch (view.getId()) {
            case R.id.ac_account_security_back:
                finish();
                break;
            case R.id.ac_account_security_updata_pwd:
                Intent intent=new Intent(this, UpdataPwdActivity.class);
                // islogin is sent as true, telling UpdataPwdActivity that this request comes from
                // a logged-in user.
                intent.putExtra("islogin",true);
                startActivity(intent);
                break;
        }
    }
}
