/*
 * Shows a book's cover, name and author from the launching intent above a paged list of that
 * book's comments, with pull-to-refresh, automatic load-more and praise toggling per comment.
 * initData reads the extras, attaches a BookCommentPresenter and calls setupCommentList, which
 * wires the RecyclerView and the pull-to-refresh layout and posts the first refresh. Refresh
 * resets currentPage to 1 and loadMore increments it; both ask the presenter for pages of 10, and
 * the result callbacks branch on currentPage to decide whether they end a refresh or a load-more.
 * A praise tap records its row in selectedPosition, opens a loading dialog and calls the
 * presenter, whose success callbacks flip that row's praise flag.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.CommentInfoBean;
import com.welbeno.book.module.bookstore.adapter.CommentAdapter;
import com.welbeno.book.module.bookstore.contract.CommentListContract;
import com.welbeno.book.module.bookstore.presenter.BookCommentPresenter;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BookCommentListActivity extends BaseBindActivity implements OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, CommentListContract.View, CommentAdapter.CommentPraiseListener
{

	@BindView(R.id.ac_book_comment_list_back)
	RelativeLayout	  acBookCommentListBack;
	@BindView(R.id.ac_book_comment_list_image_book)
	ImageView	  acBookCommentListImageBook;
	@BindView(R.id.ac_book_comment_list_book_name)
	TextView	  acBookCommentListBookName;
	@BindView(R.id.ac_book_comment_list_auther_name)
	TextView	  acBookCommentListAutherName;
	@BindView(R.id.ac_book_comment_list_book_type)
	TextView	  acBookCommentListBookType;
	@BindView(R.id.ac_book_comment_list_send_comment_layout)
	LinearLayout	  acBookCommentListSendCommentLayout;
	@BindView(R.id.ac_book_comment_list_comment_lv)
	RecyclerView	  acBookCommentListCommentLv;
	@BindView(R.id.ac_book_comment_list_ptr)
	PtrClassicFrameLayout	  acBookCommentListPtr;
	@BindView(R.id.ac_book_comment_list_check_all_comment)
	Button	  acBookCommentListCheckAllComment;
	@BindView(R.id.ac_book_comment_list_no_comment)
	LinearLayout  acBookCommentListNoComment;
	private RecyclerAdapterWithHF adapterWithHeaderFooter;

	/**
	 * Book fields filled from the intent extras in initData; bookId goes into every comment and
	 * praise-list request and is forwarded to BookCommentActivity.
	 */
	String bookId;
	String bookImgUrl;
	String bookAuthor;
	String bookName;
	BookCommentPresenter presenter;
	CommentAdapter commentAdapter;
	/**
	 * The same list instance is handed to CommentAdapter, so rows change by clearing or appending
	 * to it and then notifying the adapter; it is never reassigned after setupCommentList.
	 */
	List<CommentInfoBean> comments;
	/**
	 * One-based page index; the callbacks read a value of 1 as "this reply answers a refresh" and
	 * anything larger as "this reply answers a load-more".
	 */
	int currentPage = 1;
	LoadingDialog loadingDialog;

	/**
	 * Row chosen in onPraiseToggled. The praise callbacks update this row, so it must still point at
	 * the same comment when the reply arrives.
	 */
	int selectedPosition;

	/**
	 * Intent extra keys a caller must fill to open this screen; EXTRA_BOOK_ID is also reused when
	 * starting BookCommentActivity.
	 */
	public static final String EXTRA_BOOK_ID = "book_id";
	public static final String EXTRA_BOOK_NAME = "BOOK_NAME";
	public static final String EXTRA_BOOK_IMG_URL = "BOOK_IMG_URL";
	public static final String EXTRA_BOOK_AUTHER = "BOOK_AUTHER";

	@Override

	protected void initData()
	{
		bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
		bookImgUrl = getIntent().getStringExtra(EXTRA_BOOK_IMG_URL);
		bookAuthor = getIntent().getStringExtra(EXTRA_BOOK_AUTHER);
		bookName = getIntent().getStringExtra(EXTRA_BOOK_NAME);
		Glide.with(this).load(bookImgUrl).centerCrop().into(acBookCommentListImageBook);
		acBookCommentListBookName.setText(bookName);
		acBookCommentListAutherName.setText(bookAuthor);
		// The presenter is attached before setupCommentList because the refresh posted there calls
		// presenter.loadComments.
		presenter = new BookCommentPresenter();
		presenter.attachView(this);
		setupCommentList();

	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_book_comment_list;
	}

	@OnClick({R.id.ac_book_comment_list_back, R.id.ac_book_comment_list_send_comment_layout, R.id.ac_book_comment_list_check_all_comment})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ac_book_comment_list_back:
				finish();
				break;
			case R.id.ac_book_comment_list_send_comment_layout:
				// Both the send-comment layout and the check-all button open BookCommentActivity
				// with the same book id extra.
				Intent intent =new Intent(BookCommentListActivity.this,BookCommentActivity.class);
				intent.putExtra(EXTRA_BOOK_ID, bookId);
				startActivity(intent);
				break;
			case R.id.ac_book_comment_list_check_all_comment:
				Intent intent_comment = new Intent(BookCommentListActivity.this, BookCommentActivity.class);
				intent_comment.putExtra(EXTRA_BOOK_ID, bookId);
				startActivity(intent_comment);

		}
	}

	private void setupCommentList()
	{
		acBookCommentListCommentLv.setHasFixedSize(true);
		acBookCommentListCommentLv.setNestedScrollingEnabled(false);
		acBookCommentListCommentLv.addItemDecoration(new DividerItemDecoration(this, 0));
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setAutoMeasureEnabled(true);
		acBookCommentListCommentLv.setLayoutManager(manager);
		comments = new ArrayList<>();
		commentAdapter = new CommentAdapter(this, comments);
		commentAdapter.setPraiseListener(this);
		// The RecyclerView shows the header/footer wrapper, while data changes are still announced
		// on the inner commentAdapter.
		adapterWithHeaderFooter = new RecyclerAdapterWithHF(commentAdapter);
		acBookCommentListCommentLv.setAdapter(adapterWithHeaderFooter);

		acBookCommentListPtr.setAutoLoadMoreEnable(true);
		acBookCommentListPtr.disableWhenHorizontalMove(true);
		// The first load is not requested directly: autoRefresh is posted 150 ms later, and it
		// fires onRefreshBegin, which loads page 1.
		acBookCommentListPtr.postDelayed(new Runnable() {
			@Override
			public void run() {
				acBookCommentListPtr.autoRefresh(true);
			}
		}, 150);
		acBookCommentListPtr.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
				// Resetting to 1 makes showComments replace the list instead of appending to it.
				currentPage = 1;
				presenter.loadComments(bookId, UserManager.getUserId(), currentPage + "", "10");
			}
		});
		acBookCommentListPtr.setOnLoadMoreListener(this);
		adapterWithHeaderFooter.setOnItemClickListener(this);
	}




	@Override
	public void loadMore()
	{
		// The page is advanced before the request; onTimeout steps it back, so a timed-out page is
		// asked for again on the next load-more.
		currentPage++;
		presenter.loadComments(bookId, UserManager.getUserId(), currentPage + "", "10");
	}

	@Override
	public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position)
	{

	}

	@Override
	public void showComments(List<CommentInfoBean> data)
	{
		// Page 1 with 7 rows replaces the list, turns load-more off and shows the list; page 1
		// with 10 rows leaves load-more on; page 3 with 4 rows is appended and
		// loadMoreComplete(false) stops further loading. Null data on page 1 clears the list,
		// keeps load-more on and leaves visibility as it was.
		if (currentPage == 1)
		{
			comments.clear();
			if (data != null) comments.addAll(data);
			commentAdapter.notifyDataSetChanged();
			acBookCommentListPtr.refreshComplete();
			// Load-more is switched back on for every fresh page 1, since an earlier short page or
			// failure may have turned it off; the size check below can turn it off again.
			acBookCommentListPtr.setLoadMoreEnable(true);
			if (data != null)
			{
				if (data.size() < 10){
					acBookCommentListPtr.setLoadMoreEnable(false);
					// The empty-state view shows only when page 1 brings back no rows.
					if (data.size()==0){
						acBookCommentListCommentLv.setVisibility(View.GONE);
						acBookCommentListNoComment.setVisibility(View.VISIBLE);
					}else {
						acBookCommentListCommentLv.setVisibility(View.VISIBLE);
						acBookCommentListNoComment.setVisibility(View.GONE);
					}
				} else {
					acBookCommentListCommentLv.setVisibility(View.VISIBLE);
					acBookCommentListNoComment.setVisibility(View.GONE);
				}
			}
		} else
		{
			// Later pages are appended, so rows already loaded keep their positions.
			if (data != null) comments.addAll(data);
			commentAdapter.notifyDataSetChanged();
			if (data != null)
			{
				if (data.size() < 10)
				{
					acBookCommentListPtr.loadMoreComplete(false);
				} else
				{
					acBookCommentListPtr.loadMoreComplete(true);
				}
			}

		}
	}

	@Override
	public void onLoadCommentsFailed(String msg)
	{
		Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
		// On failure, currentPage is left as it was.
		if (currentPage == 1)
		{
			acBookCommentListPtr.refreshComplete();
			acBookCommentListPtr.setLoadMoreEnable(false);
		} else
		{
			acBookCommentListPtr.loadMoreComplete(false);
		}
	}

	@Override
	public void showMessage(String msg)
	{
		Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPraiseSuccess()
	{
		// selectedPosition indexes comments directly, as it was taken from the adapter position in
		// onPraiseToggled.
		comments.get(selectedPosition).setIsPraiseComment(1);
		commentAdapter.notifyDataSetChanged();
		Toast.makeText(this, "点赞成功!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancelPraiseSuccess()
	{
		comments.get(selectedPosition).setIsPraiseComment(0);
		commentAdapter.notifyDataSetChanged();
		Toast.makeText(this, "取消点赞成功!!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTimeout()
	{
		Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
		// A timed-out load-more ends with true so loading can be tried again. Example: page 3
		// times out, currentPage drops to 2, and the next loadMore requests page 3 again.
		if (currentPage == 1)
		{
			acBookCommentListPtr.refreshComplete();
		} else
		{
			acBookCommentListPtr.loadMoreComplete(true);
		}
		if (currentPage > 1)
			currentPage--;
		// loadingDialog is only created by onPraiseToggled, so it can still be null here.
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void hideLoading()
	{
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void onPraiseToggled(int position, boolean status)
	{
		// Stored before the request so the praise callbacks know which row to update.
		selectedPosition = position;
		CommentInfoBean bean = comments.get(position);
		// The dialog is kept in the field so hideLoading or onTimeout can dismiss it; each tap
		// replaces the reference with a new dialog.
		loadingDialog = LoadingDialog.show(this);
		// status true: praise the comment, false: cancel the praise
		if (status)
		{
			// The comment id is sent as a string; both branches pass the same fixed third argument
			// "1".
			presenter.praiseComment(UserManager.getUserId(), bean.getId() + "", "1");
		} else
		{
			presenter.cancelPraiseComment(UserManager.getUserId(), bean.getId() + "", "1");
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The presenter is attached in initData and detached here once the activity is destroyed;
		// the null check covers an activity destroyed before initData ran.
		if (presenter != null)
		{
			presenter.detachView();
		}
	}
}
