/*
 * Shows book categories in a RecyclerView and opens a category's book list when its row is tapped.
 * The framework's create and bind calls delegate to createItemView and bindItemView, which inflate
 * item_dis_class and fill in name, book total and cover. Each ItemHolder listens for clicks on its
 * whole row. A click starts AllBooksOnClassActivity with the tapped category's id and name as
 * extras.
 */
package com.welbeno.book.module.discovered.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.welbeno.book.model.entity.BookClassBean;
import com.welbeno.book.module.discovered.ui.AllBooksOnClassActivity;

import java.util.List;

public class Dis_ClassAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BookClassBean.DataBean> data;
    LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ItemHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }

    public Dis_ClassAdapter(Context context, List<BookClassBean.DataBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }
    public ItemHolder createItemView(ViewGroup parent, int viewType){
        // Inflated with no parent, so the view is not attached here; RecyclerView attaches it
        // later.
        View view = inflater.inflate(R.layout.item_dis_class,null);
        return new ItemHolder(view);
    }
    public void bindItemView(ItemHolder holder, int position){
        holder.itemDisClassName.setText(data.get(position).getName());
        // The empty-string prefix makes a String of whatever getTotal returns, so 42 becomes "42".
        holder.itemDisClassCounts.setText(""+data.get(position).getTotal());
        // centerCrop scales the cover to fill the view and crops whatever overflows.
        Glide.with(context).load(data.get(position).getCoverimageurl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(holder.itemDisClassImg);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
    /**
     * The class is inner rather than static, so onClick can reach the adapter's context and data.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_dis_class_img)
        ImageView itemDisClassImg;
        @BindView(R.id.item_dis_class_name)
        TextView itemDisClassName;
        @BindView(R.id.item_dis_class_counts)
        TextView itemDisClassCounts;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap while the list is being relaid out has no position and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read again at click time, so the extras match the row's current
            // place in data even after items have shifted.
            Intent intent = new Intent(context, AllBooksOnClassActivity.class);
            intent.putExtra("bookId",data.get(getAdapterPosition()).getId());
            intent.putExtra("name",data.get(getAdapterPosition()).getName());
            context.startActivity(intent);
        }
    }
}
