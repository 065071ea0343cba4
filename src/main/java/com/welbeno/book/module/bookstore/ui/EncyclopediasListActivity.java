/*
 * Shows a paged, pull-to-refresh list of encyclopedia entries for the category passed in the
 * launching intent, and opens a detail screen when an entry is tapped. initData reads the
 * category, builds the list and attaches a presenter, and a delayed auto-refresh then loads page 1
 * in pages of 10. The presenter answers through showEncyclopediaList, showEmpty or onNetworkError.
 * All three read the shared page counter to decide whether the reply ends a refresh or a
 * load-more, and a reply with fewer than 10 items stops further loading.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.EncyclopediasListBean;
import com.welbeno.book.module.bookstore.adapter.EncyclopediasListAdapter;
import com.welbeno.book.module.bookstore.presenter.EncyclopediasListPresenter;
import com.welbeno.book.module.bookstore.contract.EncyclopediaListContract;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediasListActivity extends BaseBindActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener
        , EncyclopediaListContract.View {
    EncyclopediasListAdapter adapter;
    EncyclopediasListPresenter presenter;

    /**
     * The adapter gets this same list instance, so changing it and then calling
     * notifyDataSetChanged updates the screen, and onItemClick indexes into it.
     */
    List<EncyclopediasListBean.DataBean.DataInfoBean> dataList;
    @BindView(R.id.ac_encyclopedias_list_rv)
    RecyclerView acEncyclopediasListRv;
    @BindView(R.id.ac_encyclopedias_list_ptr)
    PtrClassicFrameLayout acEncyclopediasListPtr;
    @BindView(R.id.ac_ency_list_back)
    LinearLayout acEncyListBack;
    private RecyclerAdapterWithHF adapterWithHF;
    /**
     * The page being requested, where 1 means a refresh. loadMore raises it before each request,
     * and onNetworkError moves it back when a later page fails.
     */
    int page = 1;
    int type;

    public static final String TYPE_KEY = "type";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedias_list;
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the intent has no type extra.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        // The views are built before the presenter exists. This works because the first request
        // waits for the delayed auto-refresh, which runs after presenter is assigned below.
        initViews();
        presenter = new EncyclopediasListPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        acEncyclopediasListRv.setHasFixedSize(true);
        acEncyclopediasListRv.setNestedScrollingEnabled(false);
        acEncyclopediasListRv.addItemDecoration(new DividerItemDecoration(this, 0));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acEncyclopediasListRv.setLayoutManager(manager);

        dataList = new ArrayList<>();
        adapter = new EncyclopediasListAdapter(this, dataList);
        adapterWithHF = new RecyclerAdapterWithHF(adapter);
        acEncyclopediasListRv.setAdapter(adapterWithHF);
        acEncyclopediasListPtr.setAutoLoadMoreEnable(true);
        acEncyclopediasListPtr.disableWhenHorizontalMove(true);
        // Starts the first load after 150 ms by triggering a refresh, which calls onRefreshBegin
        // below.
        acEncyclopediasListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acEncyclopediasListPtr.autoRefresh(true);
            }
        }, 150);
        acEncyclopediasListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 1;
                // "10" is the page size, and the size < 10 checks in showEncyclopediaList depend
                // on it, so change both together.
                presenter.loadEncyclopediaList(type + "", page + "", "10");
            }
        });
        acEncyclopediasListPtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);
    }

    @Override
    public void loadMore() {
        page++;
        presenter.loadEncyclopediaList(type + "", page + "", "10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        Intent intent = new Intent(this, EncyclopediasDetailsActivity.class);
        // The detail screen has to read the entry id under the same "ID" key.
        intent.putExtra("ID", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showEncyclopediaList(List<EncyclopediasListBean.DataBean.DataInfoBean> list) {
        // Page 1 replaces the list and later pages append to it. Example: a first reply of 10
        // items keeps load-more on; a page-2 reply of 4 items is appended for 14 rows, and
        // loadMoreComplete(false) stops further loads.
        if (page == 1) {
            dataList.clear();
            if (list != null) dataList.addAll(list);
            adapter.notifyDataSetChanged();
            acEncyclopediasListPtr.refreshComplete();
            if ((list != null && list.size() < 10) || list == null) {
                acEncyclopediasListPtr.setLoadMoreEnable(false);
            } else {
                acEncyclopediasListPtr.setLoadMoreEnable(true);
            }
        } else {
            if (list != null) dataList.addAll(list);
            adapter.notifyDataSetChanged();
            if ((list != null && list.size() < 10) || list == null) {
                acEncyclopediasListPtr.loadMoreComplete(false);
            } else {
                acEncyclopediasListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showEmpty() {
        // An empty reply ends whichever request was pending and turns off further loading in both
        // cases.
        if (page == 1) {
            acEncyclopediasListPtr.refreshComplete();
            acEncyclopediasListPtr.setLoadMoreEnable(false);
        } else {
            acEncyclopediasListPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // A failed load-more is reported complete with more still available, so the user can try
        // again.
        if (page == 1) {
            acEncyclopediasListPtr.refreshComplete();
        } else {
            acEncyclopediasListPtr.loadMoreComplete(true);
        }
        // Rolls the page back so a retry asks for the same page. Example: loadMore raised page to
        // 3 and the request failed, so page drops to 2 and the next loadMore requests 3 again.
        if (page > 1) {
            page--;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Bound to the back layout and closes this screen.
     */
    @OnClick(R.id.ac_ency_list_back)
    public void onClick() {
        finish();
    }
}
