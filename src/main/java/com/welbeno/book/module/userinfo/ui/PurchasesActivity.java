/*
 * Shows the current user's purchase entries as a paged list inside a pull-to-refresh layout.
 * initData creates and attaches the presenter, then builds the list, and a delayed auto refresh
 * sends the first request for page 1. A pull resets to page 1, while load-more moves pageNo
 * forward and asks for the next page. The presenter answers through showPurchases, showMessage or
 * showTimeout, and each checks pageNo to choose between finishing a refresh and finishing a
 * load-more. pageNo is the state these callbacks share with the request side, so it must still
 * hold the page of the pending request when an answer arrives.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.PurchasesBean;
import com.welbeno.book.module.userinfo.contract.PurchasesContract;
import com.welbeno.book.module.userinfo.presenter.PurchasesPresenter;
import com.welbeno.book.module.userinfo.adapter.PurchasesAdapter;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class PurchasesActivity extends BaseBindActivity implements OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener,PurchasesContract.View{


    @BindView(R.id.ac_purchases_rv)
    RecyclerView acPurchasesRv;
    @BindView(R.id.ac_purchases_ptr)
    PtrClassicFrameLayout acPurchasesPtr;
    @BindView(R.id.ac_purchases_back)
    LinearLayout acPurchasesBack;
    @BindView(R.id.ac_purchases_no)
    LinearLayout acPurchasesNo;


    PurchasesPresenter presenter;
    PurchasesAdapter adapter;
    /**
     * The list given to the adapter during setup; showPurchases only clears and appends to this
     * same instance before notifying the adapter.
     */
    List<PurchasesBean.DataBean.DataInfoBean> purchases;
    private RecyclerAdapterWithHF wrapperAdapter;

    /**
     * One-based page counter: 1 means a fresh first page, and any higher value means a load-more
     * page.
     */
    int pageNo=1;
    @Override
    protected void initData() {
        // The presenter is attached before initView, because the refresh handler set up there
        // calls it.
        presenter = new PurchasesPresenter();
        presenter.attachView(this);

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchases;
    }

    @Override
    public void loadMore() {
        // Example: once page 1 has loaded, pageNo becomes 2 and page "2" is requested with page
        // size "10", both sent as strings.
        pageNo++;
        presenter.loadPurchases(UserManager.getUserId(),pageNo+"","10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

    }

    @OnClick(R.id.ac_purchases_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before initData created the presenter.
        if (presenter!=null){
            presenter.detachView();
        }
    }

    private void initView(){
        acPurchasesRv.setHasFixedSize(true);
        acPurchasesRv.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        acPurchasesRv.setLayoutManager(mLayoutManager);
        acPurchasesRv.addItemDecoration(new DividerItemDecoration(
                this, 0));


        purchases=new ArrayList<>();

        adapter=new PurchasesAdapter(this,purchases);

        // Wraps the item adapter in the header/footer adapter; the wrapper, not the plain adapter,
        // is set on the RecyclerView and receives item clicks.
        wrapperAdapter = new RecyclerAdapterWithHF(adapter);

        acPurchasesRv.setAdapter(wrapperAdapter);


        acPurchasesPtr.setAutoLoadMoreEnable(true); // option: 开启自动加载更多
        acPurchasesPtr.disableWhenHorizontalMove(true);
        // pull-to-refresh
        // auto refresh
        acPurchasesPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acPurchasesPtr.autoRefresh(true);
            }
        }, 150);

        acPurchasesPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to page 1 so that showPurchases replaces the list instead of appending to
                // it.
                pageNo=1;
                presenter.loadPurchases(UserManager.getUserId(),pageNo+"","10");
            }
        });


        // pull-to-loadmore
        acPurchasesPtr.setOnLoadMoreListener(this);

        wrapperAdapter.setOnItemClickListener(this);

    }

    @Override
    public void showPurchases(List<PurchasesBean.DataBean.DataInfoBean> datas) {
        // A first-page answer replaces the whole list, and a later page is appended.
        if (pageNo==1){
            purchases.clear();
            if (datas != null) purchases.addAll(datas);
            adapter.notifyDataSetChanged();

            acPurchasesPtr.refreshComplete();
            // True when datas is null or holds fewer than the requested 10 items, meaning no
            // further page exists. For example, 7 items keeps the list shown and turns load-more
            // off, while 0 items or null shows the empty placeholder instead.
            if ((datas != null && datas.size() < 10) || datas==null) {
                if (datas == null || datas.size()==0){
                    acPurchasesPtr.setVisibility(View.GONE);
                    acPurchasesNo.setVisibility(View.VISIBLE);
                }else {
                    acPurchasesPtr.setVisibility(View.VISIBLE);
                    acPurchasesNo.setVisibility(View.GONE);
                }
                acPurchasesPtr.setLoadMoreEnable(false);
            } else {
                // A full page of 10 or more turns load-more on; visibility is left as it was.
                acPurchasesPtr.setLoadMoreEnable(true);
            }
        }else {
            if (datas != null) purchases.addAll(datas);
            adapter.notifyDataSetChanged();

            if ((datas != null && datas.size() < 10) || datas==null) {
                // false tells the layout there is nothing more to load. For example, if page 3
                // returns 4 items, they are appended and load-more stops.
                acPurchasesPtr.loadMoreComplete(false);
            } else {
                acPurchasesPtr.loadMoreComplete(true);
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Concatenating with "" makes a null message display as the text "null" instead of being
        // passed as null.
        Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
        // A first-page error ends the refresh and turns load-more off, and the list keeps its
        // previous content.
        if (pageNo==1){
            acPurchasesPtr.refreshComplete();
            acPurchasesPtr.setLoadMoreEnable(false);
        }else {
            acPurchasesPtr.loadMoreComplete(false);
        }
    }

    @Override
    public void showTimeout() {
        Toast.makeText(this,getString(R.string.connection_timed_out),Toast.LENGTH_SHORT).show();

        if (pageNo==1){
            // A first-page timeout hides the list and shows the empty placeholder.
            acPurchasesPtr.refreshComplete();
            acPurchasesPtr.setLoadMoreEnable(false);
            acPurchasesPtr.setVisibility(View.GONE);
            acPurchasesNo.setVisibility(View.VISIBLE);
        }else {
            acPurchasesPtr.loadMoreComplete(false);
        }
        // Steps back the page that failed, so the next load-more asks for it again. For example, a
        // timeout on page 3 sets pageNo to 2, and the next load-more requests 3.
        if (pageNo>1){
            pageNo--;
        }
    }
}
