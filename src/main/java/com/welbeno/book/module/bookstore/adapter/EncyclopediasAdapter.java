/*
 * Shows encyclopedia categories as RecyclerView rows with an icon, a name and a total.
 * onCreateViewHolder builds a holder through createItemHolder. onBindViewHolder passes the holder
 * and position to populateItem, which reads the entry from the list given to the constructor. A
 * tap on a row is reported through EncyclopediasItemClickListener as the row's adapter position.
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
import com.welbeno.book.model.entity.EncyclopediasBean;

import java.util.List;

public class EncyclopediasAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Held as given, not copied; null yields an empty list through getItemCount.
     */
    private List<EncyclopediasBean.DataBean> items;
    /**
     * Package-visible so ItemHolder can read it; null means row taps are ignored.
     */
    EncyclopediasItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createItemHolder is the only holder factory used here.
        populateItem((EncyclopediasAdapter.ItemHolder) holder,i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    LayoutInflater inflater;
    public EncyclopediasAdapter(Context context, List<EncyclopediasBean.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public EncyclopediasAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the layout_ attributes on the item's root element are not
        // applied when it is inflated. The LayoutManager supplies layout params when the row is
        // added.
        View view= inflater.inflate(R.layout.item_encyclopedias, null);
        return new EncyclopediasAdapter.ItemHolder(view);
    }



    public void populateItem(EncyclopediasAdapter.ItemHolder holder, int position) {
        // The icon is center-cropped, disk-cached in both source and resized forms, and
        // cross-faded in with no placeholder.
        Glide.with( context ).load(  items.get(position).getIconurl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into( holder.itemEncyclopediasImg);
        holder.itemEncyclopediasName.setText(items.get(position).getName());
        // The concatenation makes text of the total, so setText is never handed a bare number that
        // it would treat as a resource id.
        holder.itemEncyclopediasCounts.setText(items.get(position).getTotal() + "");
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_encyclopedias_img)
        ImageView itemEncyclopediasImg;
        @BindView(R.id.item_encyclopedias_name)
        TextView itemEncyclopediasName;
        @BindView(R.id.item_encyclopedias_counts)
        TextView itemEncyclopediasCounts;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the adapter position at click time; a tap while an update waits for
                // layout has none and is ignored.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Replaces any earlier listener; null disables clicks.
     */
    public void setItemClickListener(EncyclopediasItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Gets the adapter position of the tapped row, which indexes the same list the adapter shows.
     */
    public interface EncyclopediasItemClickListener{
        void onItemClick(int pos);
    }
}
