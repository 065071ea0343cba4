/*
 * Account-binding screen: it shows rows for three third-party accounts and asks a
 * ThirdpartyPresenter for the user's binding list. initData creates the presenter, attaches this
 * activity as its view and starts the load with the current user id. The presenter reports back
 * through the UserInfoContract.View methods, such as showConnectionError. onDestroy detaches the
 * presenter, so later reports no longer reach a destroyed activity. Clicks on the four bound views
 * arrive at one onClick, which switches on the view id.
 */
package com.welbeno.book.module.userinfo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.userinfo.contract.UserInfoContract;
import com.welbeno.book.module.userinfo.presenter.ThirdpartyPresenter;

/**
 * 账号绑定页面
 */
public class AccountBindingActivity extends BaseBindActivity implements UserInfoContract.View {

    @BindView(R.id.ac_account_binding_back)
    LinearLayout acAccountBindingBack;
    @BindView(R.id.ac_account_binding_qq_right)
    ImageView acAccountBindingQqRight;
    @BindView(R.id.ac_account_binding_qq_img)
    ImageView acAccountBindingQqImg;
    @BindView(R.id.ac_account_binding_qq_state)
    TextView acAccountBindingQqState;
    @BindView(R.id.ac_account_binding_qq_name)
    TextView acAccountBindingQqName;
    @BindView(R.id.ac_account_binding_qq)
    RelativeLayout acAccountBindingQq;
    @BindView(R.id.ac_account_binding_wechat_right)
    ImageView acAccountBindingWechatRight;
    @BindView(R.id.ac_account_binding_wychat_img)
    ImageView acAccountBindingWychatImg;
    @BindView(R.id.ac_account_binding_whchat_name)
    TextView acAccountBindingWhchatName;
    @BindView(R.id.ac_account_binding_whchat_state)
    TextView acAccountBindingWhchatState;
    @BindView(R.id.ac_account_binding_weixin)
    RelativeLayout acAccountBindingWeixin;
    @BindView(R.id.ac_account_binding_sina_right)
    ImageView acAccountBindingSinaRight;
    @BindView(R.id.ac_account_binding_sina_img)
    ImageView acAccountBindingSinaImg;
    @BindView(R.id.ac_account_binding_sina_name)
    TextView acAccountBindingSinaName;
    @BindView(R.id.ac_account_binding_sina_state)
    TextView acAccountBindingSinaState;
    @BindView(R.id.ac_account_binding_sina)
    RelativeLayout acAccountBindingSina;
    /**
     * This field is only assigned in initData. It stays null if that never ran, which is why
     * onDestroy checks it.
     */
    ThirdpartyPresenter presenter;

    @Override
    protected void initData() {
        // attachView comes before loadThirdpartyList so the presenter has a view to report back
        // to.
        presenter=new ThirdpartyPresenter();
        presenter.attachView(this);
        // The user id comes from UserManager at call time, so the list reflects whoever is logged
        // in when the screen opens.
        presenter.loadThirdpartyList(UserManager.getUserId());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_binding;
    }


    @OnClick({R.id.ac_account_binding_back, R.id.ac_account_binding_qq, R.id.ac_account_binding_weixin, R.id.ac_account_binding_sina})
    public void onClick(View view) {
        // Every bound click view calls this same method, so the id decides the action. Only the
        // back id has a case here.
        switch (view.getId()) {
            case R.id.ac_account_binding_back:
                finish();
                break;
        }
    }

    @Override
    public void showConnectionError() {
        // Shows the connection_timed_out string resource as a short toast.
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideLoading() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter !=null){
            // Detaching after super.onDestroy clears the presenter's reference to this activity,
            // so a late result does not touch a finished screen.
            presenter.detachView();
        }
    }
}
