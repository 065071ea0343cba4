/*
 * Shows recommended books as RecyclerView rows with a cover, a name and a marker shown only for
 * sound books. onCreateViewHolder inflates a row through createItemHolder, and onBindViewHolder
 * passes it to populateItem with the position. The list is read from the constructor argument
 * without copying, so a caller that changes it must notify the adapter. A tap on a row reaches
 * MayLiveBookItemClickListener as the adapter position.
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
import com.welbeno.book.model.entity.BookDetailBean;

import java.util.List;

public class MayLiveBookAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * May be null; getItemCount then returns zero and nothing is bound.
     */
    private List<BookDetailBean.DataBean.FavoriteBooksBean> books;
    /**
     * Package-visible and read by ItemHolder on each tap; null means taps are ignored.
     */
    MayLiveBookItemClickListener itemClickListener;
    public MayLiveBookItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Replaces any earlier listener; null turns clicks off.
     */
    public void setItemClickListener(MayLiveBookItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createItemHolder is the only holder this adapter creates.
        populateItem((ItemHolder) holder,i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    LayoutInflater inflater;
    public MayLiveBookAdapter(Context context, List<BookDetailBean.DataBean.FavoriteBooksBean> books) {
        this.context = context;
        this.books = books;
        this.inflater = LayoutInflater.from(context);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's root layout size attributes and
        // leaves attaching to RecyclerView.
        View view= inflater.inflate(R.layout.item_may_live_book, parent,false);
        return new MayLiveBookAdapter.ItemHolder(view);
    }

    public void populateItem(MayLiveBookAdapter.ItemHolder holder, int position) {
        // The cover is center-cropped and disk-cached in source and resized forms, with the
        // placeholder shown until it loads.
        Glide.with( context ).load(  books.get(position).getCoverimageurl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.mipmap.detail_book_placeholder).into( holder.itemMayLiveBookImage );
        holder.itemMayLiveBookName.setText(books.get(position).getName());
        // Visibility is set in both branches because holders are reused. A flag of 1 shows the
        // marker; 0 or any other value hides it with GONE, which also removes its space.
        if (books.get(position).getSoundBook()==1){
            holder.itemMayLiveBookSound.setVisibility(View.VISIBLE);
        }else {
            holder.itemMayLiveBookSound.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return books!= null ? books.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_may_live_book_image)
        ImageView itemMayLiveBookImage;
        @BindView(R.id.item_may_live_book_sound)
        ImageView itemMayLiveBookSound;
        @BindView(R.id.item_may_live_book_name)
        TextView itemMayLiveBookName;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the adapter position at click time; a tap while an update waits for
                // layout has none and is ignored.
                itemClickListener.onMayLiveBookClick(getAdapterPosition());
            }
        }
    }
    /**
     * Receives the adapter position of the tapped book in the list given to the constructor.
     */
    public interface MayLiveBookItemClickListener{
        void onMayLiveBookClick(int pos);
    }
}
