/*
 * Shows a weekly reading ranking as a pull-to-refresh list that loads ten books per page through a
 * WeekRankPresenter. A refresh resets page to 1, and loadMore raises it before requesting. The
 * presenter's callbacks read the same page field to choose between replacing and appending, and
 * between ending a refresh and ending a load-more. Tapping a row opens the book detail screen with
 * a shared-element transition.
 */
package com.welbeno.book.module.discovered.ui;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.discovered.presenter.WeekRankContract;
import com.welbeno.book.module.discovered.presenter.WeekRankPresenter;
import com.welbeno.book.module.discovered.adapter.DisRankAdapter;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @project: com.welbeno.book.module.discovered.ui
 * @description: 排行界面-阅读排行
 */
public class Dis_Rank_ReadFragment extends BaseFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, WeekRankContract.View {
    /**
     * Created in initData after initRecyclerView, but before the posted refresh calls loadBooks.
     */
    WeekRankPresenter presenter;


    /**
     * RecyclerView内部的header、footer适配器
     */
    private RecyclerAdapterWithHF headerAdapter;
    /**
     * Holds the same books list that showBooks fills, so notifyDataSetChanged on it redraws the
     * rows.
     */
    DisRankAdapter adapter;
    List<BookBean.DataBean.BookInfoBean> books;

    @BindView(R.id.fm_dis_rank_read_rv)
    RecyclerView fmDisRankReadRv;
    @BindView(R.id.fm_dis_rank_read_ptr)
    PtrClassicFrameLayout fmDisRankReadPtr;

    /**
     * One-based page index shared by loadMore, the refresh handler and the presenter callbacks.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_rank_read;
    }

    @Override
    protected void initData() {
        // The list is set up first. The presenter is attached next, before the delayed refresh
        // scheduled inside initRecyclerView calls loadBooks.
        initRecyclerView();
        presenter = new WeekRankPresenter();
        presenter.attachView(this);
    }

    private void initRecyclerView() {
        fmDisRankReadRv.setHasFixedSize(true);
        fmDisRankReadRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置自适应高度
        layoutManager.setAutoMeasureEnabled(true);
        fmDisRankReadRv.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 0);
        fmDisRankReadRv.addItemDecoration(itemDecoration);

        books = new ArrayList<>();
        adapter = new DisRankAdapter(getActivity(), books);
        // The click listener is set on this wrapper, and onItemClick uses its position directly as
        // an index into books.
        headerAdapter = new RecyclerAdapterWithHF(adapter);

        fmDisRankReadRv.setAdapter(headerAdapter);

        fmDisRankReadPtr.setAutoLoadMoreEnable(true);
        fmDisRankReadPtr.disableWhenHorizontalMove(true);
        //自动刷新数据
        fmDisRankReadPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmDisRankReadPtr.autoRefresh(true);
            }
        }, 150);
        fmDisRankReadPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes showBooks replace the list rather than append to it.
                page = 1;
                presenter.loadBooks(page + "", "10");
            }
        });
        fmDisRankReadPtr.setOnLoadMoreListener(this);
        headerAdapter.setOnItemClickListener(this);
    }


    @Override
    public void loadMore() {
        // Raised before the request, so the callbacks see the page being loaded.
        page++;
        presenter.loadBooks(page + "", "10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The cast assumes every clicked holder is a DisRankAdapter.ItemHolder, whose views are
        // paired with transition names below.
        DisRankAdapter.ItemHolder itemHolder = (DisRankAdapter.ItemHolder) vh;
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity(),
                        Pair.create((View) itemHolder.itemDisRankBookImg, "bookImg"),
                        Pair.create((View) itemHolder.itemDisRankAuther, "bookAuther"),
                        Pair.create((View) itemHolder.itemDisRankBookName, "bookName"),
                        Pair.create((View) itemHolder.itemDisRankBookDec, "bookProfile"));
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        // The ranking entry's getBookid is sent as a string; the other extras carry the row's
        // cover, author, name and introduction.
        intent.putExtra("bookId", books.get(position).getBookid() + "");
        intent.putExtra("bookImgUrl", books.get(position).getCoverimageurl());
        intent.putExtra("bookAutherValue", books.get(position).getAuthor());
        intent.putExtra("bookNameValue", books.get(position).getName());
        intent.putExtra("bookProfileValue", books.get(position).getBriefintroduction());
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override
    public void showConnectionTimeout() {
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // A timeout on page 1 ends the refresh. On a later page it ends the load-more with more
        // still enabled and rolls page back, so a failure at page 4 leaves page 3 and the next
        // loadMore asks for page 4 again.
        if (page == 1) {
            fmDisRankReadPtr.refreshComplete();
        } else {
            fmDisRankReadPtr.loadMoreComplete(true);
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBooks(List<BookBean.DataBean.BookInfoBean> books_) {
        // Page 1 replaces the list, and later pages append to it. A null result or fewer than 10
        // items marks the end. For example, 10 items on page 2 keep load-more on, and 4 items turn
        // it off.
        if (page == 1) {
            books.clear();
            if (books_ != null) books.addAll(books_);
            adapter.notifyDataSetChanged();
            fmDisRankReadPtr.refreshComplete();
            // This condition is true when books_ is null or has fewer than 10 items, the page size
            // sent to loadBooks.
            if ((books_ != null && books_.size() < 10) || books_ == null) {
                fmDisRankReadPtr.setLoadMoreEnable(false);
            } else {
                fmDisRankReadPtr.setLoadMoreEnable(true);
            }
        } else {
            if (books_ != null) books.addAll(books_);
            adapter.notifyDataSetChanged();
            if ((books_ != null && books_.size() < 10) || books_ == null) {
                fmDisRankReadPtr.loadMoreComplete(false);
            } else {
                fmDisRankReadPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showEmpty() {
        // An empty result ends whichever action is running and stops further loading; page is not
        // rolled back. The toast shows on every page, including the first.
        if (page == 1) {
            fmDisRankReadPtr.refreshComplete();
            fmDisRankReadPtr.setLoadMoreEnable(false);
        } else {
            fmDisRankReadPtr.loadMoreComplete(false);
        }
        Toast.makeText(getActivity(),"已加载全部数据!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (presenter != null) presenter.detachView();
    }
}
