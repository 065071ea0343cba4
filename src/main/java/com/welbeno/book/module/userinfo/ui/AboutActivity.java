/*
 * Shows the activity_about layout, and closes the screen when its back view is tapped.
 */
package com.welbeno.book.module.userinfo.ui;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;

public class AboutActivity extends BaseBindActivity {


    @BindView(R.id.ac_ahout_back)
    LinearLayout acAhoutBack;
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Bound through the click listener set up in AboutActivity_ViewBinding.
     */
    @OnClick(R.id.ac_ahout_back)
    public void onClick() {
        finish();
    }
}
