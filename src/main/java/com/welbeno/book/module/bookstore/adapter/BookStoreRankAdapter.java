/*
 * Shows ranked books in a RecyclerView, one row per book with a cover, a name and a sound icon,
 * and reports row taps by adapter position. onCreateViewHolder inflates the rank row into an
 * ItemHolder, and onBindViewHolder passes it to bindItem, which fills it from the book at that
 * position. The click callback is a field that holders read when tapped, so it can be set after
 * the rows exist.
 */
package com.welbeno.book.module.bookstore.adapter;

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
import com.welbeno.book.support.callbacks.PositionCallback;

import java.util.List;

public class BookStoreRankAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context context;
    PositionCallback itemClickListener;

    public void setOnItemClickListener(PositionCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private List<BookBean.DataBean.BookInfoBean> bookList;

    /**
     * The caller's list is stored as is, and the adapter reads it on every bind and count.
     */
    public BookStoreRankAdapter(Context context, List<BookBean.DataBean.BookInfoBean> bookList) {
        this.context = context;
        this.bookList = bookList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bookstore_rank, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        // Glide loads the cover with disk caching and a cross-fade, and no placeholder is given
        // here.
        Glide.with(context).load(bookList.get(position).getCoverimageurl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.itemBookstoreRankBookImage);
        holder.itemBookstoreRankBookName.setText(bookList.get(position).getName());

        // Only a soundBook value of exactly 1 shows the icon, and 0, 2 or any other value hides
        // it. This differs from BookRecommendClassAdapter, where only 0 hides it.
        if (bookList.get(position).getSoundBook() == 1) {
            holder.itemBookstoreRankBookSound.setVisibility(View.VISIBLE);
        } else {
            holder.itemBookstoreRankBookSound.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bookList != null ? bookList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_bookstore_rank_book_image)
        ImageView itemBookstoreRankBookImage;
        @BindView(R.id.item_bookstore_rank_book_sound)
        ImageView itemBookstoreRankBookSound;
        @BindView(R.id.item_bookstore_rank_book_name)
        TextView itemBookstoreRankBookName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registering the holder as listener makes the whole row clickable, and onClick
            // resolves the position only when tapped.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener is set, or while an update is waiting for layout
            // and the row has no position.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onPosition(getAdapterPosition());
        }
    }
}
