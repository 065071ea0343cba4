/*
 * Shows the signed-in user's profile and settings, reading each displayed value from UserManager
 * and sending edits through ProfilePresenter, whose results come back through the
 * AccountContract.View callbacks below. Sex and birthday edits are staged in pendingSex or
 * pendingBirthday and sent to the presenter. They are written to UserManager only when
 * onUpdateSuccess arrives, after which refreshUserInfo redraws from UserManager. Avatar changes go
 * through PhotoPicker, return in onActivityResult and are uploaded one path at a time. Name and
 * address edits run in other activities and cause a redraw when they return RESULT_REFRESH.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.welbeno.book.R;
import com.welbeno.book.common.util.AvatarTransformation;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.citypicker.CityPickerActivity;
import com.welbeno.book.module.userinfo.contract.AccountContract;
import com.welbeno.book.module.userinfo.presenter.ProfilePresenter;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerResult;

/**
 * 设置界面
 */

public class SettingActivity extends BaseBindActivity implements AccountContract.View {


    /**
     * Checked against the result code only, never the request code, so any activity started from
     * here that finishes with 200 makes this screen redraw from UserManager.
     */
    public static final int RESULT_REFRESH = 200;

    @BindView(R.id.ac_setting_back)
    LinearLayout acSettingBack;
    @BindView(R.id.ac_setting_user_head_img)
    ImageView acSettingUserHeadImg;
    @BindView(R.id.ac_setting_user_head_layout)
    RelativeLayout acSettingUserHeadLayout;
    @BindView(R.id.ac_setting_user_name_tvname)
    TextView acSettingUserNameTvname;
    @BindView(R.id.ac_setting_user_name)
    TextView acSettingUserName;
    @BindView(R.id.ac_setting_user_name_layout)
    RelativeLayout acSettingUserNameLayout;
    @BindView(R.id.ac_setting_user_sex_tvname)
    TextView acSettingUserSexTvname;
    @BindView(R.id.ac_setting_user_sex_rb_man)
    RadioButton acSettingUserSexRbMan;
    @BindView(R.id.ac_setting_user_sex_rb_woman)
    RadioButton acSettingUserSexRbWoman;
    @BindView(R.id.ac_setting_user_sex_rg)
    RadioGroup acSettingUserSexRg;
    @BindView(R.id.ac_setting_user_bir_tvname)
    TextView acSettingUserBirTvname;
    @BindView(R.id.ac_setting_user_bir)
    TextView acSettingUserBir;
    @BindView(R.id.ac_setting_user_bir_layout)
    RelativeLayout acSettingUserBirLayout;
    @BindView(R.id.ac_setting_user_address_tvname)
    TextView acSettingUserAddressTvname;
    @BindView(R.id.ac_setting_user_address)
    TextView acSettingUserAddress;
    @BindView(R.id.ac_setting_user_address_layout)
    RelativeLayout acSettingUserAddressLayout;
    @BindView(R.id.ac_setting_push)
    RelativeLayout acSettingPush;
    @BindView(R.id.ac_setting_account_security)
    RelativeLayout acSettingAccountSecurity;
    @BindView(R.id.ac_setting_account_binding)
    RelativeLayout acSettingAccountBinding;
    @BindView(R.id.ac_setting_grade)
    RelativeLayout acSettingGrade;
    @BindView(R.id.ac_setting_about)
    RelativeLayout acSettingAbout;
    @BindView(R.id.ac_setting_loginout)
    Button acSettingLoginout;

    @BindView(R.id.ac_setting_user_sex)
    RelativeLayout acSettingUserSex;


    /**
     * Created and attached in initData and detached in onDestroy; the pickers and the upload
     * callback call it directly, so it has to be attached before any of them can fire.
     */
    ProfilePresenter userInfoPresenter;
    /**
     * Holds only the most recently shown dialog, since each picker or upload replaces it;
     * hideLoading and onTimeout dismiss whichever one it holds, and it stays null until the first
     * request.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        userInfoPresenter = new ProfilePresenter();
        userInfoPresenter.attachView(this);

        //初始化需设置性别
        acSettingUserSexRbWoman.setEnabled(false);
        // With both radio buttons disabled they only display the stored sex; the user changes it
        // through showSexPicker, which the sex row opens.
        acSettingUserSexRbMan.setEnabled(false);

        refreshUserInfo();
    }

    /**
     * Redraws every profile view from UserManager; runs at start, after a RESULT_REFRESH return,
     * after a successful update and after an avatar upload.
     */
    private void refreshUserInfo() {
        // The timestamp query string gives each call a different URL, so Glide fetches the avatar
        // again instead of reusing an image cached for an earlier URL, which matters right after
        // an upload replaces the photo.
        Glide.with(this)
                .load(UserManager.getHeadPhoto() + "?" + System.currentTimeMillis())
                .centerCrop()
                .transform(new AvatarTransformation(this))
                .crossFade()
                .into(acSettingUserHeadImg);

        acSettingUserName.setText("" + UserManager.getNickname());
        acSettingUserBir.setText("" + UserManager.getBirthday());
        acSettingUserAddress.setText("" + UserManager.getUserAddress());
        // Sex is stored as a string code: "1" checks the man button and "0" the woman button, and
        // any other value unchecks both. For example, after 女 is picked, onUpdateSuccess stores
        // "0" and this branch checks the woman button.
        if (UserManager.getSex().equals("0")) {
            acSettingUserSexRbWoman.setChecked(true);
        } else if (UserManager.getSex().equals("1")) {
            acSettingUserSexRbMan.setChecked(true);
        } else {
            acSettingUserSexRbWoman.setChecked(false);
            acSettingUserSexRbMan.setChecked(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if(userInfoPresenter != null)
            userInfoPresenter.detachView();
    }

    @OnClick({R.id.ac_setting_back, R.id.ac_setting_user_head_layout, R.id.ac_setting_user_name_layout, R.id.ac_setting_user_sex,
            R.id.ac_setting_user_bir_layout, R.id.ac_setting_user_address_layout, R.id.ac_setting_push,
            R.id.ac_setting_account_security, R.id.ac_setting_account_binding, R.id.ac_setting_grade,
            R.id.ac_setting_about, R.id.ac_setting_loginout})
    public void onClick(View view) {
        // Each id listed in @OnClick reaches this switch through the binding class's listeners,
        // and the clicked view's id selects the action.
        switch (view.getId()) {
            case R.id.ac_setting_back://头部返回按钮
                finish();
                break;
            case R.id.ac_setting_user_head_layout://头像更改

                // A limit of one photo, so onPicked normally gets a single path and makes one
                // upload.
                int maxNum = 1;
                PhotoPicker.builder()
                        .setPhotoCount(maxNum)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .start(this);
                break;
            case R.id.ac_setting_user_name_layout://编辑昵称
                Intent intent = new Intent(this, SettingUpdataNameActivity.class);
                // Request code 1 is also used for the address picker; onActivityResult does not
                // tell the two apart and reacts only to the result code.
                startActivityForResult(intent, 1);
                break;
            case R.id.ac_setting_user_sex://选择性别
                showSexPicker();
                break;
            case R.id.ac_setting_user_bir_layout://选择出生年月
                showBirthdayPicker();
                break;
            case R.id.ac_setting_user_address_layout://选择地址
                Intent intent_address = new Intent(this, CityPickerActivity.class);
                startActivityForResult(intent_address, 1);
                break;
            case R.id.ac_setting_push://通知设置

                break;
            case R.id.ac_setting_account_security://帐号与安全
                Intent intent_account_security = new Intent(this, AccountSecurityActivity.class);
                startActivity(intent_account_security);
                break;
            case R.id.ac_setting_account_binding://帐号绑定
                Intent intent_account_binding = new Intent(this, AccountBindingActivity.class);
                startActivity(intent_account_binding);
                break;
            case R.id.ac_setting_grade://评分
                KeyboardUtils.openAppMarket(this, getPackageName());
                break;
            case R.id.ac_setting_about://关于
                Intent intent_about = new Intent(this, AboutActivity.class);
                startActivity(intent_about);
                break;
            // The session is cleared before Event(5) is posted, so subscribers see the logged-out
            // state. onAvatarUploaded posts the same event code.
            case R.id.ac_setting_loginout://退出当前账号
                Toast.makeText(this, "退出账户成功!", Toast.LENGTH_SHORT).show();
                UserSession.getInstance().clearAll();
                RxBus.getInstance().post(new Event(5));
                finish();
                break;
        }
    }

    @Override
    public void onTimeout() {
        // Dismisses the dialog that the timed-out request left open; any staged pending value
        // stays set until a later pick overwrites or clears it.
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    //拍照or相册选取
    String[] photoOptions = {"拍照", "从相册中选择"};

    private void showPhotoPicker() {

        new AlertView("上传头像", null, "取消", null, photoOptions, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:

                        break;
                    case 1:

                        break;
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to PhotoPickerResult.handle first and then checked for
        // RESULT_REFRESH. Both steps run for the same result.
        PhotoPickerResult.handle(requestCode, resultCode, data, new PhotoPickerResult.Callback() {
            @Override
            public void onPicked(ArrayList<String> photos) {
                // One dialog covers the whole batch, and each selected path is uploaded separately
                // with the current user id.
                loadingDialog = LoadingDialog.show(SettingActivity.this);
                for (String str : photos) {
                    userInfoPresenter.uploadHeadPhoto(str, UserManager.getUserId());
                }
            }

            @Override
            public void onPreviewed(ArrayList<String> photos) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancel() {

            }
        });

        switch (resultCode) {
            case RESULT_REFRESH:
                //刷新界面
                refreshUserInfo();
                break;
        }
    }

    @Override
    public void onAvatarUploaded() {
        // Redrawing first gives the avatar URL a fresh timestamp before other screens are notified
        // through RxBus.
        refreshUserInfo();
        RxBus.getInstance().post(new Event(5));
        Toast.makeText(this, "头像修改成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Staged values for an update in flight; each picker clears the other's field before setting
     * its own, so at most one is non-null, and onUpdateSuccess commits it and sets it back to
     * null.
     */
    String pendingSex = null;
    String pendingBirthday = null;

    @Override
    public void onUpdateSuccess() {
        //挂起写入数据
        if (pendingSex != null) {
            UserManager.setSex(pendingSex);
            pendingSex = null;
        } else if (pendingBirthday != null) {
            UserManager.setBirthday(pendingBirthday);
            pendingBirthday = null;
        }
        //刷新界面
        refreshUserInfo();
        Toast.makeText(this, "修改成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    private void showBirthdayPicker() {
        // YEAR_MONTH_DAY offers only date columns, and the yyyy-MM-dd pattern below drops any time
        // of day in the picked Date.
        TimePickerView mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //设置日期格式
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // A sex left pending by a failed update is dropped.
                pendingSex = null;
                //先暂存，成功后再正式写入
                pendingBirthday = df.format(date);

                loadingDialog = LoadingDialog.show(SettingActivity.this);
                // For 5 March 1990 the pattern yields "1990-03-05"; that same string is staged in
                // pendingBirthday and sent as the birthday argument, with only the user id also
                // set and the other slots null.
                userInfoPresenter.updateUserInfo(UserManager.getUserId(),null,null,df.format(date),null);
            }
        });

        mTimePickerView.show();
    }

    private void showSexPicker() {
        final OptionsPickerView<String> mOptionsPickerView;
        mOptionsPickerView = new OptionsPickerView<String>(this);
        // The picker's first-level index options1 maps directly into this two-entry list: 0 gives
        // 男 and 1 gives 女. The other two levels are ignored.
        final ArrayList<String> list = new ArrayList<String>();
        list.add("男");
        list.add("女");
        mOptionsPickerView.setPicker(list);

        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String str_sex = list.get(options1);
                loadingDialog = LoadingDialog.show(SettingActivity.this);
                // A birthday left pending by a failed update is dropped.
                pendingBirthday = null;
                //选择的是男性
                if(str_sex.equals("男")){
                    //related sex to server wtih 0 or 1
                    pendingSex = "1";
                    // Male is both staged and sent as "1", the code that refreshUserInfo maps to
                    // the man button.
                    userInfoPresenter.updateUserInfo(UserManager.getUserId(),null,"1",null,null);
                }else if(str_sex.equals("女")){
                    // Female is staged and sent as "0", which checks the woman button after a
                    // redraw.
                    pendingSex = "0";
                    // related sex to server wtih 0 or 1
                    userInfoPresenter.updateUserInfo(UserManager.getUserId(),null,"0",null,null);
                }else{
                    // A label other than the two in the list maps to "2", which refreshUserInfo
                    // shows as neither button checked.
                    pendingSex = "2";
                    userInfoPresenter.updateUserInfo(UserManager.getUserId(),null,"2",null,null);
                }
            }
        });
        mOptionsPickerView.show();
    }


}
