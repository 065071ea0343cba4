/*
 * Hosts two ranking pages, Dis_Rank_ReadFragment and Dis_Rank_SoundFragment, in a ViewPager, with
 * a TabLayout whose tab labels come from titles.
 */
package com.welbeno.book.module.discovered.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.module.bookstore.adapter.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @project: com.welbeno.book.module.discovered.ui
 * @description: 排行界面
 */
public class Dis_RankFragment extends BaseFragment {
    @BindView(R.id.fm_dis_rank_tablayout)
    TabLayout fmDisRankTablayout;
    @BindView(R.id.fm_dis_rank_vp)
    ViewPager fmDisRankVp;
    FragmentTitlePagerAdapter pagerAdapter;
    List<Fragment> fragments;
    List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_rank;
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Each fragment sits at the same index as its tab title below, so the two lists must keep
        // the same order and length.
        fragments.add(new Dis_Rank_ReadFragment());
        fragments.add(new Dis_Rank_SoundFragment());
        titles = new ArrayList<>();
        titles.add("阅读排行");
        titles.add("有声排行");
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        fmDisRankVp.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and page in step.
        fmDisRankTablayout.setupWithViewPager(fmDisRankVp);
    }

}
