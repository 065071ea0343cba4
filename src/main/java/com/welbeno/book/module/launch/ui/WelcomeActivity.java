/*
 * Shows a three-image guide on the first launch and otherwise forwards straight to SplashActivity.
 * initData picks the route from UserManager and wires the adapter, indicator and page listener
 * only on the guide path. The button that appears on the last page leads to MainActivity, and both
 * exits finish this screen.
 */
package com.welbeno.book.module.launch.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.launch.adapter.WelcomePagerAdapter;
import com.welbeno.book.module.main.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 欢迎引导页界面
 */

public class WelcomeActivity extends BaseBindActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.ac_welcome_vp)
    ViewPager acWelcomeVp;
    @BindView(R.id.ac_welcome_indicator)
    CircleIndicator acWelcomeIndicator;
    @BindView(R.id.ac_welcome_btn)
    Button acWelcomeBtn;

    WelcomePagerAdapter adapter;
    List<Integer> imageIds;

    @Override
    protected void initData() {
        boolean isFirst=UserManager.isFirstLaunch();
        if(isFirst){
            imageIds=new ArrayList<>();
            imageIds.add(R.mipmap.loading01);
            imageIds.add(R.mipmap.loading02);
            imageIds.add(R.mipmap.loading03);
            adapter=new WelcomePagerAdapter(this,imageIds);
            acWelcomeVp.setAdapter(adapter);
            acWelcomeIndicator.setViewPager(acWelcomeVp);
            acWelcomeVp.addOnPageChangeListener(this);
            // The flag is cleared as soon as the guide is set up, so quitting mid-guide still
            // sends the next launch to the splash screen.
            UserManager.setFirstLaunch(false);
        }else {
            goToSplash();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager passes the index of the leftmost visible page. With three images the button
        // shows once position reaches 2 and hides as soon as a drag back toward page 1 starts.
        if(position==imageIds.size()-1){
            acWelcomeBtn.setVisibility(View.VISIBLE);
        }else {
            acWelcomeBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.ac_welcome_btn)
    public void onClick() {
        goToMain();
    }


    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        // Called right after finish, so the zoom animations replace the default transition for
        // this switch.
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    private void goToSplash(){
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }


}
