/*
 * Shows the paged comments for one news item and lets a logged-in user post a comment or toggle
 * praise on one. The pull-to-refresh layout drives loading: its refresh handler and loadMore ask
 * the presenter for a page of 10, and the presenter answers through the CommentContract.View
 * callbacks, which fill the shared comments list behind the adapter. The page field is the shared
 * cursor that showComments, showEmpty and onRequestTimeout read to tell a first-page refresh from
 * a load-more. The presenter is attached in initData and detached in onDestroy.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.CommentInfoBean;
import com.welbeno.book.module.bookstore.adapter.CommentAdapter;
import com.welbeno.book.module.bookstore.contract.CommentContract;
import com.welbeno.book.module.bookstore.presenter.NewsCommentPresenter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes four callback roles: load-more listener for the refresh layout, item-click listener for
 * the header/footer adapter, the presenter's view contract, and the adapter's praise listener.
 */
public class NewsCommentActivity extends BaseBindActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, CommentContract.View,
    CommentAdapter.CommentPraiseListener {
    @BindView(R.id.ac_news_comment_back) LinearLayout acNewsCommentBack;//回退键
    @BindView(R.id.ac_news_comment_btn_back) ImageView acNewsCommentBtnBack;
    private RecyclerAdapterWithHF headerFooterAdapter;
    @BindView(R.id.ac_news_comment_rv) RecyclerView acNewsCommentRv;
    @BindView(R.id.ac_news_comment_counts) TextView acNewsCommentCounts;
    @BindView(R.id.ac_news_comment_input_tv) TextView acNewsCommentInputTv;
    //弹出键盘与输入框
    @BindView(R.id.ac_news_comment_click_layout) RelativeLayout acNewsCommentClickLayout;
    @BindView(R.id.ac_news_comment_cacel) TextView acNewsCommentCacel;
    @BindView(R.id.ac_news_comment_send) TextView acNewsCommentSend;
    @BindView(R.id.ac_news_comment_content) EditText acNewsCommentContent;
    @BindView(R.id.ac_news_comment_input_layout) LinearLayout acNewsCommentInputLayout;
    @BindView(R.id.ac_news_comment_send_layout) RelativeLayout acNewsCommentSendLayout;

    @BindView(R.id.ac_news_comment_ptr) PtrClassicFrameLayout acNewsCommentPtr;
    NewsCommentPresenter presenter;
    CommentAdapter commentAdapter;
    /**
     * Created once in initRecyclerView and handed to CommentAdapter; afterwards it is only cleared
     * and appended to, never reassigned, so the adapter's instance is the one that changes.
     */
    List<CommentInfoBean> comments;//评论数据
    public final static String NEWS_ID = "news_id";
    int newsId;//新闻ID值
    LoadingDialog loadingDialog;
    /**
     * A 1-based page cursor. A refresh resets it to 1, loadMore raises it, and a load-more that
     * times out lowers it again.
     */
    int page = 1;//初始页数

    @Override protected void initData() {
        // initRecyclerView runs before newsId is read and the presenter exists; it works only
        // because its first load is posted for later.
        initRecyclerView();
        newsId = getIntent().getIntExtra(NEWS_ID,0);
        presenter = new NewsCommentPresenter();
        presenter.attachView(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_news_comment;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        //set layout manager
        final LinearLayoutManager linearManager = new LinearLayoutManager(this);
        acNewsCommentRv.setLayoutManager(linearManager);
        acNewsCommentRv.addItemDecoration(new DividerItemDecoration(this, 0));
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this,comments);
        commentAdapter.setPraiseListener(this);
        headerFooterAdapter = new RecyclerAdapterWithHF(commentAdapter);
        acNewsCommentRv.setAdapter(headerFooterAdapter);
        //设置刷新
        acNewsCommentPtr.setAutoLoadMoreEnable(true);
        acNewsCommentPtr.disableWhenHorizontalMove(true);
        // Posted 150 ms later on the main thread, the first refresh runs only after initData has
        // finished reading newsId and attaching the presenter, both of which onRefreshBegin needs.
        acNewsCommentPtr.postDelayed(new Runnable() {
            @Override public void run() {
                acNewsCommentPtr.autoRefresh(true);
            }
        }, 150);

        acNewsCommentPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting page first makes showComments replace the list instead of appending.
                // The request always asks for page 1 with size 10, and that size matches the
                // fewer-than-10 last-page test in showComments.
                page = 1;
                presenter.loadComments(newsId+"",UserManager.getUserId(),"1","10");
            }
        });
        // Load-more events from the layout call loadMore below.
        acNewsCommentPtr.setOnLoadMoreListener(this);
        headerFooterAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ac_news_comment_back,
            R.id.ac_news_comment_click_layout,
            R.id.ac_news_comment_cacel,
            R.id.ac_news_comment_btn_back,
            R.id.ac_news_comment_send})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ac_news_comment_back:
                finish();
                break;
            case R.id.ac_news_comment_btn_back:
                finish();
                break;
            case R.id.ac_news_comment_click_layout:
                // Swaps the tap-to-comment bar for the input bar, focuses the text box and raises
                // the keyboard; the cancel case undoes all three.
                acNewsCommentClickLayout.setVisibility(View.GONE);
                acNewsCommentSendLayout.setVisibility(View.VISIBLE);
                acNewsCommentContent.requestFocus();
                KeyboardUtils.showKeyboard(this,acNewsCommentContent);
                break;
            case R.id.ac_news_comment_cacel:
                acNewsCommentClickLayout.setVisibility(View.VISIBLE);
                acNewsCommentSendLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(this,acNewsCommentContent);
                break;
            case R.id.ac_news_comment_send:
                // Login is checked at send time, and the post reads the user id then too, so a
                // login from this screen counts.
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                String comment_content = acNewsCommentContent.getText().toString().trim();
                if (isLogin) {
                    // Accepts trimmed text of 5 to 200 characters, e.g. "  hi  " trims to 2 and is
                    // refused. The dialog opened here is closed only through dismissLoading or
                    // onRequestTimeout.
                    if(!TextUtils.isEmpty(comment_content)&&comment_content.length()>=5&&comment_content.length()<=200){
                        loadingDialog = LoadingDialog.show(this);
                        presenter.postComment(newsId+"",UserManager.getUserId(),comment_content);
                    }else {
                        // Empty text has length 0, so it takes this first branch and gets the
                        // 5-200 message.
                        if(comment_content.length()<5||comment_content.length()>200){
                            Toast.makeText(this,"请输入5-200个字评论!",Toast.LENGTH_SHORT).show();
                        }else if(TextUtils.isEmpty(comment_content)){
                            Toast.makeText(this,"请输入评论内容!",Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Without a login the login screen opens; the typed text stays in the box.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showComments(List<CommentInfoBean> list) {
        // Page 1 replaces the list and ends the refresh; a later page appends and ends the
        // load-more. A page with fewer than 10 items, or null, counts as the last: e.g. 7 items on
        // page 1 switch load-more off, while 10 items on page 3 leave it on.
        if (page == 1) {
            comments.clear();
            if (list != null) comments.addAll(list);
            commentAdapter.notifyDataSetChanged();
            acNewsCommentPtr.refreshComplete();
            if((list!=null&&list.size()<10)||list==null){
                acNewsCommentPtr.setLoadMoreEnable(false);
            }else {
                acNewsCommentPtr.setLoadMoreEnable(true);
            }
        } else {
            if (list != null) comments.addAll(list);
            commentAdapter.notifyDataSetChanged();
            if((list!=null&&list.size()<10)||list==null){
                acNewsCommentPtr.loadMoreComplete(false);
            }else {
                acNewsCommentPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showMessage(String text) {
        // The presenter's text is shown as the comment count with a fixed label appended.
        acNewsCommentCounts.setText(text+"评论");
    }

    @Override
    public void showEmpty() {
        // Ends whichever load is running, using page to tell which, and stops further load-more in
        // both cases.
        if (page == 1) {
            acNewsCommentPtr.refreshComplete();
            acNewsCommentPtr.setLoadMoreEnable(false);
        } else {
            acNewsCommentPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentPosted() {
        // autoRefresh goes through onRefreshBegin, so page returns to 1 and the new comment shows
        // up in a fresh first page.
        acNewsCommentPtr.autoRefresh();
        Toast.makeText(this,"评价成功！",Toast.LENGTH_SHORT).show();
        acNewsCommentClickLayout.setVisibility(View.VISIBLE);
        acNewsCommentSendLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this, acNewsCommentContent);
    }

    @Override
    public void onCommentFailed() {
        Toast.makeText(this,"评价失败！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPraiseFailed(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPraiseSuccess() {
        // Marks the comment at the index saved by onPraiseToggled as praised (1);
        // onCancelPraiseSuccess sets the same flag back to 0.
        comments.get(clickedPosition).setIsPraiseComment(1);
        commentAdapter.notifyDataSetChanged();
        Toast.makeText(this, "点赞成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelPraiseSuccess() {
        comments.get(clickedPosition).setIsPraiseComment(0);
        commentAdapter.notifyDataSetChanged();
        Toast.makeText(this, "取消点赞成功!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        // Raises page before asking, e.g. from 2 to 3; if this request times out, onRequestTimeout
        // lowers it back to 2.
        page++;
        presenter.loadComments(newsId+"",UserManager.getUserId(),page+"","10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapterWithHF, RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onRequestTimeout() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // loadMoreComplete(true) keeps load-more on so the same page can be tried again. page
        // never drops below 1: a timed-out refresh leaves it at 1.
        if (page == 1) {
            acNewsCommentPtr.refreshComplete();
        } else {
            acNewsCommentPtr.loadMoreComplete(true);
        }
        if(page >1){
            page--;
        }
        // Also closes a dialog left open by a post or praise request.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        if(presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Index into comments of the comment whose praise was toggled last. onPraiseSuccess and
     * onCancelPraiseSuccess read it.
     */
    int clickedPosition;
    @Override
    public void onPraiseToggled(int position, boolean isPraised) {
        // Stored before the request because the success callbacks get no position and read it from
        // this field.
        clickedPosition = position;
        CommentInfoBean comment = comments.get(position);
        // This dialog, like the one for posting, is closed only through dismissLoading or
        // onRequestTimeout.
        loadingDialog = LoadingDialog.show(this);
        // True goes through praiseComment and false through cancelPraiseComment, both with the
        // comment id and "2". The list flag changes only in the result callbacks.
        if (isPraised) {
            presenter.praiseComment(UserManager.getUserId(), comment.getId()+"", "2");
        } else {
            presenter.cancelPraiseComment(UserManager.getUserId(), comment.getId()+"", "2");
        }
    }
}
