/*
 * Shows a paged list of books, or of book series, picked by intent extras, and loads ten items per
 * page through a BookListPresenter into a pull-to-refresh list. initData reads the extras and
 * attaches the presenter. initRecyclerView wires the adapters and posts an automatic refresh,
 * which resets page to 1 and picks one of three loaders. The presenter answers through showBooks,
 * showEmpty, showError or showConnectionTimeout, and each reads the shared page field to decide
 * whether to end a refresh or a load-more. Tapping a row either reopens this activity for one
 * series or opens the book detail screen.
 */
package com.welbeno.book.module.discovered.ui;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.discovered.presenter.BookListContract;
import com.welbeno.book.module.discovered.presenter.BookListPresenter;
import com.welbeno.book.module.discovered.adapter.DisRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllBooksOnClassActivity extends BaseBindActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, BookListContract.View {

    /**
     * Intent extra keys read in initData; onItemClick sets all three when it reopens this activity
     * for a tapped series.
     */
    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_SERIAL_LIST = "SerialList";
    @BindView(R.id.ac_all_books_on_class_rv)
    RecyclerView acAllBooksOnClassRv;
    @BindView(R.id.ac_all_books_on_class_ptr)
    PtrClassicFrameLayout acAllBooksOnClassPtr;
    BookListPresenter presenter;
    /**
     * RecyclerView内部的header、footer适配器
     */
    private RecyclerAdapterWithHF headerAdapter;
    DisRankAdapter adapter;
    List<BookBean.DataBean.BookInfoBean> books;
    /**
     * Category or series id taken from EXTRA_BOOK_ID, 0 when the extra is absent, and sent to the
     * presenter as a string.
     */
    int typeId;
    /**
     * When true, refresh and load-more call loadSerialBooks, and taps read the detail id from
     * getId instead of getBookid.
     */
    boolean serialList = false;
    String title;
    /**
     * One-based page index shared by the request methods and the presenter callbacks; loadMore
     * raises it before requesting, and showConnectionTimeout lowers it again.
     */
    int page = 1;
    @BindView(R.id.ac_book_comment_back)
    LinearLayout acBookCommentBack;
    @BindView(R.id.ac_all_books_title)
    TextView acAllBooksTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_books_on_class;
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to 0 when the extra is missing, so typeId is then sent as "0".
        typeId = getIntent().getIntExtra(EXTRA_BOOK_ID, 0);
        title = getIntent().getStringExtra(EXTRA_NAME);
        serialList = getIntent().getBooleanExtra(EXTRA_SERIAL_LIST,false);
        if (!TextUtils.isEmpty(title)) {
            // A null or empty title leaves whatever text the layout gives the title view.
            acAllBooksTitle.setText(title + "");
        }
        presenter = new BookListPresenter();
        // The presenter is attached before initRecyclerView, so it exists when the posted refresh
        // calls a loader.
        presenter.attachView(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        acAllBooksOnClassRv.setHasFixedSize(true);
        acAllBooksOnClassRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置自适应高度
        layoutManager.setAutoMeasureEnabled(true);
        acAllBooksOnClassRv.setLayoutManager(layoutManager);

        books = new ArrayList<>();
        adapter = new DisRankAdapter(this, books);
        // The click listener is set on this wrapping adapter, and the position it passes to
        // onItemClick is used directly as an index into books.
        headerAdapter = new RecyclerAdapterWithHF(adapter);

        acAllBooksOnClassRv.setAdapter(headerAdapter);

        acAllBooksOnClassPtr.setAutoLoadMoreEnable(true);
        acAllBooksOnClassPtr.disableWhenHorizontalMove(true);
        //自动刷新数据
        acAllBooksOnClassPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acAllBooksOnClassPtr.autoRefresh(true);
            }
        }, 150);
        acAllBooksOnClassPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes showBooks replace the list instead of appending to it.
                page = 1;
                //套书系列页加载系列列表，其余按分类或系列id加载书籍
                if(title != null && title.contains("套书系列")){
                    presenter.loadSeriesList(page + "", "10");
                }else if(serialList){
                    presenter.loadSerialBooks(typeId + "",page+"","10");
                }else{
                    presenter.loadClassBooks(typeId + "", page + "", "10");
                }
            }
        });
        acAllBooksOnClassPtr.setOnLoadMoreListener(this);
        headerAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ac_book_comment_back})
    public void onClick() {
        finish();
    }


    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The cast assumes every clicked holder is a DisRankAdapter.ItemHolder, because the
        // shared-element views below are read from it.
        DisRankAdapter.ItemHolder itemHolder = (DisRankAdapter.ItemHolder) vh;
        // On the series-list page a tap opens a new instance with EXTRA_SERIAL_LIST true, so that
        // instance loads the tapped series' books by its getId.
        if(title != null && title.contains("套书系列")){
            Intent intent = new Intent(this, AllBooksOnClassActivity.class);
            intent.putExtra(AllBooksOnClassActivity.EXTRA_BOOK_ID, books.get(position).getId());
            intent.putExtra(AllBooksOnClassActivity.EXTRA_NAME, books.get(position).getName());
            intent.putExtra(AllBooksOnClassActivity.EXTRA_SERIAL_LIST, true);
            startActivity(intent);
        }else {
            // Four views are paired with transition names; the detail screen must use the same
            // names for the shared-element animation to match.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(this,
                            Pair.create((View) itemHolder.itemDisRankBookImg, "bookImg"),
                            Pair.create((View) itemHolder.itemDisRankAuther, "bookAuther"),
                            Pair.create((View) itemHolder.itemDisRankBookName, "bookName"),
                            Pair.create((View) itemHolder.itemDisRankBookDec, "bookProfile"));
            Intent intent = new Intent(this, BookDetailActivity.class);
            // Series books are sent by getId and other lists by getBookid; both are converted to
            // strings for the "bookId" extra.
            if(serialList){
                intent.putExtra("bookId", books.get(position).getId() + "");
            }else{
                intent.putExtra("bookId", books.get(position).getBookid() + "");
            }
            intent.putExtra("bookImgUrl", books.get(position).getCoverimageurl());
            intent.putExtra("bookAutherValue", books.get(position).getAuthor());
            intent.putExtra("bookNameValue", books.get(position).getName());
            intent.putExtra("bookProfileValue", books.get(position).getBriefintroduction());
            ActivityCompat.startActivity(this, intent, options.toBundle());
        }
    }

    @Override
    public void showConnectionTimeout() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // A timeout on page 1 ends the refresh. On a later page it ends the load-more with more
        // still enabled, and page is rolled back, so a failure at page 3 sets page to 2 and the
        // next loadMore asks for page 3 again.
        if (page == 1) {
            acAllBooksOnClassPtr.refreshComplete();
        } else {
            acAllBooksOnClassPtr.loadMoreComplete(true);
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
        // items (the page size sent to the presenter) marks the last page. For example, 7 items on
        // page 1 disable load-more.
        if (page == 1) {
            books.clear();
            if (books_ != null) books.addAll(books_);
            adapter.notifyDataSetChanged();
            acAllBooksOnClassPtr.refreshComplete();
            // This condition is true when books_ is null or has fewer than 10 items.
            if ((books_ != null && books_.size() < 10) || books_ == null) {
                acAllBooksOnClassPtr.setLoadMoreEnable(false);
            } else {
                acAllBooksOnClassPtr.setLoadMoreEnable(true);
            }
        } else {
            if (books_ != null) books.addAll(books_);
            adapter.notifyDataSetChanged();
            if ((books_ != null && books_.size() < 10) || books_ == null) {
                acAllBooksOnClassPtr.loadMoreComplete(false);
            } else {
                acAllBooksOnClassPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showEmpty() {
        // An empty result ends whichever action is running and stops further loading; page is not
        // rolled back here.
        if (page == 1) {
            acAllBooksOnClassPtr.refreshComplete();
            acAllBooksOnClassPtr.setLoadMoreEnable(false);
        } else {
            acAllBooksOnClassPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String str) {
        // Handled like showEmpty, but the toast shows the presenter's message; appending "" turns
        // a null message into the text "null".
        if (page == 1) {
            acAllBooksOnClassPtr.refreshComplete();
            acAllBooksOnClassPtr.setLoadMoreEnable(false);
        } else {
            acAllBooksOnClassPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, str + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        // Raised before the request, so the callbacks see the page number being loaded and take
        // the append branch.
        page++;
        if(title != null && title.contains("套书系列")){
            presenter.loadSeriesList(page + "", "10");
        }else if(serialList){
            presenter.loadSerialBooks(typeId + "",page+"","10");
        }else{
            presenter.loadClassBooks(typeId + "", page + "", "10");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
