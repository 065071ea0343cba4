/*
 * Lets the user change their nickname: the confirm click reads the trimmed text of the edit field,
 * shows a loading dialog and asks ProfileEditPresenter.updateProfile to save it for
 * UserManager.getUserId(). The presenter answers through the ProfileContract.View callbacks:
 * onNetworkError and hideLoading close the dialog, while showSuccess stores the name in
 * UserManager, posts an Event on RxBus, returns result code 200 and finishes. The newName field
 * carries the submitted value from the click to showSuccess. The presenter is attached in initData
 * and detached in onDestroy.
 */
package com.welbeno.book.module.userinfo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.userinfo.contract.ProfileContract;
import com.welbeno.book.module.userinfo.presenter.ProfileEditPresenter;
import com.welbeno.book.support.widget.LoadingDialog;

/**
 *用户修改昵称界面
 */

public class SettingUpdataNameActivity extends BaseBindActivity implements ProfileContract.View{

    @BindView(R.id.ac_setting_updata_name_back)
    LinearLayout acSettingUpdataNameBack;
    @BindView(R.id.ac_setting_updata_name_sure)
    TextView acSettingUpdataNameSure;
    @BindView(R.id.ac_setting_updata_name_et)
    EditText acSettingUpdataNameEt;
     /**
      * Created in initViews and detached in onDestroy; the results of the update arrive through
      * the ProfileContract.View callbacks below.
      */
     ProfileEditPresenter namePresenter;
     LoadingDialog loadingDialog;
     /**
      * Written on each confirm click before any request goes out, and read in showSuccess to store
      * the nickname locally.
      */
     String newName;
    @Override
    protected void initData() {
        // The presenter exists only from here on, so a confirm click relies on initData having run
        // first.
        namePresenter=new ProfileEditPresenter();
        namePresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_updata_name;
    }

    @OnClick({R.id.ac_setting_updata_name_back, R.id.ac_setting_updata_name_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_setting_updata_name_back:
                finish();
                break;
            case R.id.ac_setting_updata_name_sure://保存用户修改的昵称
                   // Trimming makes whitespace-only input empty, e.g. "   " becomes "" and gets
                   // the toast below instead of a request.
                   newName=acSettingUpdataNameEt.getText().toString().trim();
                if (!TextUtils.isEmpty(newName)){
                    loadingDialog=LoadingDialog.show(this);
                    // Only the name argument is filled. The dialog opened just above stays up
                    // until hideLoading or onNetworkError dismisses it.
                    namePresenter.updateProfile(UserManager.getUserId(),newName,null,null,null);
                }else {

                    Toast.makeText(this, "请输入新名称!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * 网络错误
     */
    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // The dialog is null until a request has been sent, hence the check.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏dialog
     */
    @Override
    public void hideLoading() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    /**
     * 成功
     */
    @Override
    public void showSuccess() {
        // Stores the value sent with the request, not whatever the field holds when the reply
        // arrives.
        UserManager.setNickname(newName);
        //通知昵称已修改
        RxBus.getInstance().post(new Event(5));
        Toast.makeText(this, "修改昵称成功!", Toast.LENGTH_SHORT).show();
        // setResult has to run before finish so the code 200 reaches the activity that started
        // this one for a result.
        setResult(200,null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (namePresenter!=null){
            namePresenter.detachView();
        }
    }
}
