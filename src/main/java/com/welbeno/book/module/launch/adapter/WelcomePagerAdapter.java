/*
 * Feeds a ViewPager one full-size ImageView per drawable id in the list it is given.
 * instantiateItem creates and attaches the view and returns it as the page key. isViewFromObject
 * then matches pages by identity, and destroyItem detaches that same view.
 */
package com.welbeno.book.module.launch.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> images;

    public WelcomePagerAdapter(Context context, List<Integer> list) {
        this.context=context;
        this.images=list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView im = new ImageView(context);
        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        im.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(im, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        im.setImageResource(images.get(position));
        return im;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
