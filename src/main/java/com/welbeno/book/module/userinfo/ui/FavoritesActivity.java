/*
 * Shows the user's favourite books as a paged list with pull-to-refresh, automatic load-more,
 * tapping to open a book and removing an entry. initRecyclerView() builds the list, adapter and
 * header/footer wrapper, and schedules an automatic refresh 150 ms later. That refresh requests
 * page 1. Loading more increments the shared page counter and requests the next page of 10. The
 * presenter answers through showFavorites, showMessage or showTimeoutError, and each one uses page
 * to decide whether it is finishing a refresh or a load-more. A removal stores the row index in
 * selectedPosition so that onFavoriteRemoved can delete that row once the presenter confirms the
 * removal.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.welbeno.book.model.entity.FavoritesBean;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.userinfo.adapter.FavoritesAdapter;
import com.welbeno.book.module.userinfo.contract.FavoritesContract;
import com.welbeno.book.module.userinfo.presenter.FavoritesPresenter;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏界面
 */
public class FavoritesActivity extends BaseBindActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, FavoritesContract.View, FavoritesAdapter.OnRemoveListener {
    @BindView(R.id.ac_favorites_btn_back) ImageView acFavoritesBtnBack;
    @BindView(R.id.ac_favorites_rv) RecyclerView acFavoritesRv;
    @BindView(R.id.ac_favorites_ptr) PtrClassicFrameLayout acFavoritesPtr;
    @BindView(R.id.ac_favorites_back) LinearLayout acFavoritesBack;
    @BindView(R.id.ac_favorites_no) LinearLayout acFavoritesNo;

    FavoritesPresenter presenter;
    FavoritesAdapter adapter;
    /**
     * The one list shared by the activity and FavoritesAdapter. It is changed in place and
     * followed by notifyDataSetChanged, so it must never be replaced.
     */
    List<FavoritesBean.DataBean.DataInfoBean> favorites;
    LoadingDialog loadingDialog;

    private RecyclerAdapterWithHF headerAdapter;

    /**
     * The page the last request asked for, starting at 1. It is reset by refresh, raised by
     * loadMore() and lowered again after a failed load-more.
     */
    int page = 1;
    /**
     * Index of the row whose removal is pending, or -1 before any removal has been requested.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void initData() {
        presenter = new FavoritesPresenter();
        presenter.attachView(this);
        initRecyclerView();
    }

    @OnClick(R.id.ac_favorites_back)
    public void onClick() {
        finish();
    }

    private void initRecyclerView() {
        acFavoritesRv.setHasFixedSize(true);
        acFavoritesRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acFavoritesRv.setLayoutManager(manager);
        // The second argument 0 is the orientation value handed to DividerItemDecoration.
        acFavoritesRv.addItemDecoration(new DividerItemDecoration(this, 0));
        favorites = new ArrayList<>();
        adapter = new FavoritesAdapter(this, favorites);
        adapter.setOnRemoveListener(this);
        headerAdapter = new RecyclerAdapterWithHF(adapter);
        acFavoritesRv.setAdapter(headerAdapter);
        acFavoritesPtr.setAutoLoadMoreEnable(true);//自动点击加载更多
        acFavoritesPtr.disableWhenHorizontalMove(true);
        // The refresh is posted after 150 ms rather than started at once, so the layout has been
        // measured before the pull header animates.
        acFavoritesPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acFavoritesPtr.autoRefresh(true);

            }
        }, 150);
        acFavoritesPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh always restarts from page 1. The page size "10" here must match the
                // threshold of 10 that showFavorites uses.
                page = 1;
                //获取收藏列表
                presenter.loadFavorites(UserManager.getUserId(),""+page,"10");
            }
        });
        acFavoritesPtr.setOnLoadMoreListener(this);
        headerAdapter.setOnItemClickListener(this);
    }


    // page==1 的情况要单独处理,下面的处理方式是把page==1 当做正常的情况，
    // 然后要加载更多的时候走page++。
    @Override
    public void showFavorites(List<FavoritesBean.DataBean.DataInfoBean> list) {
        // The first page replaces the list. If it returns fewer than 10 items, load-more is turned
        // off: 0 items or null shows the empty view, and 4 items shows the list with no more
        // pages. Exactly 10 items keeps load-more on. Later pages append instead. For example,
        // page 2 returning 3 items calls loadMoreComplete(false), which stops further paging.
        if (page == 1) {
            favorites.clear();
            if (list != null) favorites.addAll(list);
            adapter.notifyDataSetChanged();
            acFavoritesPtr.refreshComplete();
            if (list == null || list != null && list.size() < 10) {
                acFavoritesPtr.setLoadMoreEnable(false);
                if (list == null || list.size() == 0){
                    acFavoritesPtr.setVisibility(View.GONE);
                    acFavoritesNo.setVisibility(View.VISIBLE);
                }else{
                    acFavoritesPtr.setVisibility(View.VISIBLE);
                    acFavoritesNo.setVisibility(View.GONE);
                }
            } else {
                acFavoritesPtr.setLoadMoreEnable(true);
            }
        } else {
            if (list != null) favorites.addAll(list);
            adapter.notifyDataSetChanged();
            if (list == null || list != null && list.size() < 10) {
                acFavoritesPtr.loadMoreComplete(false);
            } else {
                acFavoritesPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();

        // An error on page 1 hides the list and shows the empty view, even if older items are
        // still held in favorites. On later pages it only ends the load-more.
        if (page == 1) {
            acFavoritesPtr.refreshComplete();
            acFavoritesPtr.setLoadMoreEnable(false);
            acFavoritesPtr.setVisibility(View.GONE);
            acFavoritesNo.setVisibility(View.VISIBLE);
        } else {
            acFavoritesPtr.loadMoreComplete(false);
        }

    }

    @Override
    public void onFavoriteRemoved() {
        Toast.makeText(this, "图书已被移除收藏列表!", Toast.LENGTH_SHORT).show();

        // The row is taken from selectedPosition, which was stored by onRemove. With -1, nothing
        // is removed locally.
        if (selectedPosition != -1) {
            favorites.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRemoveError(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        Intent intent_bookdetail = new Intent(this, BookDetailActivity.class);

        // The position is used directly as an index into favorites to pick the book's id, cover
        // URL and name.
        intent_bookdetail.putExtra("bookId",""+favorites.get(position).getId());
        intent_bookdetail.putExtra("bookImgUrl",favorites.get(position).getCoverimageurl());
        intent_bookdetail.putExtra("bookNameValue",favorites.get(position).getName());
        startActivity(intent_bookdetail);
    }

    @Override
    public void loadMore() {
        page += 1;
        presenter.loadFavorites(UserManager.getUserId(),""+page,"10");
    }

    @Override
    public void showTimeoutError() {
        // After a timeout on a later page, page is stepped back so the next load-more asks for the
        // same page again. For example, if page 3 times out, page returns to 2 and the next
        // loadMore() requests 3. loadMoreComplete(true) keeps load-more available.
        if (page == 1) {
            acFavoritesPtr.refreshComplete();
        } else {
            acFavoritesPtr.loadMoreComplete(true);
        }
        if (page > 1) {
            page--;
        }
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // loadingDialog is null until the first removal creates it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    //删除一个 item
    @Override
    public void onRemove(int postion) {
        // Records the index before the request so the confirmation callback knows which row to
        // delete.
        selectedPosition = postion;
        loadingDialog = LoadingDialog.create(this);
        presenter.removeFavorite(UserManager.getUserId(),""+favorites.get(postion).getId());

    }
}
