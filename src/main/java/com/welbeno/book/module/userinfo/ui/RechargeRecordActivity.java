/*
 * Shows the current user's recharge entries as a paged list inside a pull-to-refresh layout.
 * initData attaches the presenter and builds the list, and a delayed auto refresh then requests
 * page 1. Pulling resets pageNo to 1, and load-more moves it forward. The presenter's answers come
 * back through showRecords, showMessage or showTimeout, each of which checks pageNo to tell a
 * refresh from a load-more. Because that check uses the shared pageNo field, it must still match
 * the pending request when its answer arrives.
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
import com.welbeno.book.model.entity.RechargeRecordBean;
import com.welbeno.book.module.userinfo.contract.RechargeRecordContract;
import com.welbeno.book.module.userinfo.presenter.RechargeRecordPresenter;
import com.welbeno.book.module.userinfo.adapter.RechargeRecordAdapter;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseBindActivity implements OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener,RechargeRecordContract.View{

    @BindView(R.id.ac_recharge_record_rv)
    RecyclerView acRechargeRecordRv;
    @BindView(R.id.ac_recharge_record_ptr)
    PtrClassicFrameLayout acRechargeRecordPtr;
    @BindView(R.id.ac_recharge_record_back)
    LinearLayout acRechargeRecordBack;
    @BindView(R.id.ac_recharge_record_no)
    LinearLayout acRechargeRecordNo;


    RechargeRecordPresenter presenter;
    RechargeRecordAdapter adapter;
    /**
     * The list given to the adapter during setup; showRecords only clears and appends to this same
     * instance before notifying.
     */
    List<RechargeRecordBean.DataBean.DataInfoBean> records;
    private RecyclerAdapterWithHF wrapperAdapter;
    /**
     * One-based page counter: 1 means a fresh first page, and higher values mean load-more pages.
     */
    int pageNo=1;
    @Override
    protected void initData() {
        // Attached before initView, because the refresh handler set up there uses the presenter.
        presenter = new RechargeRecordPresenter();
        presenter.attachView(this);

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    private void initView(){
        acRechargeRecordRv.setHasFixedSize(true);
        acRechargeRecordRv.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        acRechargeRecordRv.setLayoutManager(mLayoutManager);
        acRechargeRecordRv.addItemDecoration(new DividerItemDecoration(
                this, 0));


        records=new ArrayList<>();

        adapter=new RechargeRecordAdapter(this,records);

        // The header/footer wrapper, not the plain adapter, is set on the RecyclerView and
        // receives item clicks.
        wrapperAdapter = new RecyclerAdapterWithHF(adapter);

        acRechargeRecordRv.setAdapter(wrapperAdapter);


        acRechargeRecordPtr.setAutoLoadMoreEnable(true); // option: 开启自动加载更多
        acRechargeRecordPtr.disableWhenHorizontalMove(true);
        // pull-to-refresh
        // auto refresh
        acRechargeRecordPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acRechargeRecordPtr.autoRefresh(true);
            }
        }, 150);

        acRechargeRecordPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Back to page 1 so that showRecords replaces the list instead of appending to it.
                pageNo=1;
                presenter.loadRechargeRecords(UserManager.getUserId(),pageNo+"","10");
            }
        });


        // pull-to-loadmore
        acRechargeRecordPtr.setOnLoadMoreListener(this);

        wrapperAdapter.setOnItemClickListener(this);
    }
    @Override
    public void loadMore() {
        // Example: once page 1 has loaded, this requests page "2" with page size "10", both passed
        // as strings.
        pageNo++;
        presenter.loadRechargeRecords(UserManager.getUserId(),pageNo+"","10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

    }

    @OnClick(R.id.ac_recharge_record_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showRecords(List<RechargeRecordBean.DataBean.DataInfoBean> datas) {
        // A first-page answer replaces the list, and a later page is appended to it.
        if (pageNo==1){
            records.clear();
            if (datas != null) records.addAll(datas);
            adapter.notifyDataSetChanged();

            acRechargeRecordPtr.refreshComplete();
            // Means datas is null or holds fewer than the 10 items requested, so there are no more
            // pages. For example, 0 items or null shows the placeholder, and 6 items shows the
            // list; both turn load-more off.
            if ((datas != null && datas.size() < 10) || datas==null) {
                if (datas == null || datas.size()==0){
                    acRechargeRecordPtr.setVisibility(View.GONE);
                    acRechargeRecordNo.setVisibility(View.VISIBLE);
                }else {
                    acRechargeRecordPtr.setVisibility(View.VISIBLE);
                    acRechargeRecordNo.setVisibility(View.GONE);
                }
                acRechargeRecordPtr.setLoadMoreEnable(false);
            } else {
                // A full page of 10 turns load-more on and leaves visibility unchanged.
                acRechargeRecordPtr.setLoadMoreEnable(true);
            }
        }else {
            if (datas != null) records.addAll(datas);
            adapter.notifyDataSetChanged();

            if ((datas != null && datas.size() < 10) || datas==null) {
                // For example, if page 2 returns 3 items, they are appended and false ends
                // load-more.
                acRechargeRecordPtr.loadMoreComplete(false);
            } else {
                acRechargeRecordPtr.loadMoreComplete(true);
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Concatenating with "" makes a null message display as the text "null".
        Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
        // A first-page error ends the refresh, turns load-more off and shows the empty placeholder
        // in place of the list.
        if (pageNo==1){
            acRechargeRecordPtr.refreshComplete();
            acRechargeRecordPtr.setLoadMoreEnable(false);
            acRechargeRecordPtr.setVisibility(View.GONE);
            acRechargeRecordNo.setVisibility(View.VISIBLE);
        }else {
            acRechargeRecordPtr.loadMoreComplete(false);
        }
    }

    @Override
    public void showTimeout() {
        if (pageNo==1){
            acRechargeRecordPtr.refreshComplete();
        }else {
            // A timed-out load-more is closed with true, which reports that more data is still
            // available.
            acRechargeRecordPtr.loadMoreComplete(true);
        }

        // Steps back the failed page so the next load-more asks for it again. For example, a
        // timeout on page 4 sets pageNo to 3.
        if (pageNo>1){
            pageNo--;
        }
        Toast.makeText(this,getString(R.string.connection_timed_out),Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before initData created the presenter.
        if (presenter!=null){
            presenter.detachView();
        }
    }
}
