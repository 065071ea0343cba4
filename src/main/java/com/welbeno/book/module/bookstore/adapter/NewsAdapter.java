/*
 * Shows news entries in a RecyclerView, one row per entry with a cover image, title, excerpt,
 * release date and comment count. onCreateViewHolder inflates the row layout and wraps it in an
 * ItemHolder, whose constructor has ButterKnife fill its view fields. onBindViewHolder then reads
 * the entry at the given position and writes it into those fields. Every row uses the same view
 * type. The list passed to the constructor is read directly rather than copied, so the count
 * follows its current size.
 */
package com.welbeno.book.module.bookstore.adapter;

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
import com.welbeno.book.common.util.DateUtils;
import com.welbeno.book.model.entity.NewsBean;

import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NewsBean.DataBean.DataInfoBean> newsList;
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewsAdapter(Context context, List<NewsBean.DataBean.DataInfoBean> newsList){
        this.context = context;
        this.newsList = newsList;
        // Built once from the constructor's context and reused for every row that createItemHolder
        // inflates.
        inflater = LayoutInflater.from(context);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news, null);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The image loads asynchronously through Glide. The same placeholder drawable covers both
        // the loading period and a failed load.
        Glide.with(context)
                .load(newsList.get(position).getImgUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.detail_book_placeholder)
                .error(R.mipmap.detail_book_placeholder)
                .into(itemHolder.itemNewsImg);

        itemHolder.itemNewsTitle.setText(newsList.get(position).getTitle());
        itemHolder.itemNewsDes.setText(newsList.get(position).getExcerpt());

        //处理发布日期
        Date date = DateUtils.parseDate(newsList.get(position).getRelease_date());
        // When parseDate succeeds, the date is redisplayed in the yyyy-MM-dd pattern. When it
        // returns null, the raw release_date string is shown unchanged, so an unparseable value
        // still appears rather than a blank.
        if (date != null) {
            String str_date = DateUtils.formatDate(date, "yyyy-MM-dd");
            itemHolder.itemNewsDate.setText(str_date);
        } else {
            itemHolder.itemNewsDate.setText(newsList.get(position).getRelease_date());
        }

        // Concatenating with "" makes the argument a String, so the CharSequence overload of
        // setText is used whatever type getCountComment returns.
        itemHolder.itemNewsCommentCount.setText(newsList.get(position).getCountComment()+"");
    }

    @Override
    public int getItemCount() {
        return newsList!=null?newsList.size():0;
    }

    /**
     * Row holder. Its fields are package-private so NewsAdapter$ItemHolder_ViewBinding can assign
     * them during the ButterKnife.bind call in the constructor.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_news_img)
        ImageView itemNewsImg;
        @BindView(R.id.item_news_title)
        TextView itemNewsTitle;
        @BindView(R.id.item_news_des)
        TextView itemNewsDes;
        @BindView(R.id.item_news_date)
        TextView itemNewsDate;
        @BindView(R.id.item_news_comment_count)
        TextView itemNewsCommentCount;
        @BindView(R.id.item_news_comment_layout)
        LinearLayout itemNewsCommentLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
