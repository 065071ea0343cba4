/*
 * Backs a ViewPager with a fixed list of fragments and a parallel list of page titles. The page
 * count comes only from the fragment list, and a null fragment list gives zero pages. The titles
 * list must therefore hold at least as many entries, in the same order, or getPageTitle throws for
 * the extra positions.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List <String> titles;

    public FragmentTitlePagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments =fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments!=null?fragments.size():0;
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
