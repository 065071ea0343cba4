/*
 * Shows a paged book ranking in a RecyclerView inside a pull-to-refresh layout and opens a book's
 * detail screen when a row is tapped. initData attaches a MonthRankPresenter and then wires the
 * list, so the refresh posted 150 ms later already has a presenter to call. Refresh and load-more
 * both request pages of 10 through presenter.loadBooks, and the presenter answers through
 * showBooks, showEmpty or showConnectionTimeout. The shared page field links requests to answers:
 * it is 1 for a refresh, so the answer replaces the list, and higher for load-more, so the answer
 * is appended.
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
import com.welbeno.book.module.discovered.adapter.DisRankAdapter;
import com.welbeno.book.module.discovered.presenter.MonthRankContract;
import com.welbeno.book.module.discovered.presenter.MonthRankPresenter;
import com.welbeno.book.support.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 按声音排行
 */
public class Dis_Rank_SoundFragment extends BaseFragment implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener,MonthRankContract.View{
    /**
     * Both view fields are set by Dis_Rank_SoundFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.fm_dis_rank_sound_rv)
    RecyclerView fmDisRankSoundRv;
    @BindView(R.id.fm_dis_rank_sound_ptr)
    PtrClassicFrameLayout fmDisRankSoundPtr;

    /**
     * 请求presenter
     */
    MonthRankPresenter presenter;

    /**
     * 全部书籍
     */
    List<BookBean.DataBean.BookInfoBean> books;

    /**
     * 书籍适配器
     */
    DisRankAdapter adapter;

    /**
     * Wraps adapter so the pull-to-refresh layout can add header and footer rows; clicks are
     * registered on this wrapper, while data changes are notified on adapter.
     */
    private RecyclerAdapterWithHF wrappedAdapter;

    /**
     * 书籍请求页
     */
    int page = 1;

    @Override
    protected void initData() {
        // Attaching before initViews ensures the refresh handler set there never calls a presenter
        // without a view.
        presenter = new MonthRankPresenter();
        presenter.attachView(this);

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_rank_sound;
    }

    private void initViews() {
        fmDisRankSoundRv.setHasFixedSize(true);
        fmDisRankSoundRv.setNestedScrollingEnabled(false);
        //Prepare manager
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Auto-measure is turned on on the manager before it is applied to the list.
        manager.setAutoMeasureEnabled(true);

        //Apply manager
        fmDisRankSoundRv.setLayoutManager(manager);
        fmDisRankSoundRv.addItemDecoration(new DividerItemDecoration(
                getActivity(),
                0));

        //创建适配器
        books = new ArrayList<>();
        // The adapter shares this list object; the callbacks change it in place and then notify,
        // so assigning a new list here later would leave the adapter showing the old one.
        adapter = new DisRankAdapter(getActivity(), books);
        wrappedAdapter = new RecyclerAdapterWithHF(adapter);
        fmDisRankSoundRv.setAdapter(wrappedAdapter);

        // enable auto load more
        fmDisRankSoundPtr.setAutoLoadMoreEnable(true);
        fmDisRankSoundPtr.disableWhenHorizontalMove(true);

        // Triggers one automatic refresh 150 ms after setup, which runs onRefreshBegin and loads
        // the first page.
        fmDisRankSoundPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmDisRankSoundPtr.autoRefresh(true);
            }
        }, 150);

        fmDisRankSoundPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes showBooks clear the old rows instead of appending to
                // them.
                page = 1;
                // The page size "10" matches the threshold in showBooks that decides whether more
                // pages exist.
                presenter.loadBooks(page + "", "10");
            }
        });

        fmDisRankSoundPtr.setOnLoadMoreListener(this);

        //监听
        wrappedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadMore() {
        // Raised before the request; showConnectionTimeout lowers it again if the request fails.
        page++;
        presenter.loadBooks(page + "", "10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The cast assumes every row the wrapper reports comes from DisRankAdapter.
        DisRankAdapter.ItemHolder holder = (DisRankAdapter.ItemHolder)vh;

        // Pairs four views of the tapped row with the transition names bookImg, bookAuther,
        // bookName and bookProfile for the scene transition.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(),
                new Pair<View, String>(holder.itemDisRankBookImg, "bookImg"),
                new Pair<View, String>(holder.itemDisRankAuther, "bookAuther"),
                new Pair<View, String>(holder.itemDisRankBookName, "bookName"),
                new Pair<View, String>(holder.itemDisRankBookDec, "bookProfile"));

        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        // Concatenating with "" turns the book id into a String extra whatever type getBookid
        // returns.
        intent.putExtra("bookId", "" + books.get(position).getBookid());
        intent.putExtra("bookImgUrl", books.get(position).getCoverimageurl());
        intent.putExtra("bookAutherValue", books.get(position).getAuthor());
        intent.putExtra("bookNameValue", books.get(position).getName());
        intent.putExtra("bookProfileValue", books.get(position).getBriefintroduction());
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBooks(List<BookBean.DataBean.BookInfoBean> list) {
        // For a refresh, a null list or one with fewer than 10 books turns load-more off; for
        // example 7 books disables it, while exactly 10 leaves it on.
        if(page == 1) {
            books.clear();
            if (list != null) books.addAll(list);
            adapter.notifyDataSetChanged();
            fmDisRankSoundPtr.refreshComplete();

            if ((list != null && list.size() < 10) ||
                    list == null) {
                fmDisRankSoundPtr.setLoadMoreEnable(false);
            } else
                fmDisRankSoundPtr.setLoadMoreEnable(true);
        }
        else {
            // For later pages the books are appended; for example page 3 returning 4 books calls
            // loadMoreComplete(false), so no further page is requested.
            if (list != null) books.addAll(list);
            adapter.notifyDataSetChanged();

            if((list != null && list.size() < 10) ||
                    list == null) {
                fmDisRankSoundPtr.loadMoreComplete(false);
            } else
                fmDisRankSoundPtr.loadMoreComplete(true);
        }
    }

    @Override
    public void showEmpty() {
        // Stops whichever indicator is running, the refresh header on page 1 or the load-more
        // footer later, and disables more loading in both cases.
        if(page == 1) {
            fmDisRankSoundPtr.refreshComplete();
            fmDisRankSoundPtr.setLoadMoreEnable(false);
        } else {
            fmDisRankSoundPtr.loadMoreComplete(false);
        }

        Toast.makeText(getActivity(), "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConnectionTimeout() {
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();

        // Load-more is completed with true so the user can retry; with page 3 failing, page goes
        // back to 2 and the next loadMore asks for page 3 again.
        if(page == 1) {
            fmDisRankSoundPtr.refreshComplete();
        } else {
            fmDisRankSoundPtr.loadMoreComplete(true);
        }

        if(page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData; the null check covers a destroy that happens before
        // initData has run.
        if (presenter != null) presenter.detachView();
    }
}
