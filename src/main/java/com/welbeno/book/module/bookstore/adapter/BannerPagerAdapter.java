/*
 * Supplies the image pages for a looping banner carousel from a list of banner entries.
 * getRealCount gives the number of real pages, and getView indexes the list by the position it
 * receives. Each call builds a fresh full-size ImageView. Glide then loads that entry's image URL
 * into it asynchronously, with center cropping and full disk caching.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.model.entity.BookStoreBean;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class BannerPagerAdapter extends LoopPagerAdapter {

    /**
     * Kept as the caller's list reference, not a copy, so later changes to that list show up the
     * next time a page is built.
     */
    private List<BookStoreBean.DataBean.BannerListBean> banners;
    private Context context;

    public BannerPagerAdapter(RollPagerView viewPager, Context context, List<BookStoreBean.DataBean.BannerListBean> imgs) {
        super(viewPager);
        this.context = context;
        this.banners = imgs;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Glide.with(context)
                .load(banners.get(position).getImg_url())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(view);

        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages, so the carousel shows nothing instead of throwing when
        // getView would index into it.
        return banners != null ? banners.size() : 0;
    }
}
