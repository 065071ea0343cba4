/*
 * Shows news categories as tabs, each backed by a NewsClassFragment for that category's id.
 * initData attaches the presenter, uses a user id only when a session is logged in, sets up an
 * empty pager and then requests category info. When showNewsInfo arrives, it appends one fragment
 * and one title per category to the lists the pager adapter shares and refreshes the adapter. The
 * tabs therefore appear only after that reply.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.NewsBean;
import com.welbeno.book.module.bookstore.adapter.FragmentTitlePagerAdapter;
import com.welbeno.book.module.bookstore.presenter.NewsCategoryPresenter;
import com.welbeno.book.module.bookstore.contract.NewsInfoContract;
import com.welbeno.book.support.account.UserSession;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseBindActivity implements NewsInfoContract.View {
    NewsCategoryPresenter presenter;
    @BindView(R.id.ac_news_back)
    ImageView acNewsBack;
    @BindView(R.id.ac_news_tb)
    TabLayout acNewsTb;
    @BindView(R.id.ac_news_vp)
    ViewPager acNewsVp;

    List<Fragment> fragments;
    List<String> titles;
    FragmentTitlePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData() {
        presenter = new NewsCategoryPresenter();
        presenter.attachView(this);
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        // Stays null for a guest, and the presenter then receives null instead of an id.
        String userId=null;
        if(isLogin){
            userId= UserManager.getUserId();
        }else {
            userId=null;
        }
        // showNewsInfo uses fragments and pagerAdapter, so initViewPager creates them first.
        initViewPager();
        presenter.loadNewsInfo(userId, null, "1", "10");
    }

    private void initViewPager() {
        // The pager adapter shares these lists by reference, and showNewsInfo fills them later.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager()
                , this, fragments, titles);
        acNewsVp.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so the tabs follow the adapter's pages.
        acNewsTb.setupWithViewPager(acNewsVp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.ac_news_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showNewsInfo(NewsBean.DataBean.InfoBean infoBean) {
        List<NewsBean.DataBean.InfoBean.NewsCatBean> list = infoBean.getNewsCat();
        // The category list must not be null because the loop reads it directly. Each call
        // appends, so a second reply adds its categories after the first set.
        for (NewsBean.DataBean.InfoBean.NewsCatBean newsBean :
                list) {
            // The fragment and its title are added at the same index, which keeps the two lists
            // aligned.
            fragments.add(NewsClassFragment.newInstance(newsBean.getId()));
            titles.add(newsBean.getName());
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError() {
        // Only shows a toast. No tabs are built and no retry is made.
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();

    }
}
