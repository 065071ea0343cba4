/*
 * Shows a paged list of the user's purchased books, with pull-to-refresh, automatic load-more, and
 * a per-row action that adds a book to the shelf or removes it. initRecyclerView wires the list,
 * wraps the adapter for the pull layout and schedules the first refresh. Refresh and loadMore both
 * ask MyPurchasePresenter for pages of 10 selected by pageNo, and the presenter answers through
 * showPurchases, showMessage or showNetworkError. Shelf changes remember the tapped row in
 * selectedPosition, so the success callbacks can update that row's flag and post an event on
 * RxBus. Tapping a row opens BookDetailActivity with a shared-element transition.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welbeno.book.R;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.model.entity.MyPurchaseBean;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.userinfo.adapter.MyPurchasesAdapter;
import com.welbeno.book.module.userinfo.contract.MyPurchasesContract;
import com.welbeno.book.module.userinfo.presenter.MyPurchasePresenter;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyPurchaseActivity extends BaseBindActivity implements OnLoadMoreListener
        , RecyclerAdapterWithHF.OnItemClickListener, MyPurchasesContract.View, MyPurchasesAdapter.OnAddShelfListener {

    @BindView(R.id.ac_my_purchase_btn_back)
    ImageView acMyPurchaseBtnBack;
    @BindView(R.id.ac_my_purchase_u_active)
    TextView acMyPurchaseUActive;
    @BindView(R.id.ac_my_purchase_rv)
    RecyclerView acMyPurchaseRv;
    @BindView(R.id.ac_my_purchase_ptr)
    PtrClassicFrameLayout acMyPurchasePtr;
    @BindView(R.id.ac_my_purchase_back)
    LinearLayout acMyPurchaseBack;
    @BindView(R.id.ac_my_purchase_no)
    LinearLayout acMyPurchaseNo;

    MyPurchasePresenter presenter;
    MyPurchasesAdapter adapter;
    /**
     * This is the list handed to the adapter; it is changed in place here, and each change is
     * followed by notifyDataSetChanged.
     */
    List<MyPurchaseBean.DataBean.DataInfoBean> purchases;
    LoadingDialog loadingDialog;

    private RecyclerAdapterWithHF wrappedAdapter;
    /**
     * The page currently requested, starting at 1; refresh resets it and loadMore advances it
     * before the request is made.
     */
    int pageNo=1;
    // position of the item whose shelf state is being changed, -1 if none
    int selectedPosition=-1;
    @Override
    protected void initData() {
        presenter=new MyPurchasePresenter();
        presenter.attachView(this);

        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purchase;
    }

    @OnClick({R.id.ac_my_purchase_btn_back,R.id.ac_my_purchase_u_active,R.id.ac_my_purchase_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_my_purchase_back:
                finish();
                break;
            case R.id.ac_my_purchase_btn_back:
                finish();
                break;
            case R.id.ac_my_purchase_u_active:
                Intent intent_u=new Intent(this,UActiveActivity.class);
                startActivity(intent_u);
                break;
        }
    }

    private void initRecyclerView() {
        acMyPurchaseRv.setHasFixedSize(true);
        acMyPurchaseRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acMyPurchaseRv.setLayoutManager(manager);
        acMyPurchaseRv.addItemDecoration(new DividerItemDecoration(this, 0));

        purchases=new ArrayList<>();
        adapter=new MyPurchasesAdapter(this,purchases);
        adapter.setOnAddShelfListener(this);
        wrappedAdapter=new RecyclerAdapterWithHF(adapter);
        acMyPurchaseRv.setAdapter(wrappedAdapter);
        acMyPurchasePtr.setAutoLoadMoreEnable(true);
        acMyPurchasePtr.disableWhenHorizontalMove(true);
        // The first refresh starts 150 ms after setup through autoRefresh, which runs
        // onRefreshBegin below and so loads page 1.
        acMyPurchasePtr.postDelayed(new Runnable() {

            @Override
            public void run() {

                acMyPurchasePtr.autoRefresh(true);
            }
        }, 150);

        acMyPurchasePtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                // Page number and page size are sent as strings; the size 10 must match the
                // threshold showPurchases uses to decide whether more pages exist.
                presenter.loadPurchases(UserManager.getUserId(),"" + pageNo,"10");
            }
        });

        acMyPurchasePtr.setOnLoadMoreListener(this);
        // Item clicks are registered on the wrapper, which is the adapter the RecyclerView
        // actually holds.
        wrappedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showPurchases(List<MyPurchaseBean.DataBean.DataInfoBean> list) {
        // Page 1 replaces the whole list; later pages are appended to it.
        if (pageNo==1){
            purchases.clear();
            if (list != null) purchases.addAll(list);
            adapter.notifyDataSetChanged();
            acMyPurchasePtr.refreshComplete();
            // A page shorter than 10, or no page at all, means there are no further pages, so
            // load-more is switched off. Only in this branch is the empty view chosen, and it is
            // shown when there are zero items. A full page of 10 enables load-more and leaves
            // visibility unchanged.
            if ((list!=null&&list.size()<10)||list==null) {
                acMyPurchasePtr.setLoadMoreEnable(false);
                if (list == null || list.size() == 0) {
                    acMyPurchasePtr.setVisibility(View.GONE);
                    acMyPurchaseNo.setVisibility(View.VISIBLE);
                } else {
                    acMyPurchasePtr.setVisibility(View.VISIBLE);
                    acMyPurchaseNo.setVisibility(View.GONE);
                }
            } else {
                acMyPurchasePtr.setLoadMoreEnable(true);
            }
        }else{
            if (list != null) purchases.addAll(list);
            adapter.notifyDataSetChanged();

            // Example with 23 purchases: pages 1 and 2 bring 10 each and keep load-more on; page 3
            // brings 3, and loadMoreComplete(false) ends it.
            if ((list!=null&&list.size()<10)||list==null) {
                acMyPurchasePtr.loadMoreComplete(false);
            } else {
                acMyPurchasePtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // A failed first page hides the list and shows the empty view, since there is nothing to
        // display.
        if (pageNo == 1) {
            acMyPurchasePtr.refreshComplete();
            acMyPurchasePtr.setLoadMoreEnable(false);
            acMyPurchasePtr.setVisibility(View.GONE);
            acMyPurchaseNo.setVisibility(View.VISIBLE);

        } else {
            acMyPurchasePtr.loadMoreComplete(false);
        }
        // Stepping back after a failed later page lets the next loadMore request the same page
        // again: loadMore sets 3, the failure returns it to 2, and the retry asks for 3.
        if (pageNo > 1) {
            pageNo -= 1;
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
        // Ends whichever request was pending, as chosen by pageNo, and stops load-more in both
        // cases.
        if (pageNo == 1) {
            acMyPurchasePtr.refreshComplete();
            acMyPurchasePtr.setLoadMoreEnable(false);
        } else {
            acMyPurchasePtr.loadMoreComplete(false);
        }
    }

    @Override
    public void onAddToShelfSuccess() {
        Toast.makeText(this,"\u6dfb\u52a0\u5230\u4e66\u67b6\u6210\u529f!",Toast.LENGTH_SHORT).show();
        // selectedPosition is set in onAddShelf; at -1 no row is updated and only the toast and
        // the event are sent.
        if (selectedPosition!=-1){
            purchases.get(selectedPosition).setIsbookshelfexists(1);
            adapter.notifyDataSetChanged();
        }
        // Event(6) is posted on the shared RxBus after every successful add, the same as in
        // onRemoveSuccess.
        RxBus.getInstance().post(new Event(6));
    }

    @Override
    public void onAddToShelfFailed(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveSuccess() {
        Toast.makeText(this,"\u56fe\u4e66\u79fb\u9664\u4e66\u67b6\u6210\u529f!",Toast.LENGTH_SHORT).show();
        if (selectedPosition!=-1){
            // Sets the row's flag back to 0 and redraws the list.
            purchases.get(selectedPosition).setIsbookshelfexists(0);
            adapter.notifyDataSetChanged();
        }
        RxBus.getInstance().post(new Event(6));
    }

    @Override
    public void onRemoveFailed(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        pageNo += 1;
        presenter.loadPurchases(UserManager.getUserId(),"" + pageNo,"10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The cast relies on every clicked row being a MyPurchasesAdapter.ItemHolder.
        MyPurchasesAdapter.ItemHolder holder= (MyPurchasesAdapter.ItemHolder) vh;
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this,
                        new Pair<View, String>(holder.itemMyPurchasesBookImg, "bookImg"),
                        new Pair<View, String>(holder.itemMyPurchasesBookAuther, "bookAuther"),
                        new Pair<View, String>(holder.itemMyPurchasesBookName, "bookName"),
                        new Pair<View, String>(holder.itemMyPurchasesBookDec, "bookProfile"));
        Intent intent=new Intent(this,BookDetailActivity.class);
        // The id is turned into a string by concatenation, and the position reported by the
        // wrapper is used directly as an index into purchases.
        intent.putExtra("bookId",purchases.get(position).getId()+"");
        intent.putExtra("bookImgUrl",purchases.get(position).getCoverimageurl());
        intent.putExtra("bookAutherValue",purchases.get(position).getAuthor());
        intent.putExtra("bookNameValue",purchases.get(position).getName());
        intent.putExtra("bookProfileValue",purchases.get(position).getBriefintroduction());
        ActivityCompat.startActivity(this,intent,options.toBundle());
    }

    @Override
    public void onAddShelf(int position, boolean isAdd) {
        // Saved before the request so the success callbacks know which row to update; it is not
        // reset afterwards.
        selectedPosition=position;
        // The adapter passes true for a book already on the shelf: it is removed through
        // removeFromShelf. Any other book is added through addToShelf. Both show the loading
        // dialog.
        if (!isAdd){
            loadingDialog=LoadingDialog.show(this);
            presenter.addToShelf(UserManager.getUserId(),purchases.get(position).getId()+"");
        }else{
            loadingDialog=LoadingDialog.show(this);
            presenter.removeFromShelf(UserManager.getUserId(),purchases.get(position).getId()+"");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detachView();
        }
    }
}
