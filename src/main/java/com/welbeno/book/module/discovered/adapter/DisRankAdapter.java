/*
 * Supplies RecyclerView rows for a list of book info entries. onCreateViewHolder inflates
 * item_dis_rank into an ItemHolder whose fields ButterKnife fills. onBindViewHolder then writes
 * the entry at that position into those views and loads its cover through Glide. The list is
 * stored by reference as given.
 */
package com.welbeno.book.module.discovered.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.R;
import com.welbeno.book.model.entity.BookBean;

import java.util.List;

public class DisRankAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BookBean.DataBean.BookInfoBean> items;
    LayoutInflater inflater;
    public DisRankAdapter(Context context, List<BookBean.DataBean.BookInfoBean> list) {
        this.context = context;
        this.items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_dis_rank, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Full disk caching keeps fetched covers for later binds; the placeholder shows until the
        // image arrives, which then cross-fades in.
        Glide.with(context).load(items.get(position).getCoverimageurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.detail_book_placeholder)
                .into(itemHolder.itemDisRankBookImg);
        itemHolder.itemDisRankBookName.setText("" + items.get(position).getName());
        itemHolder.itemDisRankAuther.setText(items.get(position).getAuthor());
        // A value of 0 hides the audio icon and any other value shows it. Both branches set
        // visibility because holders are reused, so a row would otherwise keep the icon state of
        // the book it showed before.
        int sounded = items.get(position).getSoundBook();
        if (sounded == 0) {
            itemHolder.itemDisRankSoundType.setVisibility(View.GONE);
        } else {
            itemHolder.itemDisRankSoundType.setVisibility(View.VISIBLE);
        }
        itemHolder.itemDisRankBookDec.setText(items.get(position).getBriefintroduction());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * The fields are public so the binding class can assign them directly.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_dis_rank_book_img)
        public ImageView itemDisRankBookImg;
        @BindView(R.id.item_dis_rank_sound_type)
        public ImageView itemDisRankSoundType;
        @BindView(R.id.item_dis_rank_book_name)
        public TextView itemDisRankBookName;
        @BindView(R.id.item_dis_rank_auther)
        public TextView itemDisRankAuther;
        @BindView(R.id.item_dis_rank_book_type)
        public TextView itemDisRankBookType;
        @BindView(R.id.item_dis_rank_book_dec)
        public TextView itemDisRankBookDec;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
