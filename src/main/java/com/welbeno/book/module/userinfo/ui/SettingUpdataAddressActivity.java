/*
 * Inflates activity_setting_updata_address, binds its back row and RecyclerView, and finishes the
 * activity when the back row is tapped.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;

/**
 * 地址编辑界面
 */

public class SettingUpdataAddressActivity extends BaseBindActivity {


    @BindView(R.id.ac_setting_updata_address_back)
    LinearLayout acSettingUpdataAddressBack;
    @BindView(R.id.ac_setting_updata_address_rv)
    RecyclerView acSettingUpdataAddressRv;


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_updata_address;
    }

    @OnClick(R.id.ac_setting_updata_address_back)
    public void onClick() {
        // Finishes without calling setResult, so a caller waiting for a result receives
        // RESULT_CANCELED.
        finish();
    }
}
