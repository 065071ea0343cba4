/*
 * Shows a list of books as RecyclerView items, each with a cover, a name and a marker that appears
 * only for sound books. RecyclerView calls onCreateViewHolder, which inflates one item layout
 * through createItemHolder and wraps it in an ItemHolder whose views Butter Knife fills. Then
 * onBindViewHolder hands that holder and the position to populateItem. The list given to the
 * constructor is held as is, so a caller that changes it must notify the adapter. A tap on a row
 * reaches the callback set with setItemClickListener as an adapter position.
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

public class BookStoreSoundAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * May be null; getItemCount then reports zero, so no bind ever indexes it.
     */
    private List<BookBean.DataBean.BookInfoBean> bookInfos;

    /**
     * Package-visible so ItemHolder can read it on every tap; while it is null, taps do nothing.
     */
    PositionCallback itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders for this adapter.
        populateItem((BookStoreSoundAdapter.ItemHolder) holder,position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    LayoutInflater inflater;
    public BookStoreSoundAdapter(Context context,List<BookBean.DataBean.BookInfoBean> bookInfos) {
        this.context = context;
        this.bookInfos = bookInfos;
        this.inflater = LayoutInflater.from(context);
    }

    public BookStoreSoundAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Giving parent with attachToRoot false lets the item root keep its layout size attributes
        // while RecyclerView does the attaching itself.
        View view= inflater.inflate(R.layout.item_bookstore_sound, parent,false);
        return new BookStoreSoundAdapter.ItemHolder(view);
    }

    public void populateItem(BookStoreSoundAdapter.ItemHolder holder, int position) {
        // The cover request keeps source and resized images in Glide's disk cache and shows the
        // placeholder until the image arrives.
        Glide.with(context).load(bookInfos.get(position).getCoverimageurl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.mipmap.detail_book_placeholder).into( holder.itemBookstoreSoundBookImage );
        holder.itemBookstoreSoundBookName.setText(bookInfos.get(position).getName());
        // Both branches set visibility because holders are recycled: a row that last showed a
        // sound book would otherwise keep the marker. Only a flag of exactly 1 shows it; 0 or any
        // other value hides it with GONE, which also frees its space.
        if (bookInfos.get(position).getSoundBook()==1){
            holder.itemBookstoreSoundBookSound.setVisibility(View.VISIBLE);
        }else {
            holder.itemBookstoreSoundBookSound.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return bookInfos != null ? bookInfos.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_bookstore_sound_book_image)
        ImageView itemBookstoreSoundBookImage;
        @BindView(R.id.item_bookstore_sound_book_sound)
        ImageView itemBookstoreSoundBookSound;
        @BindView(R.id.item_bookstore_sound_book_name)
        TextView itemBookstoreSoundBookName;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Reports the adapter position at click time, which reflects pending data
                // changes; a tap while an update waits for layout has none and is ignored.
                itemClickListener.onPosition(getAdapterPosition());
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null turns row clicks off.
     */
    public void setItemClickListener(PositionCallback positionCallback) {
        this.itemClickListener = positionCallback;
    }

}
