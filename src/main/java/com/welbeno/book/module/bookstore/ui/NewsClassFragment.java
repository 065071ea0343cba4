/*
 * Shows the news list for one category with pull-to-refresh and paging, and opens an article
 * screen on tap. newInstance stores the category id in the arguments and onCreate reads it back.
 * initData builds the views, attaches the presenter and takes the user id if a session is logged
 * in. A delayed auto-refresh loads page 1, and replies come through showNewsList, showEmpty or
 * onNetworkError, which use the shared page counter to tell refresh replies from load-more
 * replies. Pages hold 10 items, and a shorter reply stops further loading.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.model.entity.NewsBean;
import com.welbeno.book.module.bookstore.adapter.NewsAdapter;
import com.welbeno.book.module.bookstore.presenter.NewsListPresenter;
import com.welbeno.book.module.bookstore.contract.NewsContract;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewsClassFragment extends BaseFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, NewsContract.View {
    NewsListPresenter presenter;

    NewsAdapter adapter;
    /**
     * The adapter renders this same instance, and onItemClick indexes into it.
     */
    List<NewsBean.DataBean.DataInfoBean> dataList;
    @BindView(R.id.fm_news_class_rv)
    RecyclerView fmNewsClassRv;
    @BindView(R.id.fm_news_class_ptr)
    PtrClassicFrameLayout fmNewsClassPtr;

    private RecyclerAdapterWithHF adapterWithHF;

    private static final String TYPE_KEY = "type";
    /**
     * The category id from the arguments. It stays 0 when none were set.
     */
    private int type;

    /**
     * The page being requested, where 1 means a refresh. loadMore raises it first and
     * onNetworkError moves it back after a failed later page.
     */
    int page = 1;
    /**
     * Read once in initData, so a login change while this fragment is alive is not picked up.
     */
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_class;
    }

    @Override
    protected void initData() {
        // initViews runs before presenter and userId are set. Requests only start from the 150 ms
        // delayed refresh, and both are assigned by then.
        initViews();
        presenter = new NewsListPresenter();
        presenter.attachView(this);
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if(isLogin){
            userId= UserManager.getUserId();
        }else {
            userId=null;
        }
    }

    /**
     * Arguments survive the system re-creating the fragment, and plain constructor parameters
     * would not.
     */
    public static NewsClassFragment newInstance(int type) {
        NewsClassFragment fragment = new NewsClassFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads back the id stored by newInstance. A fragment made without arguments keeps
            // type 0.
            type = getArguments().getInt(TYPE_KEY, 0);
        }
    }

    private void initViews() {
        fmNewsClassRv.setHasFixedSize(true);
        fmNewsClassRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmNewsClassRv.setLayoutManager(manager);
        fmNewsClassRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0));

        dataList = new ArrayList<>();
        adapter = new NewsAdapter(getActivity(), dataList);
        adapterWithHF = new RecyclerAdapterWithHF(adapter);
        fmNewsClassRv.setAdapter(adapterWithHF);
        fmNewsClassPtr.setAutoLoadMoreEnable(true);
        fmNewsClassPtr.disableWhenHorizontalMove(true);
        fmNewsClassPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmNewsClassPtr.autoRefresh(true);
            }
        }, 150);
        fmNewsClassPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 1;
                // The page size "10" must stay in step with the size < 10 checks in showNewsList.
                presenter.loadNews(userId, type + "", page + "", "10");
            }
        });
        fmNewsClassPtr.setOnLoadMoreListener(this);
        adapterWithHF.setOnItemClickListener(this);
    }

    @Override
    public void showNewsList(List<NewsBean.DataBean.DataInfoBean> list) {
        // Example: a refresh reply of 10 items replaces the list and keeps load-more on. A page-2
        // reply of 7 is then appended for 17 rows, and loading ends.
        if (page == 1) {
            dataList.clear();
            if (list != null) dataList.addAll(list);
            adapter.notifyDataSetChanged();
            fmNewsClassPtr.refreshComplete();
            if ((list != null && list.size() < 10) || list == null) {
                fmNewsClassPtr.setLoadMoreEnable(false);
            } else {
                fmNewsClassPtr.setLoadMoreEnable(true);
            }
        } else {
            if (list != null) dataList.addAll(list);
            adapter.notifyDataSetChanged();
            if ((list != null && list.size() < 10) || list == null) {
                fmNewsClassPtr.loadMoreComplete(false);
            } else {
                fmNewsClassPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Ends the pending refresh or load-more and turns off further loading.
        if (page == 1) {
            fmNewsClassPtr.refreshComplete();
            fmNewsClassPtr.setLoadMoreEnable(false);
        } else {
            fmNewsClassPtr.loadMoreComplete(false);
        }
        Toast.makeText(getActivity(), "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request so the reply handlers see the page that was asked
        // for.
        page++;
        presenter.loadNews(userId, type + "", page + "", "10");

    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        Intent intent=new Intent(getActivity(),NewsDetailActivity.class);
        // The detail screen must read the same three keys for id, title and creation time.
        intent.putExtra("news_id", dataList.get(position).getId());
        intent.putExtra("NEWS_NAME", dataList.get(position).getTitle());
        intent.putExtra("NEWS_TIME", dataList.get(position).getCreate_time());
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // A failed load-more is reported complete with more still available, so the user can retry
        // it.
        if (page == 1) {
            fmNewsClassPtr.refreshComplete();
        } else {
            fmNewsClassPtr.loadMoreComplete(true);
        }
        // Example: loadMore raised page to 4 and the request failed, so page returns to 3 and the
        // retry asks for 4 again.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
