/*
 * Shows a third-party account that no user holds yet, with its avatar and screen name taken from
 * the starting Intent. The user can then either register a new account or link an existing one.
 * initData reads the extras into fields, and onClick forwards the third-party name and type to
 * whichever screen the user picks, then closes this one. initData must fill the fields before any
 * button click, because onClick only copies them.
 */
package com.welbeno.book.module.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.R;
import com.welbeno.book.common.util.AvatarTransformation;
import com.welbeno.book.common.base.BaseBindActivity;

public class AuthLoginActivity extends BaseBindActivity {
    /**
     * Extra keys read in initData. The name and type keys are also used to pass values on, and
     * AuthRelatesLoginActivity declares the same strings, so what is written here is found there.
     */
    public static final String EXTRA_PROFILE_IMAGE_URL = "PROFILE_IMAGE_URL";
    public static final String EXTRA_SCREEN_NAME = "SCREEN_NAME";
    public static final String EXTRA_THIRDPARTY_NAME = "THIRDPARTY_NAME";
    public static final String EXTRA_THIRDPARTY_TYPE = "THIRDPARTY_TYPE";

    @BindView(R.id.ac_auth_login_back)
    LinearLayout acAuthLoginBack;
    @BindView(R.id.ac_auth_login_name)
    TextView acAuthLoginName;
    @BindView(R.id.ac_auth_login_register)
    Button acAuthLoginRegister;
    @BindView(R.id.ac_auth_login_relationship)
    Button acAuthLoginRelationship;
    @BindView(R.id.ac_auth_login_head_img)
    ImageView acAuthLoginHeadImg;

    String thirdPartyName;
    int thirdPartyType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_login;
    }

    @Override
    protected void initData() {
        String img_url = getIntent().getStringExtra(EXTRA_PROFILE_IMAGE_URL);
        String name = getIntent().getStringExtra(EXTRA_SCREEN_NAME);
        thirdPartyName = getIntent().getStringExtra(EXTRA_THIRDPARTY_NAME);
        // A missing type extra yields 0, which is then passed on unchanged.
        thirdPartyType = getIntent().getIntExtra(EXTRA_THIRDPARTY_TYPE, 0);
        Glide.with(this)
                .load(img_url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.top_ic_profile)
                .transform(new AvatarTransformation(this))
                .error(R.mipmap.top_ic_profile)
                .into(acAuthLoginHeadImg);
        // The concatenation turns a missing screen name into the text null rather than an empty
        // label.
        acAuthLoginName.setText(name + "");
    }

    @OnClick({R.id.ac_auth_login_back, R.id.ac_auth_login_register, R.id.ac_auth_login_relationship})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ac_auth_login_back:
                finish();
                break;
            case R.id.ac_auth_login_register:
                Intent intent_register = new Intent(this, RegisterActivity.class);
                // Sets RegisterActivity's EXTRA_IS_AUTO_RELATES flag to true and sends the
                // third-party name and type along with it.
                intent_register.putExtra(RegisterActivity.EXTRA_IS_AUTO_RELATES, true);
                intent_register.putExtra(EXTRA_THIRDPARTY_NAME, thirdPartyName);
                intent_register.putExtra(EXTRA_THIRDPARTY_TYPE, thirdPartyType);
                startActivity(intent_register);
                // Finishing right after starting the next screen removes this one from the back
                // stack, so pressing back there skips it.
                finish();
                break;
            case R.id.ac_auth_login_relationship:
                Intent intent_relates = new Intent(this, AuthRelatesLoginActivity.class);
                intent_relates.putExtra(EXTRA_THIRDPARTY_NAME, thirdPartyName);
                intent_relates.putExtra(EXTRA_THIRDPARTY_TYPE, thirdPartyType);
                startActivity(intent_relates);
                finish();
                break;
        }
    }
}
