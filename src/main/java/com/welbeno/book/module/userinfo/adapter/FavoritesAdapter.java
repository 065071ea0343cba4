/*
 * Feeds a RecyclerView with rows for the user's favorite books and reports remove taps back to its
 * owner. The list is kept by reference and read by position in onBindViewHolder, so the owner must
 * notify the adapter after changing it. Each row is inflated once, its views are bound through
 * ItemHolder, and it is refilled per position with the cover, the name and the audio marker.
 * Tapping a row's collect icon hands the current position to the OnRemoveListener set through
 * setOnRemoveListener.
 */
package com.welbeno.book.module.userinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welbeno.book.R;
import com.welbeno.book.model.entity.FavoritesBean;

import java.util.List;

/**
 * 收藏页面adapter
 */
public class FavoritesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FavoritesBean.DataBean.DataInfoBean> data;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;

    public void setOnRemoveListener(OnRemoveListener onRemoveBookToBookCollectionListener) {
        removeListener = onRemoveBookToBookCollectionListener;
    }

    /**
     * Optional. While it is null, taps on the collect icon do nothing.
     */
    OnRemoveListener removeListener;

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    public FavoritesAdapter(Context context, List<FavoritesBean.DataBean.DataInfoBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent still
        // supplies the layout parameters.
        View view = inflater.inflate(R.layout.item_favorites, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;

        Glide.with(context)
                .load(data.get(position).getCoverimageurl())
                .centerCrop()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(itemHolder.itemFavoritesBookImage);
        itemHolder.itemFavoritesBookName.setText(data.get(position).getName() + "");
        // Only the value 1 shows the audio marker. 0 or any other value hides it with GONE, so it
        // takes no space. Both branches are needed because holders are reused and may still show
        // the previous row's state.
        if (data.get(position).getSoundBook() == 1) {
            itemHolder.itemFavoritesBookSound.setVisibility(View.VISIBLE);
        } else {
            itemHolder.itemFavoritesBookSound.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reads as empty: null gives 0, and a list of three items gives 3.
        return data != null ? data.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_favorites_book_image)
        ImageView itemFavoritesBookImage;
        @BindView(R.id.item_favorites_book_sound)
        ImageView itemFavoritesBookSound;
        @BindView(R.id.item_favorites_book_name)
        TextView itemFavoritesBookName;
        @BindView(R.id.item_favorites_book_auther)
        TextView itemFavoritesBookAuther;
        @BindView(R.id.item_favorites_book_type)
        TextView itemFavoritesBookType;
        @BindView(R.id.item_favorites_book_dec)
        TextView itemFavoritesBookDec;
        @BindView(R.id.item_favorites_book_content_layout)
        LinearLayout itemFavoritesBookContentLayout;
        @BindView(R.id.item_favorites_book_collect)
        ImageView itemFavoritesBookCollect;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields. It must run before the collect icon's field is used on
            // the next line.
            ButterKnife.bind(this, itemView);
            itemFavoritesBookCollect.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects inserts or removals made after
            // binding. A tap while an update waits for layout has none and is ignored.
            if (removeListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                removeListener.onRemove(getAdapterPosition());
            }
        }
    }
}
