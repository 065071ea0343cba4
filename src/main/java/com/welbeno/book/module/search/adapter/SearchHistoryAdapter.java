/*
 * RecyclerView adapter that shows a list of history strings as one text row each, and reports taps
 * on a row's text to one registered listener by adapter position. The list is held by reference,
 * so the owner changes it in place and then calls notifyDataSetChanged. A null list is treated as
 * empty by getItemCount.
 */
package com.welbeno.book.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbeno.book.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> history;
    private LayoutInflater inflater;
    /**
     * Package-private so the inner holder can read it at click time; while null, taps are ignored.
     */
    OnHistoryClickListener listener;


    /**
     * The raw List is stored unchecked as List<String> and not copied, so later changes by the
     * caller show up here.
     */
    public SearchHistoryAdapter(Context context, List data) {
        this.context = context;
        this.history = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_history, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The position comes from RecyclerView and is always below the size reported by
        // getItemCount.
        itemHolder.itemSearchHistoryTv.setText(""+history.get(position));
    }

    @Override
    public int getItemCount() {
        if (history != null)
            return history.size();
        return 0;
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnHistoryClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(int position);
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_search_history_tv)
        TextView itemSearchHistoryTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the text view is made clickable, not the whole row.
            itemSearchHistoryTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it follows later changes to the list. A tap
            // while a layout is pending has RecyclerView.NO_POSITION and is ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onHistoryClick(getAdapterPosition());
            }
        }
    }
}
