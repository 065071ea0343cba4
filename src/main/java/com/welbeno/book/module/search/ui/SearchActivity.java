/*
 * Search screen where the user taps a hot word or a history entry, or types a keyword and submits
 * it from the keyboard; each of these paths resets to page 1 and asks the presenter for 10
 * results. Results come back through the view callbacks, which replace or extend the shared
 * results list and tell the pull-to-refresh layout whether more pages exist. Pulling down reloads
 * page 1, and reaching the end of the list loads the next page. The keyword and pageNo fields
 * carry state between these requests, so each new search sets both before calling search. History
 * lives in a store and is copied into an in-memory list for display, and typing switches between
 * the history panel and the results panel.
 */
package com.welbeno.book.module.search.ui;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
import com.welbeno.book.common.db.SearchHistoryStore;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.SearchBean;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.search.adapter.SearchHistoryAdapter;
import com.welbeno.book.module.search.adapter.SearchResultAdapter;
import com.welbeno.book.module.search.contract.SearchContract;
import com.welbeno.book.module.search.contract.SearchPresenter;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.FlowLayout;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseBindActivity implements TextView.OnEditorActionListener,
        OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, SearchContract.View,
        SearchHistoryAdapter.OnHistoryClickListener {

    private LayoutInflater inflater;
    @BindView(R.id.ac_search_et)
    EditText acSearchEt;
    @BindView(R.id.ac_search_cancal)
    TextView acSearchCancal;
    @BindView(R.id.ac_search_flow)
    FlowLayout acSearchFlow;
    @BindView(R.id.ac_search_history_rv)
    RecyclerView acSearchHistoryRv;
    @BindView(R.id.ac_search_clear_history)
    Button acSearchClearHistory;
    @BindView(R.id.ac_search_history_ll)
    LinearLayout acSearchHistoryLl;
    @BindView(R.id.ac_search_rv)
    RecyclerView acSearchRv;
    @BindView(R.id.ac_search_ptr)
    PtrClassicFrameLayout acSearchPtr;
    SearchPresenter presenter;
    SearchHistoryStore historyStore;
    SearchResultAdapter resultAdapter;
    /**
     * The same list instance that resultAdapter displays; it is changed in place and then the
     * adapter is notified, never reassigned.
     */
    List<SearchBean.DataBeanX.DataBean> results;
    SearchHistoryAdapter historyAdapter;
    /**
     * In-memory copy of the store's contents shown by historyAdapter; it is reloaded from the
     * store after each save.
     */
    List<String> history;
    /**
     * Assigned only by searches started from a hot word, a history entry or the keyboard;
     * pull-to-refresh and load-more do not show it.
     */
    LoadingDialog loadingDialog;
    /**
     * Keyword of the current search, reused by refresh and load-more; it stays null until the
     * first search sets it.
     */
    String keyword;
    private RecyclerAdapterWithHF headerAdapter;
    // Preset keywords shown as quick-search tags
    private String[] hotWords = {"连环画", "西游记", "西厢记", "吴承恩", "红楼梦"};
    /**
     * Page of the most recent request, starting at 1; the result and error callbacks read it to
     * choose between replacing and appending, so it is updated before search is called.
     */
    int pageNo = 1;

    /**
     * The presenter is created and attached first, because the hot-word, refresh and history
     * handlers set up below call it.
     */
    @Override
    protected void initData() {
        presenter = new SearchPresenter();
        presenter.attachView(this);
        initHotWords();
        initResultList();
        initHistoryList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    private void initHotWords() {
        inflater = LayoutInflater.from(this);
        // One tag per hot word, inflated with acSearchFlow as parent only for layout params, then
        // added explicitly.
        for (int i = 0; i < hotWords.length; i++) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_flow_search, acSearchFlow, false);
            tv.setText(hotWords[i]);
            // Captured as a final local so each tag's listener searches for its own word.
            final String str = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acSearchEt.setText("" + str);
                    keyword = str;
                    loadingDialog = LoadingDialog.show(SearchActivity.this);
                    pageNo = 1;
                    // The page size is fixed at 10 everywhere; showResults compares each page
                    // against 10 to detect the last one.
                    presenter.search(keyword, "" + pageNo, "10");
                }
            });
            acSearchFlow.addView(tv);
        }
    }

    private void initResultList() {
        acSearchEt.addTextChangedListener(new SearchTextWatcher());
        acSearchEt.setOnEditorActionListener(this);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        acSearchRv.setLayoutManager(linearManager);
        acSearchRv.addItemDecoration(new DividerItemDecoration(this, 0));
        results = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(this, results);
        // The header/footer wrapper is what the RecyclerView shows and what reports item clicks;
        // onItemClick uses the position it passes as an index into results.
        headerAdapter = new RecyclerAdapterWithHF(resultAdapter);
        acSearchRv.setAdapter(headerAdapter);

        // While load-more is enabled, reaching the end of the list calls loadMore automatically.
        acSearchPtr.setAutoLoadMoreEnable(true);
        acSearchPtr.disableWhenHorizontalMove(true);
        acSearchPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh reuses the current keyword and restarts at page 1 without showing the
                // loading dialog.
                pageNo = 1;
                presenter.search(keyword, "" + pageNo, "10");
            }
        });
        acSearchPtr.setOnLoadMoreListener(this);

        headerAdapter.setOnItemClickListener(this);
    }

    private void initHistoryList() {
        history = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(this, history);
        acSearchHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        acSearchHistoryRv.addItemDecoration(new DividerItemDecoration(this, 0));
        acSearchHistoryRv.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        historyStore = new SearchHistoryStore(this);
        // History is loaded once at start; the adapter is notified because the list is filled
        // after setAdapter.
        history.addAll(historyStore.loadHistory());
        historyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ac_search_cancal, R.id.ac_search_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_search_cancal:
                finish();
                break;
            case R.id.ac_search_clear_history:
                // Clears both the store and the in-memory copy, then notifies so the visible list
                // empties.
                historyStore.clearHistory();
                history.clear();
                historyAdapter.notifyDataSetChanged();
                Toast.makeText(this, "清除历史搜索记录成功!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showNetworkError() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The completion call depends on whether the failed request was a first page or a later
        // one.
        if (pageNo == 1) {
            acSearchPtr.refreshComplete();
        } else {
            acSearchPtr.loadMoreComplete(true);
        }
        // Undoes the increment made in loadMore, so the same page is asked for again: a failed
        // page 3 sets pageNo back to 2, and the next loadMore requests 3.
        if (pageNo>1){
            pageNo--;
        }
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                keyword = acSearchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    loadingDialog = LoadingDialog.show(this);
                    pageNo = 1;
                    presenter.search(keyword, "1", "10");
                    historyStore.saveHistory(keyword);
                    history.clear();
                    history.addAll(historyStore.loadHistory());
                    historyAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "请输入搜索内容!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    @Override
    public void showResults(List<SearchBean.DataBeanX.DataBean> data) {
        // Page 1 replaces the whole list; later pages are appended to it.
        if (pageNo == 1) {
            results.clear();
            if (data != null) {
                results.addAll(data);
            }
            resultAdapter.notifyDataSetChanged();
            acSearchPtr.refreshComplete();
            // A short or null page means there is nothing more: 7 items on page 1 disable
            // load-more, while 10 items enable it.
            if ((data != null && data.size() < 10) || data == null) {
                acSearchPtr.setLoadMoreEnable(false);

            } else {
                acSearchPtr.setLoadMoreEnable(true);
            }
        } else {
            if (data != null) {
                results.addAll(data);
            }
            resultAdapter.notifyDataSetChanged();
            if ((data != null && data.size() < 10) || data == null) {
                // loadMoreComplete(false) marks the end of the results; true keeps load-more
                // available for the next page.
                acSearchPtr.loadMoreComplete(false);
            } else {
                acSearchPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Ends whichever loading state is active; on page 1, load-more is also switched off.
        if (pageNo == 1) {
            acSearchPtr.refreshComplete();
            acSearchPtr.setLoadMoreEnable(false);
        } else {
            acSearchPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        // Incremented before the request so that showResults appends; showNetworkError rolls it
        // back on failure.
        pageNo++;
        presenter.search(keyword, "" + pageNo, "10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The cast holds because the wrapped adapter creates only ItemHolder rows.
        SearchResultAdapter.ItemHolder holder = (SearchResultAdapter.ItemHolder) vh;

        // Each of the four views is paired with a transition name for the shared-element animation
        // into the detail screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                new Pair<View, String>(holder.itemSearchResultBookImg, "bookImg"),
                new Pair<View, String>(holder.itemSearchResultBookAuther, "bookAuther"),
                new Pair<View, String>(holder.itemSearchResultBookName, "bookName"),
                new Pair<View, String>(holder.itemSearchResultBookDec, "bookProfile")
        );
        Intent intent = new Intent(this, BookDetailActivity.class);
        // The book id is turned into a string; the remaining extras carry the values this row
        // displays.
        intent.putExtra("bookId", "" + results.get(position).getBookid());
        intent.putExtra("bookImgUrl", results.get(position).getCoverimageurl());
        intent.putExtra("bookAutherValue", results.get(position).getAuthor());
        intent.putExtra("bookNameValue", results.get(position).getName());
        intent.putExtra("bookProfileValue", results.get(position).getBriefintroduction());
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @Override
    public void onHistoryClick(int position) {
        // The position comes from historyAdapter and indexes the same list it displays.
        String str_search = history.get(position);
        acSearchEt.setText(""+str_search);
        loadingDialog = LoadingDialog.show(this);
        keyword = str_search;
        pageNo = 1;
        presenter.search(str_search,"1","10");
    }


    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text hides the history panel and shows the results; an empty field brings the
            // history back. This runs on every edit, including the setText calls from hot-word and
            // history taps.
            if (s.length() > 0) {
                acSearchHistoryLl.setVisibility(View.GONE);
                acSearchPtr.setVisibility(View.VISIBLE);
            } else {
                acSearchHistoryLl.setVisibility(View.VISIBLE);
                acSearchPtr.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the history store and detaches this view from the presenter.
        super.onDestroy();
        if (historyStore != null) {
            historyStore.close();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
