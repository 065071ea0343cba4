/*
 * RecyclerView holder that remembers its layout id, tags its item view with itself and caches
 * child views by id after the first lookup.
 */
package com.welbeno.book.common.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class CommonViewHolder extends BaseViewHolder {
    private SparseArray<View> views = new SparseArray<View>();
    protected Context context;
    private View itemView;
    private int layoutId;

    public CommonViewHolder(Context context, int layoutId, View itemView) {
        super(itemView);
        this.context = context;
        this.layoutId = layoutId;
        this.itemView = itemView;
        this.itemView.setTag(this);
    }

    /**
     * Unchecked cast: the caller picks R, and a wrong type fails with ClassCastException where the
     * result is assigned. A missing id stores null, which the next call looks up again.
     */
    public <R extends View> R  getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (R) view;
    }

    public int  getLayoutId() {
        return layoutId;
    }

    public View  getItemView() {
        return itemView;
    }
}
