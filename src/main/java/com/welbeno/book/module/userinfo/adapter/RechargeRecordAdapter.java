/*
 * Shows recharge history rows in a RecyclerView. Each row is an item_recharge_record layout held
 * by an ItemHolder, whose three text views are bound by ButterKnife when the holder is built.
 * onBindViewHolder formats the entry at the given position as time, amount with a currency suffix
 * and points with a points suffix. A null list counts as zero rows.
 */
package com.welbeno.book.module.userinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbeno.book.R;
import com.welbeno.book.model.entity.RechargeRecordBean;

import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter{
    private Context context;
    LayoutInflater inflater;
    private List<RechargeRecordBean.DataBean.DataInfoBean> items;

    /**
     * The raw List is assigned to a typed field unchecked. Elements that are not DataInfoBean only
     * fail later, at the get calls in onBindViewHolder.
     */
    public RechargeRecordAdapter(Context context, List data) {
        this.context = context;
        items = data;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recharge_record,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder= (ItemHolder) holder;
        itemHolder.itemRechargeRecordTime.setText(""+items.get(position).getDatetime());
        // String concatenation formats the amount with the unit 元 after it, e.g. an amount of 30
        // shows as 30元.
        itemHolder.itemRechargeRecordPrice.setText(items.get(position).getAmountofmoney()+"元");
        // Same pattern for points: 100 shows as 100阅点.
        itemHolder.itemRechargeRecordPoint.setText(items.get(position).getAccesspoint()+"阅点");
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so no row binding reads from it.
        if(items != null){
            return items.size();
        }else{
            return 0;
        }
    }
    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_recharge_record_time)
        TextView itemRechargeRecordTime;
        @BindView(R.id.item_recharge_record_price)
        TextView itemRechargeRecordPrice;
        @BindView(R.id.item_recharge_record_point)
        TextView itemRechargeRecordPoint;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
