/*
 * Lists news items in a RecyclerView, one row with a title and a release date each, and reports
 * taps on a row by position. onCreateViewHolder inflates a row into an ItemHolder, and
 * onBindViewHolder hands it to bindItem, which fills title and date from the item at that
 * position. Each holder registers itself as its row's click listener and forwards the tapped
 * position to the PositionCallback set through setOnItemClickListener. The callback is read at
 * click time, so it can be set or replaced at any point.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbeno.book.R;
import com.welbeno.book.common.util.DateUtils;
import com.welbeno.book.model.entity.BookStoreBean;
import com.welbeno.book.support.callbacks.PositionCallback;

import java.util.Date;
import java.util.List;

public class BookStoreNewsAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    Context context;
    List<BookStoreBean.DataBean.NewsListBean> newsList;

    PositionCallback itemClickListener;

    public void setOnItemClickListener(PositionCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The given list is kept, not copied, so its size and order define the rows.
     */
    public BookStoreNewsAdapter(Context context, List<BookStoreBean.DataBean.NewsListBean> newsList) {
        this.context = context;
        this.newsList = newsList;
        inflater = LayoutInflater.from(context);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bookstore_news, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        holder.itemBookstoreNewsTitle.setText(newsList.get(position).getTitle());
        // The release date string is parsed first so it can be shown with the pattern yyyy-MM-dd,
        // which keeps only the day and drops any time of day.
        Date date = DateUtils.parseDate(newsList.get(position).getRelease_date());
        if (date != null) {
            String str_date = DateUtils.formatDate(date, "yyyy-MM-dd");
            holder.itemBookstoreNewsTime.setText(str_date);
        } else {
            // When parsing gives null, the raw string is shown as it came, so an unparsable date
            // still appears.
            holder.itemBookstoreNewsTime.setText(newsList.get(position).getRelease_date());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return newsList != null ? newsList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_bookstore_news_title)
        TextView itemBookstoreNewsTitle;
        @BindView(R.id.item_bookstore_news_time)
        TextView itemBookstoreNewsTime;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder handles clicks on the whole item view, so the full row is the tap area.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener is set. The position is read at click time, and a
            // tap while an update is waiting for layout (NO_POSITION) is ignored too.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onPosition(getAdapterPosition());
        }
    }
}
