/*
 * Shows the user's bookshelf as a grid with pull-to-refresh, load-more paging and an edit mode for
 * selecting and deleting books. The fragment owns the book list it shares with BookShelfAdapter,
 * and it drives a BookShelfPresenter. A refresh resets pageNum to 1 and load-more increments it,
 * and the presenter callbacks use pageNum to replace or append data and to end the right
 * indicator. An RxBus subscription refreshes on event codes 5 and 6, and clicks post codes 1 to 4.
 * onDestroy releases the dialog, the subscription and the presenter.
 */
package com.welbeno.book.module.bookshelf.ui;

import android.content.Intent;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.GridViewWithHeaderAndFooter;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.welbeno.book.R;
import com.welbeno.book.common.util.AvatarTransformation;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.ShareUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.model.entity.BookFilepathBean;
import com.welbeno.book.model.entity.BookShelfBean;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.bookshelf.adapter.BookShelfAdapter;
import com.welbeno.book.module.bookshelf.contract.BookShelfContract;
import com.welbeno.book.module.bookshelf.contract.BookShelfPresenter;
import com.welbeno.book.module.bookstore.ui.ReadBookActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class BookShelfFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, OnLoadMoreListener, BookShelfContract.View {

    /**
     * Mode values passed to switchMode.
     */
    private final static int STATE_NORMAL = 1;
    private final static int STATE_EDIT = 2;
    @BindView(R.id.fm_shelf_title_head)
    ImageView fmShelfTitleHead;
    @BindView(R.id.fm_shelf_title_layout)
    RelativeLayout fmShelfTitleLayout;
    @BindView(R.id.fm_shelf_gv)
    GridViewWithHeaderAndFooter fmShelfGv;
    @BindView(R.id.fm_shelf_ptr)
    PtrClassicFrameLayout fmShelfPtr;
    @BindView(R.id.fm_shelf_updown_layout)
    LinearLayout fmShelfUpdownLayout;
    @BindView(R.id.fm_shelf_conver_layout)
    LinearLayout fmShelfConverLayout;
    @BindView(R.id.fm_shelf_share_layout)
    LinearLayout fmShelfShareLayout;
    @BindView(R.id.fm_shelf_del_layout)
    LinearLayout fmShelfDelLayout;
    @BindView(R.id.ac_main_title_editor)
    TextView acMainTitleEditor;
    @BindView(R.id.ac_main_title_sel_all)
    TextView acMainTitleSelAll;
    @BindView(R.id.ac_main_text_sel_books)
    TextView acMainTextSelBooks;

    BookShelfAdapter adapter;
    /**
     * The same list instance the adapter holds, so clearing or appending here changes the grid
     * after notifyDataSetChanged.
     */
    List<BookShelfBean.DataBean.DataInfoBean> books;
    /**
     * Mirrors the adapter's edit flag; switchMode sets it before telling the adapter, and the
     * selection observer reads it.
     */
    boolean editMode = false;
    /**
     * Page of the most recent request; 1 means a refresh, and showNetworkError rolls later pages
     * back by one.
     */
    int pageNum = 1;
    BookShelfPresenter presenter;
    LoadingDialog loadingDialog;
    /**
     * Null while logged out, and passed to the presenter as it is.
     */
    String userId;
    /**
     * Kept so onDestroy can unsubscribe from the bus.
     */
    Subscription eventSubscription;

    @Override
    protected void initData() {
        //初始化Presenter
        presenter = new BookShelfPresenter();
        // Attached before setupListView, whose delayed auto refresh calls loadBooks, and the
        // callbacks need this view.
        presenter.attachView(this);
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (isLogin) {
            userId = UserManager.getUserId();
            // The avatar is loaded only for a logged-in user.
            loadAvatar();
        } else {
            userId = null;
        }
        setupListView();
        //订阅消息
        subscribeEvents();
    }

    private void loadAvatar() {
        // The changing query string makes each URL unique, so Glide's cache does not return an
        // earlier avatar after it changes.
        Glide.with(this)
                .load(UserManager.getHeadPhoto() + "?" + System.currentTimeMillis())
                .centerCrop()
                .transform(new AvatarTransformation(getContext()))
                .placeholder(R.mipmap.top_ic_profile)
                .error(R.mipmap.top_ic_profile)
                .crossFade()
                .into(fmShelfTitleHead);
    }

    private void subscribeEvents() {
        eventSubscription = RxBus.getInstance().toObservable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Event event) {
                handleEvent(event);
            }

            private void handleEvent(Event event) {
                Log.e("onNext", event.getEventCode() + "");
                switch (event.getEventCode()) {
                    //头像或者用户已经改变
                    case 5:
                        loadAvatar();
                        boolean isLogin = UserSession.getInstance().isLoggedIn();
                        if (!isLogin) {
                            //用户已退出
                            userId = null;
                            //清空listview
                            books.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            //用户已登陆
                            userId = UserManager.getUserId();
                        }
                        //刷新listview
                        if (fmShelfPtr != null) {
                            fmShelfPtr.autoRefresh();
                        }
                        break;
                    //需要刷新listview
                    case 6:
                        if (fmShelfPtr != null) {
                            fmShelfPtr.autoRefresh();
                        }
                        break;
                    default:
                        //不作任何操作
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;

    }

    @OnClick({R.id.fm_shelf_title_head, R.id.ac_main_title_sel_all, R.id.ac_main_title_editor, R.id.fm_shelf_updown_layout, R.id.fm_shelf_share_layout, R.id.fm_shelf_del_layout, R.id.fm_shelf_conver_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            //头像
            case R.id.fm_shelf_title_head:
                // The avatar click only posts event 3 for other subscribers to handle.
                RxBus.getInstance().post(new Event(3));
                break;
            //全选
            case R.id.ac_main_title_sel_all:
                if (adapter != null) {
                    adapter.selectAll();
                }
                break;
            //编辑
            case R.id.ac_main_title_editor:
                if (editMode) {
                    switchMode(STATE_NORMAL);
                } else {
                    switchMode(STATE_EDIT);
                }
                break;
            //删除
            case R.id.fm_shelf_del_layout:
                //如果没有选中任何书籍，提示用户
                String booksId = "";
                if (adapter != null) {
                    booksId = adapter.getSelectedIds();
                }
                if (booksId.equals("")) {
                    Toast.makeText(getActivity(), "请至少选择一本书!", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is created once and reused; hideLoading or showNetworkError
                    // dismisses it when the delete finishes.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity());
                    }
                    loadingDialog.show();
                    // On success onDeleteSuccess clears the list and refreshes from page 1.
                    presenter.deleteBooks(userId, booksId);
                }
                break;
            //分享
            case R.id.fm_shelf_share_layout:
                // Every share listener callback is empty, so the result of sharing is ignored.
                ShareUtils.share(getActivity(), new UMShareListener() {

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                    }
                });
                break;
        }
    }

    /**
     * Updates the header views, posts event 1 for normal mode or 2 for edit mode, and then
     * switches the adapter. Checked flags on the books are not reset on either switch.
     */
    private void switchMode(int mode) {
        switch (mode) {
            case STATE_NORMAL:
                // Cleared before adapter.setEditMode, so the selection observer it triggers leaves
                // the "书架" title alone.
                editMode = false;
                fmShelfTitleHead.setVisibility(View.VISIBLE);
                acMainTitleSelAll.setVisibility(View.GONE);
                acMainTextSelBooks.setText("书架");
                acMainTitleEditor.setText("编辑");
                fmShelfConverLayout.setVisibility(View.GONE);
                RxBus.getInstance().post(new Event(1));
                if (adapter != null) {
                    adapter.setEditMode(false);
                }
                break;
            case STATE_EDIT:
                // Set before adapter.setEditMode, whose notify makes the observer replace the "0"
                // text below with the real count of checked books.
                editMode = true;
                fmShelfTitleHead.setVisibility(View.GONE);
                acMainTitleSelAll.setVisibility(View.VISIBLE);
                acMainTextSelBooks.setText("已经选择0本");
                acMainTitleEditor.setText("取消");
                fmShelfConverLayout.setVisibility(View.VISIBLE);
                RxBus.getInstance().post(new Event(2));
                if (adapter != null) {
                    adapter.setEditMode(true);
                }
                break;
        }
    }

    @Override
    public void onDeleteSuccess() {
        //清空listview
        books.clear();
        //通知更新
        adapter.notifyDataSetChanged();
        //刷新listview
        fmShelfPtr.autoRefresh();
        // The loading dialog is dismissed afterwards by hideLoading, when the delete stream
        // completes.
        Toast.makeText(getActivity(), "删除成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadBooksFailed() {
        // On page 1 the pull indicator ends and load-more is disabled. On later pages load-more
        // ends with no more data, and pageNum is not rolled back here.
        if (pageNum == 1) {
            //告诉ptr，下拉刷新完成
            fmShelfPtr.refreshComplete();
            //禁止上拉刷新
            fmShelfPtr.setLoadMoreEnable(false);
        } else {
            //告诉ptr，上拉刷新失败
            fmShelfPtr.loadMoreComplete(false);
        }
    }

    @Override
    public void showNetworkError() {
        //隐藏进度条
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // Both the dialog and the matching indicator are ended, because onCompleted and
        // hideLoading do not run after an error.
        if (pageNum == 1) {
            //告诉ptr，下拉刷新完成
            fmShelfPtr.refreshComplete();
        } else {
            //告诉ptr，上拉刷新完成
            fmShelfPtr.loadMoreComplete(true);
        }
        // Rolls back the increment made by loadMore, so the next load-more asks for the same page
        // again. For example, a failed page 3 sets pageNum back to 2, and the next attempt
        // requests 3.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setupListView() {
        //初始化列表
        books = new ArrayList<>();
        adapter = new BookShelfAdapter(getActivity(), books);
        // While editing, the title counts the checked books.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (editMode) {
                    String ids = adapter.getSelectedIds();
                    acMainTextSelBooks.setText("已经选择" + (ids.isEmpty() ? 0 : ids.split(",").length) + "本");
                }
            }
        });
        fmShelfGv.setAdapter(adapter);
        fmShelfPtr.setAutoLoadMoreEnable(true);
        fmShelfPtr.disableWhenHorizontalMove(true);
        // The first load starts 150 ms later through autoRefresh. The handler below is installed
        // before this runnable runs, so onRefreshBegin fires.
        fmShelfPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                fmShelfPtr.autoRefresh(true);
            }
        }, 150);
        fmShelfPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes showBooks replace the list instead of appending to it.
                pageNum = 1;
                //执行加载操作
                presenter.loadBooks(userId, pageNum + "", "10");
            }
        });
        fmShelfPtr.setOnLoadMoreListener(this);
        fmShelfGv.setOnItemClickListener(this);
    }

    //上拉加载
    @Override
    public void loadMore() {
        // Incremented before the request; showNetworkError undoes this when the request fails.
        pageNum++;
        presenter.loadBooks(userId, pageNum + "", "10");
    }

    @Override
    public void showBooks(List<BookShelfBean.DataBean.DataInfoBean> data) {
        // Page 1 replaces the list. Load-more is enabled only for a full page of the 10 requested:
        // 10 results enable it, while 7 or null disable it.
        if (pageNum == 1) {
            books.clear();
            if (data != null) books.addAll(data);
            adapter.notifyDataSetChanged();

            //告诉ptr，下拉刷新完成
            fmShelfPtr.refreshComplete();
            if (data != null && data.size() >= 10) {
                //如果本次请求满页，(还有数据可以加载)开启上拉加载更多
                fmShelfPtr.setLoadMoreEnable(true);
            } else {
                //如果本次请求不满页，(没数据可以加载)关闭上拉加载更多
                fmShelfPtr.setLoadMoreEnable(false);
            }
        } else {
            // Later pages append, and loadMoreComplete reports whether a full page arrived.
            if (data != null) books.addAll(data);
            adapter.notifyDataSetChanged();
            if (data != null && data.size() >= 10) {
                //如果本次请求满页，(还有数据可以加载)开启上拉加载更多
                fmShelfPtr.loadMoreComplete(true);
            } else {
                //如果本次请求不满页，(没数据可以加载)关闭上拉加载更多
                fmShelfPtr.loadMoreComplete(false);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //最后一个
        if (books.size() == position) {
            RxBus.getInstance().post(new Event(4));
        } else {
            Log.e("position", position + "");
            // getItemAtPosition goes through the adapter's getItem, which returns the book at this
            // position.
            BookShelfBean.DataBean.DataInfoBean bean = (BookShelfBean.DataBean.DataInfoBean) parent.getItemAtPosition(position);
            ArrayList<BookFilepathBean> list = (ArrayList<BookFilepathBean>) bean.getFilepath();
            Intent intent_read = new Intent(getActivity(), ReadBookActivity.class);//跳转到阅读界面
            // The file records travel as Parcelables, relying on BookFilepathBean's writeToParcel
            // and CREATOR.
            intent_read.putParcelableArrayListExtra("filepath", list);
            intent_read.putExtra("BOOK_ID", bean.getId() + "");
            intent_read.putExtra("BOOK_SOUND", bean.getSoundBook());
            intent_read.putExtra("BOOK_NAME", bean.getName());
            intent_read.putExtra("BOOK_IMG", bean.getCoverimageurl());
            intent_read.putExtra("TRY_READ_BOOK", false);
            startActivity(intent_read);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog, ends the bus subscription so events stop reaching this fragment,
        // and detaches the presenter.
        super.onDestroy();
        //界面关闭，隐藏进度条
        if (loadingDialog != null) loadingDialog.dismiss();
        //关闭订阅
        if (eventSubscription != null) eventSubscription.unsubscribe();
        //关闭presenter
        if (presenter != null) presenter.detachView();
    }
}
