/*
 * Feeds a RecyclerView with the user's purchased books and reports taps on each row's add-to-shelf
 * area. The list is kept by reference. onBindViewHolder fills in the cover, name, author, type
 * label, brief introduction and shelf state from the item at that position. The shelf state comes
 * from getIsbookshelfexists. The click handler reads the same flag again at tap time, so the
 * OnAddShelfListener learns whether the book is already on the shelf.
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
import com.welbeno.book.model.entity.MyPurchaseBean;

import java.util.List;

public class MyPurchasesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyPurchaseBean.DataBean.DataInfoBean> data;
    LayoutInflater inflater;

    /**
     * Set through setOnAddShelfListener. While it is null, shelf taps do nothing.
     */
    OnAddShelfListener shelfListener;

    public interface OnAddShelfListener {
        /**
         * isAread is true when the tapped item's shelf flag was 1 at tap time.
         */
        void onAddShelf(int position, boolean isAread);
    }

    public MyPurchasesAdapter(Context context, List<MyPurchaseBean.DataBean.DataInfoBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_purchases, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        Glide.with(context)
                .load(data.get(position).getCoverimageurl())
                .centerCrop()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(itemHolder.itemMyPurchasesBookImg);
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        itemHolder.itemMyPurchasesBookName.setText(data.get(position).getName() + "");
        itemHolder.itemMyPurchasesBookAuther.setText(data.get(position).getAuthor() + "");
        // Only the value 1 gets the fixed type label. Any other value sets empty text, which
        // clears a label left behind by a reused holder.
        if (data.get(position).getIssingle() == 1) {
            itemHolder.itemMyPurchasesBookType.setText("单行本");
        } else {
            itemHolder.itemMyPurchasesBookType.setText("");
        }
        itemHolder.itemMyPurchasesBookDec.setText(data.get(position).getBriefintroduction() + "");
        // Flag 1 shows the on-shelf text with book_shelf_nor. Any other value, such as 0, shows
        // the add text with book_shelf_sel. Both branches set the text and the image, because a
        // reused holder may still carry the other state.
        if (data.get(position).getIsbookshelfexists() == 1) {
            itemHolder.itemMyPurchasesShelfState.setText("已放入书架");
            itemHolder.itemMyPurchasesBookshelfImg.setImageResource(R.drawable.book_shelf_nor);
        } else {
            itemHolder.itemMyPurchasesShelfState.setText("放入书架");
            itemHolder.itemMyPurchasesBookshelfImg.setImageResource(R.drawable.book_shelf_sel);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_my_purchases_book_img)
        public ImageView itemMyPurchasesBookImg;
        @BindView(R.id.item_my_purchases_sound_type)
        ImageView itemMyPurchasesSoundType;
        @BindView(R.id.item_my_purchases_book_name)
        public TextView itemMyPurchasesBookName;
        @BindView(R.id.item_my_purchases_book_auther)
        public TextView itemMyPurchasesBookAuther;
        @BindView(R.id.item_my_purchases_book_type)
        TextView itemMyPurchasesBookType;
        @BindView(R.id.item_my_purchases_book_dec)
        public TextView itemMyPurchasesBookDec;
        @BindView(R.id.item_my_purchases_content_layout)
        LinearLayout itemMyPurchasesContentLayout;
        @BindView(R.id.item_my_purchases_bookshelf_img)
        ImageView itemMyPurchasesBookshelfImg;
        @BindView(R.id.item_my_purchases_shelf_state)
        TextView itemMyPurchasesShelfState;
        @BindView(R.id.item_my_purchases_add_shelf_layout)
        LinearLayout itemMyPurchasesAddShelfLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole add-shelf layout is the tap target, not just its icon.
            itemMyPurchasesAddShelfLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap while the list is being updated has no position yet and is ignored.
            if (shelfListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Reads the flag from the list rather than the row's views, so the answer reflects
                // the data at tap time even if the row was bound earlier.
                if (data.get(getAdapterPosition()).getIsbookshelfexists() == 1) {
                    shelfListener.onAddShelf(getAdapterPosition(), true);
                } else {
                    shelfListener.onAddShelf(getAdapterPosition(), false);
                }
            }
        }
    }

    public void setOnAddShelfListener(OnAddShelfListener onAddShlefClickListener) {
        shelfListener = onAddShlefClickListener;
    }
}
