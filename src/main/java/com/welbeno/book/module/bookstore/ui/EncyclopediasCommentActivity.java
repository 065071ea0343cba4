/*
 * Shows the paged comment list for one encyclopedia entry and lets a logged-in user post a comment
 * or toggle praise on a comment row. initData builds the presenter and reads the entry id.
 * initViews then puts a RecyclerView inside a pull-to-refresh frame whose refresh and load-more
 * hooks call presenter.loadReplies with pageIndex. The presenter answers through the
 * CommentReplyContract.View callbacks, which fill the shared comments list, update the frame's
 * refresh state and roll pageIndex back on network failure. Taps on the input bar swap the
 * collapsed click layout for the send layout and show or hide the keyboard.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.CommentInfoBean;
import com.welbeno.book.module.bookstore.contract.CommentReplyContract;
import com.welbeno.book.module.bookstore.presenter.EncyclopediasCommentPresenter;
import com.welbeno.book.module.bookstore.adapter.CommentAdapter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 百科评论列表
 */
public class EncyclopediasCommentActivity extends BaseBindActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, CommentReplyContract.View, CommentAdapter.CommentPraiseListener {

    @BindView(R.id.ac_encyclopedias_comment_back)
    LinearLayout acEncyclopediasCommentBack;
    @BindView(R.id.ac_encyclopedias_comment_rv)
    RecyclerView acEncyclopediasCommentRv;
    @BindView(R.id.ac_encyclopedias_comment_ptr)
    PtrClassicFrameLayout acEncyclopediasCommentPtr;
    @BindView(R.id.ac_encyclopedias_comment_counts)
    TextView acEncyclopediasCommentCounts;
    @BindView(R.id.ac_encyclopedias_comment_input_comment_tv)
    TextView acEncyclopediasCommentInputCommentTv;
    @BindView(R.id.ac_encyclopedias_comment_cacel)
    TextView acEncyclopediasCommentCacel;
    @BindView(R.id.ac_encyclopedias_comment_send)
    TextView acEncyclopediasCommentSend;
    @BindView(R.id.ac_encyclopedias_comment_up_layout)
    RelativeLayout acEncyclopediasCommentUpLayout;
    @BindView(R.id.ac_encyclopedias_comment_input_comment)
    EditText acEncyclopediasCommentInputComment;
    @BindView(R.id.ac_encyclopedias_comment_send_layout)
    RelativeLayout acEncyclopediasCommentSendLayout;
    @BindView(R.id.ac_encyclopedias_comment_input_layout)
    LinearLayout acEncyclopediasCommentInputLayout;
    @BindView(R.id.ac_encyclopedias_comment_click_layout)
    RelativeLayout acEncyclopediasCommentClickLayout;
    /**
     * Created and attached in initData and detached in onDestroy; every load, post and praise
     * request goes through it.
     */
    EncyclopediasCommentPresenter presenter;
    public static final String EXTRA_ID = "ID";
    /**
     * Id of the entry whose comments are shown, read from the EXTRA_ID int extra and 0 when the
     * extra is absent. It is sent to the presenter as a decimal string.
     */
    int encyclopediaId;
    CommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter by reference, so the callbacks change it in place
     * and then notify the adapter instead of replacing it.
     */
    List<CommentInfoBean> comments;
    /**
     * Opened when a reply is posted or a praise is toggled; closed by dismissLoading or
     * onNetworkError.
     */
    LoadingDialog loadingDialog;
    private RecyclerAdapterWithHF headerAdapter;
    /**
     * Page last requested: 1 on refresh, raised by loadMore and lowered again on network failure.
     * showReplies, showEmpty and onNetworkError read it to choose between the refresh path and the
     * load-more path.
     */
    int pageIndex = 1;
    /**
     * Row whose praise toggle is in progress. onPraiseSuccess and onCancelPraiseSuccess read it
     * back to update that row.
     */
    int clickedPosition;

    @Override
    protected void initData() {
        // The presenter has to exist before initViews, because the delayed auto-refresh and the
        // refresh handler both call it.
        presenter = new EncyclopediasCommentPresenter();
        presenter.attachView(this);
        encyclopediaId = getIntent().getIntExtra(EXTRA_ID, 0);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedias_comment;
    }

    private void initViews() {
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        acEncyclopediasCommentRv.setLayoutManager(linearManager);
        acEncyclopediasCommentRv.addItemDecoration(new DividerItemDecoration(this, 0));
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments);
        commentAdapter.setPraiseListener(this);
        // The RecyclerView shows this wrapper, and the wrapper receives item clicks;
        // commentAdapter still owns the rows and the praise events.
        headerAdapter = new RecyclerAdapterWithHF(commentAdapter);
        acEncyclopediasCommentRv.setAdapter(headerAdapter);
        acEncyclopediasCommentPtr.setAutoLoadMoreEnable(true);
        acEncyclopediasCommentPtr.disableWhenHorizontalMove(true);
        // Runs 150 ms later, after setPtrHandler below has been called, so the first load goes
        // through onRefreshBegin like a manual pull.
        acEncyclopediasCommentPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                acEncyclopediasCommentPtr.autoRefresh(true);
            }
        }, 150);
        acEncyclopediasCommentPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting to 1 makes showReplies replace the list rather than append; this
                // request always asks for page "1" with 10 rows.
                pageIndex = 1;
                presenter.loadReplies(encyclopediaId + "", UserManager.getUserId(), "1", "10");
            }

        });
        // loadMore runs when the list reaches its end while load-more is enabled; showReplies and
        // showEmpty switch that on and off.
        acEncyclopediasCommentPtr.setOnLoadMoreListener(this);
        headerAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ac_encyclopedias_comment_back, R.id.ac_encyclopedias_comment_click_layout,
            R.id.ac_encyclopedias_comment_cacel, R.id.ac_encyclopedias_comment_send})

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ac_encyclopedias_comment_back:
                finish();
                break;
            // Expands the input bar: the collapsed row hides, the send row shows, and the EditText
            // takes focus before the keyboard opens on it.
            case R.id.ac_encyclopedias_comment_click_layout:
                acEncyclopediasCommentClickLayout.setVisibility(View.GONE);
                acEncyclopediasCommentSendLayout.setVisibility(View.VISIBLE);
                acEncyclopediasCommentInputComment.requestFocus();
                KeyboardUtils.showKeyboard(this, acEncyclopediasCommentInputComment);
                break;
            // Collapses the bar again; the typed text stays in the EditText.
            case R.id.ac_encyclopedias_comment_cacel:
                acEncyclopediasCommentClickLayout.setVisibility(View.VISIBLE);
                acEncyclopediasCommentSendLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(this, acEncyclopediasCommentInputComment);
                break;
            case R.id.ac_encyclopedias_comment_send: {
                // A logged-out user is sent to LoginActivity, and the typed text is left in place.
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                String comment_content = acEncyclopediasCommentInputComment.getText().toString().trim();
                if (isLogin) {
                    if (TextUtils.isEmpty(comment_content)) {
                        Toast.makeText(this, "请输入评价内容!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Length is counted in chars on the trimmed text: "abcd" (4) is refused, 5 to
                    // 200 pass, and 201 is refused.
                    if (comment_content.length() < 5 || comment_content.length() > 200) {
                        Toast.makeText(this, "请输入5-200个字评论!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(comment_content) && comment_content.length() >= 5
                            && comment_content.length() <= 200) {
                        loadingDialog = LoadingDialog.showDialog(this);
                        // The result comes back in onReplyPosted or onReplyFailed, and the dialog
                        // stays open until dismissLoading or onNetworkError runs.
                        presenter.postReply("" + encyclopediaId, UserManager.getUserId(), comment_content);
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showReplies(List<CommentInfoBean> replies) {
        // Page 1 replaces the list and closes the pull-to-refresh header; any later page appends
        // and closes the load-more footer.
        if (pageIndex == 1) {
            comments.clear();
            if (replies != null) comments.addAll(replies);
            commentAdapter.notifyDataSetChanged();
            acEncyclopediasCommentPtr.refreshComplete();
            // A first page shorter than the page size means nothing more is left: 7 rows turns
            // load-more off, while 10 rows leaves it on.
            if (comments != null && comments.size() < 10 || comments == null) {
                acEncyclopediasCommentPtr.setLoadMoreEnable(false);
            } else {
                acEncyclopediasCommentPtr.setLoadMoreEnable(true);
            }
        } else {
            if (replies != null) comments.addAll(replies);
            commentAdapter.notifyDataSetChanged();
            acEncyclopediasCommentPtr.loadMoreComplete(true);
            // A later page with fewer than 10 rows, for example 3, ends load-more with false; a
            // full page of 10 keeps it going.
            if (replies != null && replies.size() < 10 || replies == null) {
                acEncyclopediasCommentPtr.loadMoreComplete(false);
            } else {
                acEncyclopediasCommentPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Called when a request returns no rows. An empty later page also stops load-more, and the
        // toast reports that everything is loaded.
        if (pageIndex == 1) {
            acEncyclopediasCommentPtr.refreshComplete();
            acEncyclopediasCommentPtr.setLoadMoreEnable(false);
        } else {
            acEncyclopediasCommentPtr.loadMoreComplete(false);
        }
        Toast.makeText(this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReplyPosted() {
        // Starting a refresh goes back through onRefreshBegin, so the list reloads from page 1 and
        // includes the new reply; the bar then collapses and the keyboard hides.
        acEncyclopediasCommentPtr.autoRefresh();
        Toast.makeText(this, "评价成功！", Toast.LENGTH_SHORT).show();
        acEncyclopediasCommentClickLayout.setVisibility(View.VISIBLE);
        acEncyclopediasCommentSendLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this, acEncyclopediasCommentInputComment);
    }

    @Override
    public void onReplyFailed() {
        Toast.makeText(this, "评价失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 点赞
     */
    @Override
    public void onPraiseSuccess() {
        // Only the local flag changes (1 praised, 0 not), and the row redraws from the bean
        // without another page request.
        comments.get(clickedPosition).setIsPraiseComment(1);
        commentAdapter.notifyDataSetChanged();
        Toast.makeText(this, "点赞成功!", Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消点赞
     */
    @Override
    public void onCancelPraiseSuccess() {
        comments.get(clickedPosition).setIsPraiseComment(0);
        commentAdapter.notifyDataSetChanged();
        Toast.makeText(this, "取消点赞成功!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        // Raised before the request so the callbacks see the page that was asked for; after page
        // 1, the next call requests "2" with size "10".
        pageIndex++;
        presenter.loadReplies("" + encyclopediaId, UserManager.getUserId(), "" + pageIndex, "10");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // Closes whichever indicator the failed request opened.
        if (pageIndex == 1) {
            acEncyclopediasCommentPtr.refreshComplete();
        } else {
            acEncyclopediasCommentPtr.loadMoreComplete(true);
        }
        // Gives back the page loadMore added: if page 3 fails, pageIndex returns to 2, so the next
        // load-more asks for 3 again. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Also closes a dialog left open by a failed post or praise request.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏dialog
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Records the position first, because the result callbacks only know clickedPosition. status
     * chooses between praiseReply and cancelPraiseReply, and both pass the bean id as a string.
     */
    @Override
    public void onPraiseToggled(int position, boolean status) {
        clickedPosition = position;
        CommentInfoBean bean = comments.get(position);
        loadingDialog = LoadingDialog.showDialog(this);
        if (status) {
            presenter.praiseReply(UserManager.getUserId(), "" + bean.getId(), "3");
        } else {
            presenter.cancelPraiseReply(UserManager.getUserId(), "" + bean.getId(), "3");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only set once initData has run, hence the null check before releasing this
        // view.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
