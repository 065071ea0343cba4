/*
 * Shows encyclopedia articles as RecyclerView rows with a picture, a title and a description.
 * onCreateViewHolder inflates each row itself and wraps it in an ItemHolder that Butter Knife
 * fills. onBindViewHolder reads the entry at that position. Rows have no click handling.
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
import com.welbeno.book.model.entity.EncyclopediasListBean;

import java.util.List;

public class EncyclopediasListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Filled from the raw List parameter, so element types are not checked when the list is set.
     * An entry that is not a DataInfoBean fails with ClassCastException only when its row is
     * bound.
     */
    private List<EncyclopediasListBean.DataBean.DataInfoBean> items;

    LayoutInflater inflater;
    public EncyclopediasListAdapter(Context context, List items) {
        this.context = context;
        this.items=items;
        inflater= LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // No parent is given, so the layout_ attributes on the row's root are not applied at
        // inflation.
        View view= inflater.inflate(R.layout.item_encyclopedias_list, null);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EncyclopediasListAdapter.ItemHolder itemHolder = (EncyclopediasListAdapter.ItemHolder) viewHolder;
        Glide.with(context).load(items.get(i).getPicture()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(itemHolder.itemEncyclopediasListImg);
        // Concatenation turns the value into text; a null title or description shows the word null
        // instead of an empty view.
        itemHolder.itemEncyclopediasListName.setText(items.get(i).getTitle()+"");
        itemHolder.itemEncyclopediasListDesc.setText(items.get(i).getDesc()+"");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_encyclopedias_list_name)
        TextView itemEncyclopediasListName;
        @BindView(R.id.item_encyclopedias_list_desc)
        TextView itemEncyclopediasListDesc;
        @BindView(R.id.item_encyclopedias_list_img)
        ImageView itemEncyclopediasListImg;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
