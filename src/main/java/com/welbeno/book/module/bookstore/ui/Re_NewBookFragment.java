/*
 * Lists recommended books from one category in a pull-to-refresh list that pages ten books per
 * request, and opens a book's detail screen with a shared-element transition when a row is tapped.
 * newInstance stores an int type in the arguments, onCreate reads it, and initData maps it to a
 * category id after building the list and the presenter. A refresh requests page 1 and load-more
 * increments page. The presenter answers through showRecommendBooks, showEmpty or showLoadError,
 * and each of these reads the shared page field to decide whether to end a refresh or a load-more
 * and whether more pages remain.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.welbeno.book.module.bookstore.contract.BookRecommendContract;
import com.welbeno.book.module.bookstore.presenter.BookRecommendPresenter;
import com.welbeno.book.module.bookstore.adapter.BookRecommendClassAdapter;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Re_NewBookFragment extends BaseFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, BookRecommendContract.View {

    private static final String TYPE_KEY = "type";
    /**
     * Selects the category in initData; when the fragment has no arguments it keeps its default of
     * 0, the same as TYPE_0.
     */
    private int type;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    @BindView(R.id.fm_re_newbook_rv)
    RecyclerView fmReNewbookRv;
    @BindView(R.id.fm_re_newbook_ptr)
    PtrClassicFrameLayout fmReNewbookPtr;
    BookRecommendPresenter presenter;

    BookRecommendClassAdapter adapter;
    /**
     * Backing list shared with adapter; showRecommendBooks changes it in place and notifies, and
     * onItemClick reads it by position.
     */
    List<BookBean.DataBean.BookInfoBean> books;
    /**
     * Wraps adapter; the RecyclerView holds this wrapper, and item clicks are registered on it
     * rather than on the inner adapter.
     */
    private RecyclerAdapterWithHF headerAdapter;
    String categoryId;
    /**
     * Shared by all callbacks: the reply handlers treat 1 as a refresh and anything higher as a
     * load-more.
     */
    int page = 1;//当前页，从1开始

    public Re_NewBookFragment() {
    }


    /**
     * Puts type in the arguments bundle, so the value survives the framework re-creating the
     * fragment through the empty constructor.
     */
    public static Re_NewBookFragment newInstance(int type) {
        Re_NewBookFragment fragment = new Re_NewBookFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to TYPE_0.
            type = getArguments().getInt(TYPE_KEY, TYPE_0);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_newbook;
    }

    @Override
    protected void initData() {

        // Views are set up before the presenter and categoryId exist; this works because the first
        // refresh is posted with a 150 ms delay, by which time both are assigned below.
        setupViews();
        presenter = new BookRecommendPresenter();
        presenter.attachView(this);
        // Maps each type to a category id string sent to the presenter; a type other than TYPE_0
        // to TYPE_3 leaves categoryId null.
        switch (type) {
            case TYPE_0:
                categoryId = "27";
                break;
            case TYPE_1:
                categoryId = "23";
                break;
            case TYPE_2:
                categoryId = "31";
                break;
            case TYPE_3:
                categoryId = "28";
                break;
        }
    }

    private void setupViews() {
        fmReNewbookRv.setHasFixedSize(true);
        fmReNewbookRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmReNewbookRv.setLayoutManager(manager);
        fmReNewbookRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        books = new ArrayList<>();
        adapter = new BookRecommendClassAdapter(getActivity(), books);
        headerAdapter = new RecyclerAdapterWithHF(adapter);

        fmReNewbookRv.setAdapter(headerAdapter);

        fmReNewbookPtr.setAutoLoadMoreEnable(true);
        fmReNewbookPtr.disableWhenHorizontalMove(true);
        // Starts the first load by triggering a refresh programmatically, which runs
        // onRefreshBegin below.
        fmReNewbookPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmReNewbookPtr.autoRefresh(true);
            }
        }, 150);
        fmReNewbookPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                //开始去请求数据
                page = 1;
                // Page and page size are sent as strings; the size of 10 is what the reply
                // handlers compare against to decide whether another page exists.
                presenter.loadRecommendBooks(categoryId, page + "", "10");
            }
        });
        fmReNewbookPtr.setOnLoadMoreListener(this);
        headerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter's reference to this view.
            presenter.detachView();
        }
    }

    @Override
    public void showRecommendBooks(List<BookBean.DataBean.BookInfoBean> list) {
        // Page 1 means the reply answers a refresh, so the list is replaced instead of appended.
        if (page == 1) {//刷新
            books.clear();
            if (list != null) books.addAll(list);
            adapter.notifyDataSetChanged();
            fmReNewbookPtr.refreshComplete();
            // A short page ends paging: a reply of 7 books, fewer than the 10 requested, disables
            // load-more, and a null list is treated the same way.
            if ((list != null && list.size() < 10) || list == null)
                fmReNewbookPtr.setLoadMoreEnable(false);
            else
                fmReNewbookPtr.setLoadMoreEnable(true);
        } else {
            if (list != null) books.addAll(list);
            adapter.notifyDataSetChanged();
            // Passing false to loadMoreComplete signals that no further pages exist, using the
            // same under-10 rule as a refresh.
            if ((list != null && list.size() < 10) || list == null)
                fmReNewbookPtr.loadMoreComplete(false);
            else
                fmReNewbookPtr.loadMoreComplete(true);
        }
    }

    @Override
    public void showEmpty() {
        // Same branch on page as the other handlers; an empty first page also turns load-more off.
        if (page == 1) {
            fmReNewbookPtr.refreshComplete();
            fmReNewbookPtr.setLoadMoreEnable(false);
        } else
            fmReNewbookPtr.loadMoreComplete(false);
        Toast.makeText(getActivity(), "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        // Page is advanced before the request; showLoadError undoes this on failure.
        page++;
        presenter.loadRecommendBooks(categoryId, page + "", "10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int position) {
        Intent intent;
        // The cast assumes every clicked row holds the inner adapter's ItemHolder.
        BookRecommendClassAdapter.ItemHolder holder = (BookRecommendClassAdapter.ItemHolder) viewHolder;

        // Pairs the cover, author, name and description views with transition names for the
        // shared-element animation into the detail screen.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(),
                new Pair<View, String>(holder.itemBookrecommendclassBookImg, "bookImg"),
                new Pair<View, String>(holder.itemBookrecommendclassBookAuther, "bookAuther"),
                new Pair<View, String>(holder.itemBookrecommendclassBookName, "bookName"),
                new Pair<View, String>(holder.itemBookrecommendclassBookDec, "bookProfile"));
        intent = new Intent(getActivity(), BookDetailActivity.class);
        // Book fields travel as extras; the id is turned into a string by concatenation.
        intent.putExtra("bookId", this.books.get(position).getBookid() + "");
        intent.putExtra("bookImgUrl", this.books.get(position).getCoverimageurl());
        intent.putExtra("bookAutherValue", this.books.get(position).getAuthor());
        intent.putExtra("bookNameValue", this.books.get(position).getName());
        intent.putExtra("bookProfileValue", this.books.get(position).getBriefintroduction());
        ActivityCompat.startActivity(getActivity(), intent, optionsCompat.toBundle());

    }

    @Override
    public void showLoadError() {
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // Ends whichever operation was running; load-more completes with true so scrolling can try
        // again.
        if (page == 1)
            fmReNewbookPtr.refreshComplete();
        else
            fmReNewbookPtr.loadMoreComplete(true);
        // Rolls back the increment from loadMore so a retry asks for the same page: a failed
        // request for page 3 sets page to 2, and the next loadMore asks for 3 again.
        if (page > 1)
            page--;
    }

    /**
     * Empty; no loading indicator is handled here beyond the refresh header.
     */
    @Override
    public void hideLoading() {

    }

}
