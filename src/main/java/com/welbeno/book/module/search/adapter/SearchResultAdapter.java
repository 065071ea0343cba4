/*
 * RecyclerView adapter for search results: each row shows a cover image loaded through Glide, plus
 * the name, author and description, and a sound-book marker that is shown or hidden by the entry's
 * flag. The results list is held by reference and filled by its owner, which must call
 * notifyDataSetChanged after each change. The holder exposes its views so a click handler outside
 * the adapter can use them as shared-element transition sources.
 */
package com.welbeno.book.module.search.adapter;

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
import com.welbeno.book.model.entity.SearchBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchBean.DataBeanX.DataBean> results;
    private LayoutInflater inflater;

    /**
     * The raw List is assigned unchecked and not copied; the owner keeps mutating this same
     * instance.
     */
    public SearchResultAdapter(Context context, List data) {
        this.context = context;
        this.results = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_result, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // into() replaces any earlier load on this recycled image view; the placeholder shows
        // until the cover arrives, and DiskCacheStrategy.ALL keeps both the source and the resized
        // image in the disk cache.
        Glide.with(context)
                .load(results.get(position).getCoverimageurl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.detail_book_placeholder)
                .into(itemHolder.itemSearchResultBookImg);
        itemHolder.itemSearchResultBookName.setText("" + results.get(position).getName());
        itemHolder.itemSearchResultBookAuther.setText(results.get(position).getAuthor());
        // The type text is set to empty on every bind, so a recycled row never keeps older text.
        itemHolder.itemSearchResultBookType.setText("");
        itemHolder.itemSearchResultBookDec.setText(results.get(position).getBriefintroduction());
        // Rows are recycled, so both branches set visibility: a flag of 0 hides the marker and any
        // other value shows it.
        if (results.get(position).getSoundBook() == 0) {
            itemHolder.itemSearchResultBookSound.setVisibility(View.GONE);
        } else {
            itemHolder.itemSearchResultBookSound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (results != null)
            return results.size();
        return 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_result_book_img)
        public ImageView itemSearchResultBookImg;
        @BindView(R.id.item_search_result_book_sound)
        ImageView itemSearchResultBookSound;
        @BindView(R.id.item_search_result_book_name)
        public TextView itemSearchResultBookName;
        @BindView(R.id.item_search_result_book_auther)
        public TextView itemSearchResultBookAuther;
        @BindView(R.id.item_search_result_book_type)
        TextView itemSearchResultBookType;
        @BindView(R.id.item_search_result_book_dec)
        public TextView itemSearchResultBookDec;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
