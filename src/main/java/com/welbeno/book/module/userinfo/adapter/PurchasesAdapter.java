/*
 * Shows a list of purchase records in a RecyclerView, one inflated item_purchases row per entry.
 * onCreateViewHolder inflates a row and wraps it in an ItemHolder, which binds its widgets at
 * construction. onBindViewHolder then copies four fields of the entry at the given position into
 * that holder's text views. getItemCount treats a null list as empty, so nothing is bound in that
 * case.
 */
package com.welbeno.book.module.userinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbeno.book.R;
import com.welbeno.book.model.entity.PurchasesBean;

import java.util.List;

public class PurchasesAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * The list passed to the constructor is stored by reference, not copied.
     */
    private List<PurchasesBean.DataBean.DataInfoBean> items;
    LayoutInflater inflater;

    public PurchasesAdapter(Context context, List<PurchasesBean.DataBean.DataInfoBean> data){
        this.context = context;
        items = data;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the parent's layout params, while leaving
        // RecyclerView to attach the row itself.
        View view = inflater.inflate(R.layout.item_purchases, parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemHolder itemHolder = (ItemHolder)holder;
        // Prefixing "" turns each getter result into a String, so the CharSequence overload of
        // setText is used rather than the int resource-id overload.
        itemHolder.itemPurchasesBookName.setText(""+items.get(position).getConsumptiontypeName());
        itemHolder.itemPurchasesTime.setText(""+items.get(position).getDatetime());
        itemHolder.itemPurchasesPayType.setText(""+items.get(position).getPaytype());
        itemHolder.itemPurchasesPayMoney.setText(""+items.get(position).getMoney());



    }
    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so onBindViewHolder is never asked to read from it.
        if(items != null){
            return items.size();
        }else{
            return 0;
        }
    }
    class ItemHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_purchases_book_name)
        TextView itemPurchasesBookName;
        @BindView(R.id.item_purchases_time)
        TextView itemPurchasesTime;
        @BindView(R.id.item_purchases_content_layout)
        LinearLayout itemPurchasesContentLayout;
        @BindView(R.id.item_purchases_pay_type)
        TextView itemPurchasesPayType;
        @BindView(R.id.item_purchases_pay_money)
        TextView itemPurchasesPayMoney;
        @BindView(R.id.item_purchases_add_shelf_layout)
        LinearLayout itemPurchasesAddShelfLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they must be set before onBindViewHolder
            // touches them.
            ButterKnife.bind(this,itemView);

        }
    }
}
