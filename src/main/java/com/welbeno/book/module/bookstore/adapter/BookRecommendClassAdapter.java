/*
 * Shows a list of books as rows in a RecyclerView, each with a cover image, name, author,
 * description and a sound icon. onCreateViewHolder inflates the row layout into an ItemHolder
 * whose views ButterKnife fills in. onBindViewHolder then copies the book at the given position
 * into those views. The adapter keeps the caller's list itself, so changes to it show only after
 * the caller notifies the adapter.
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

import java.util.List;

public class BookRecommendClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    private Context context;

    private java.util.List<BookBean.DataBean.BookInfoBean> bookList;

    /**
     * The list is taken raw and stored unchecked, so its elements must be BookInfoBean or binding
     * fails with a ClassCastException.
     */
    public BookRecommendClassAdapter(Context context, List list) {
        this.context = context;
        bookList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_bookrecommendclass, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The placeholder image shows until the cover loads, and Glide caches the image on disk
        // and fades it in.
        Glide.with(context).load(bookList.get(position).getCoverimageurl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.mipmap.detail_book_placeholder).into(itemHolder.itemBookrecommendclassBookImg);
        // Concatenating with an empty string turns the value into a String before setText.
        itemHolder.itemBookrecommendclassBookName.setText(bookList.get(position).getName() + "");
        itemHolder.itemBookrecommendclassBookAuther.setText(bookList.get(position).getAuthor());
        // The type text is always cleared, so a recycled row never keeps text from an earlier
        // book.
        itemHolder.itemBookrecommendclassBookType.setText("");
        itemHolder.itemBookrecommendclassBookDec.setText(bookList.get(position).getBriefintroduction());
        // Only a soundBook value of 0 hides the sound icon, and any other value, such as 1 or 2,
        // shows it. Both branches set visibility because rows are recycled.
        if (bookList.get(position).getSoundBook() == 0) {
            itemHolder.itemBookrecommendclassBookSound.setVisibility(View.GONE);
        } else {
            itemHolder.itemBookrecommendclassBookSound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return bookList != null ? bookList.size() : 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bookrecommendclass_book_img)
        public ImageView itemBookrecommendclassBookImg;
        @BindView(R.id.item_bookrecommendclass_book_sound)
        public ImageView itemBookrecommendclassBookSound;
        @BindView(R.id.item_bookrecommendclass_book_name)
        public TextView itemBookrecommendclassBookName;
        @BindView(R.id.item_bookrecommendclass_book_auther)
        public TextView itemBookrecommendclassBookAuther;
        @BindView(R.id.item_bookrecommendclass_book_type)
        public TextView itemBookrecommendclassBookType;
        @BindView(R.id.item_bookrecommendclass_book_dec)
        public TextView itemBookrecommendclassBookDec;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the six fields through
            // BookRecommendClassAdapter$ItemHolder_ViewBinding, so each field is set before the
            // holder is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
