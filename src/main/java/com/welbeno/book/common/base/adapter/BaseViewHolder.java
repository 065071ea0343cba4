/*
 * Abstract RecyclerView holder adding nothing to its superclass; CommonViewHolder uses it as its
 * parent type.
 */
package com.welbeno.book.common.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
