/*
 * Shows one book's detail screen and handles reading, buying, shelving, collecting, sharing,
 * comment likes and offline download for it. initData first fills the header from launch extras
 * and builds two empty lists, then asks BookDetailPresenter for the book's data. The presenter
 * answers through the BookDetailContract.View callbacks, which fill the shared fields (purchase
 * state, price, file paths) and the list data. Click handlers read those fields, so their result
 * depends on whether showBookDetail has already run. Each action that shows the loading dialog
 * relies on onRequestFinished or onTimeout to close it.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbeno.book.R;
import com.welbeno.book.common.util.ShareUtils;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.BookDetailBean;
import com.welbeno.book.model.entity.BookFilepathBean;
import com.welbeno.book.model.entity.CommentInfoBean;
import com.welbeno.book.module.bookstore.contract.BookDetailContract;
import com.welbeno.book.module.bookstore.adapter.CommentAdapter;
import com.welbeno.book.module.bookstore.adapter.MayLiveBookAdapter;
import com.welbeno.book.module.bookstore.presenter.BookDetailPresenter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.userinfo.ui.BalanceActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//书籍详情页面
public class BookDetailActivity extends BaseBindActivity implements BookDetailContract.View, CommentAdapter.CommentPraiseListener, MayLiveBookAdapter.MayLiveBookItemClickListener {

    /**
     * Intent extra keys and shared-element transition names. BOOK_ID and the *_VALUE keys carry
     * data into initData, while BOOK_IMG, BOOK_NAME, BOOK_AUTHER and BOOK_PROFILE are only used as
     * transition names on the header views.
     */
    public static final String BOOK_ID = "bookId";
    public static final String BOOK_IMG = "bookImg";
    public static final String BOOK_IMG_URL = "bookImgUrl";
    public static final String BOOK_NAME = "bookName";
    public static final String BOOK_NAME_VALUE = "bookNameValue";
    public static final String BOOK_AUTHER = "bookAuther";
    public static final String BOOK_AUTHER_VALUE = "bookAutherValue";
    public static final String BOOK_PROFILE = "bookProfile";
    public static final String BOOK_PROFILE_VALUE = "bookProfileValue";
    @BindView(R.id.ac_book_detail_comment_rv)
    RecyclerView acBookDetailCommentRv;
    @BindView(R.id.ac_book_detail_back)
    LinearLayout acBookDetailBack;
    @BindView(R.id.ac_book_detail_image_book)
    ImageView acBookDetailImageBook;
    @BindView(R.id.ac_book_detail_book_name)
    TextView acBookDetailBookName;
    @BindView(R.id.ac_book_detail_auther)
    TextView acBookDetailAuther;
    @BindView(R.id.ac_book_detail_profile)
    TextView acBookDetailProfile;
    @BindView(R.id.ac_book_detail_ratingbar)
    RatingBar acBookDetailRatingbar;
    @BindView(R.id.ac_book_detail_read_point)
    TextView acBookDetailReadPoint;
    @BindView(R.id.ac_book_detail_book_type)
    TextView acBookDetailBookType;
    @BindView(R.id.ac_book_detail_book_size)
    TextView acBookDetailBookSize;
    @BindView(R.id.ac_book_detail_collect_img)
    ImageView acBookDetailCollectImg;
    @BindView(R.id.ac_book_detail_collect_tv)
    TextView acBookDetailCollectTv;
    @BindView(R.id.ac_book_detail_collect)
    LinearLayout acBookDetailCollect;
    @BindView(R.id.ac_book_detail_check_all_comment)
    Button acBookDetailCheckAllComment;
    @BindView(R.id.ac_book_detail_may_live_rv)
    RecyclerView acBookDetailMayLiveRv;
    @BindView(R.id.ac_book_detail_btn_back)
    ImageView acBookDetailBtnBack;
    @BindView(R.id.ac_book_detail_try_read)
    Button acBookDetailTryRead;
    @BindView(R.id.ac_book_detail_btn_buy)
    Button acBookDetailBtnBuy;
    @BindView(R.id.ac_book_detail_download)
    LinearLayout acBookDetailDownload;
    @BindView(R.id.ac_book_detail_share)
    LinearLayout acBookDetailShare;
    @BindView(R.id.ac_book_detail_may_live_no_comment)
    LinearLayout acBookDetailMayLiveNoComment;
    /**
     * Index of the comment whose like was last toggled, remembered so the asynchronous
     * onPraiseSuccess and onCancelPraiseSuccess know which entry in comments to update.
     */
    int commentPosition;
    BookDetailPresenter bookPresenter;
    String bookId;

    LoadingDialog loadingDialog;

    /**
     * Page file entries from showBookDetail, handed to ReadBookActivity as a parcelable list and
     * used by startDownload. The list stays empty until the detail response arrives.
     */
    ArrayList<BookFilepathBean> filePaths;
    String bookImgUrl;
    String bookAuther;
    String bookName;
    String bookProfile;

    MayLiveBookAdapter mayLiveAdapter;
    List<BookDetailBean.DataBean.FavoriteBooksBean> favoriteBooks;

    CommentAdapter commentAdapter;
    List<CommentInfoBean> comments;
    int soundBook;
    String backgroundUrl;

    /**
     * Purchase state decided in showBookDetail and set again in onBuySuccess. isPurchased switches
     * the buy button between buying and adding to the shelf, and tryReadBook tells the reader
     * whether to limit reading. price is kept for the local balance deduction after a purchase.
     */
    boolean isPurchased = false;
    boolean tryReadBook = false;
    int price = 0;

    @Override
    protected void initData() {
        //1.get data from intent

        bookId = getIntent().getStringExtra(BOOK_ID);
        // Header values come from the launching screen so the page shows something before the
        // network reply. A missing extra simply leaves the view empty until showBookDetail
        // overwrites it.
        bookImgUrl = getIntent().getStringExtra(BOOK_IMG_URL);
        bookAuther = getIntent().getStringExtra(BOOK_AUTHER_VALUE);
        bookName = getIntent().getStringExtra(BOOK_NAME_VALUE);
        bookProfile = getIntent().getStringExtra(BOOK_PROFILE_VALUE);
        Glide.with(this).load(bookImgUrl).into(acBookDetailImageBook);
        if (TextUtils.isEmpty(bookName)) {
            acBookDetailBookName.setText("");
        } else {
            acBookDetailBookName.setText(bookName);
        }
        acBookDetailAuther.setText(bookAuther);
        acBookDetailProfile.setText(bookProfile);


        // Transition names must match those set on the source views by the launching screen for
        // the shared-element animation to pair them.
        ViewCompat.setTransitionName(acBookDetailImageBook, BOOK_IMG);
        ViewCompat.setTransitionName(acBookDetailBookName, BOOK_NAME);
        ViewCompat.setTransitionName(acBookDetailAuther, BOOK_AUTHER);
        ViewCompat.setTransitionName(acBookDetailProfile, BOOK_PROFILE);

        // The lists and adapters must exist before the presenter request, because the callbacks
        // add into filePaths, favoriteBooks and comments directly.
        filePaths = new ArrayList<>();
        //2. set up the lists
        initMayLiveList();
        initCommentList();
        String userId = UserManager.getUserId();
        //3. create presenter
        bookPresenter = new BookDetailPresenter();
        bookPresenter.attachView(this);
        Log.e("bookId", "bookId:" + bookId + "userId:" + userId);
        loadingDialog = LoadingDialog.showLoading(this);
        //4. presenter request
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        // A logged-in user's id is sent so the reply can include per-user flags such as bought,
        // shelved and collected. Guests send null instead. The two trailing strings are passed
        // unchanged.
        if (isLogin) {
            bookPresenter.loadBookDetail(bookId, UserManager.getUserId(), "1", "10");
        } else {
            bookPresenter.loadBookDetail(bookId, null, "1", "10");
        }

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity before the views are bound and initData runs.
        return R.layout.activity_book_detail;
    }

    /**
     * One handler for every clickable view in the header and bottom bar. Actions that need an
     * account first check UserSession and otherwise open LoginActivity without remembering the
     * action.
     */
    @OnClick({R.id.ac_book_detail_back, R.id.ac_book_detail_btn_back, R.id.ac_book_detail_try_read,
            R.id.ac_book_detail_btn_buy, R.id.ac_book_detail_share, R.id.ac_book_detail_collect,
            R.id.ac_book_detail_comment_all, R.id.ac_book_detail_check_all_comment, R.id.ac_book_detail_download
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_book_detail_back:
                finish();
                break;
            case R.id.ac_book_detail_btn_back:
                finish();
                break;
            // Opens the reader with whatever state is current. If the detail reply has not arrived
            // yet, filePaths is empty and tryReadBook is still false.
            case R.id.ac_book_detail_try_read:
                Intent intent_read = new Intent(this, ReadBookActivity.class);
                intent_read.putParcelableArrayListExtra("filepath", filePaths);
                intent_read.putExtra("BOOK_ID", bookId);
                intent_read.putExtra("BOOK_SOUND", soundBook);
                intent_read.putExtra("BOOK_AUTHER", bookAuther);
                intent_read.putExtra("BOOK_IMG", bookImgUrl);
                intent_read.putExtra("BOOK_NAME", bookName);
                intent_read.putExtra("TRY_READ_BOOK", tryReadBook);
                intent_read.putExtra("book_bg_url", backgroundUrl);
                startActivity(intent_read);
                break;
            // For a logged-in user, isPurchased picks the request: true adds the book to the
            // shelf, false buys it. The reply lands in onAddToBookshelf* or onBuy*.
            case R.id.ac_book_detail_btn_buy:
                if (UserSession.getInstance().isLoggedIn()) {
                    loadingDialog = LoadingDialog.showLoading(this);
                    if (isPurchased) {
                        bookPresenter.addToBookshelf(UserManager.getUserId(), bookId);
                    } else {
                        bookPresenter.buyBook(UserManager.getUserId(), bookId);
                    }
                } else {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            // The share listener ignores every outcome, so nothing on this screen changes after
            // sharing.
            case R.id.ac_book_detail_share:
                ShareUtils.share(this, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
                break;
            case R.id.ac_book_detail_collect:
                if (UserSession.getInstance().isLoggedIn()) {
                    loadingDialog = LoadingDialog.showLoading(this);
                    bookPresenter.collectBook(UserManager.getUserId(), bookId);
                } else {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }

                break;
            // Two buttons open the full comment list with the same extras and the same login
            // check.
            case R.id.ac_book_detail_comment_all:
                if (UserSession.getInstance().isLoggedIn()) {
                    Intent intent_comment_list = new Intent(this, BookCommentListActivity.class);
                    intent_comment_list.putExtra("BOOK_IMG_URL", bookImgUrl);
                    intent_comment_list.putExtra("BOOK_AUTHER", bookAuther);
                    intent_comment_list.putExtra("BOOK_NAME", bookName);
                    intent_comment_list.putExtra("book_id", bookId);
                    startActivity(intent_comment_list);
                } else {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                }

                break;
            case R.id.ac_book_detail_check_all_comment:
                if (UserSession.getInstance().isLoggedIn()) {
                    Intent intent_comment_list = new Intent(this, BookCommentListActivity.class);
                    intent_comment_list.putExtra("BOOK_IMG_URL", bookImgUrl);
                    intent_comment_list.putExtra("BOOK_AUTHER", bookAuther);
                    intent_comment_list.putExtra("BOOK_NAME", bookName);
                    intent_comment_list.putExtra("book_id", bookId);
                    startActivity(intent_comment_list);
                } else {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                }
                break;

            case R.id.ac_book_detail_download:
                startDownload();
                break;
        }
    }

    /**
     * Horizontal list of recommended books. The adapter keeps the same favoriteBooks list
     * instance, so showFavoriteBooks only appends to it and notifies.
     */
    private void initMayLiveList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        acBookDetailMayLiveRv.setLayoutManager(linearLayoutManager);
        favoriteBooks = new ArrayList<>();
        mayLiveAdapter = new MayLiveBookAdapter(this, favoriteBooks);
        acBookDetailMayLiveRv.setAdapter(mayLiveAdapter);
        mayLiveAdapter.setItemClickListener(this);
    }

    /**
     * Vertical comment list. This activity receives like toggles through CommentPraiseListener,
     * and the adapter shares the comments list with it.
     */
    private void initCommentList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acBookDetailCommentRv.setLayoutManager(linearLayoutManager);

        comments = new ArrayList<>();

        commentAdapter = new CommentAdapter(this, comments);
        commentAdapter.setPraiseListener(this);
        acBookDetailCommentRv.setAdapter(commentAdapter);
    }

    @Override
    public void showBookDetail(List<BookDetailBean.DataBean> data) {
        // Only the first element of the reply is read, so the list must hold at least one item or
        // get(0) throws.
        bookName = data.get(0).getName();
        price = data.get(0).getPrice();
        Glide.with(this).load(data.get(0).getCoverimageurl()).into(acBookDetailImageBook);
        // isReadLimit 1 marks a trial-limited book. Values other than 0 or 1 leave tryReadBook as
        // it was.
        switch (data.get(0).getIsReadLimit()) {
            case 0:
                tryReadBook = false;
                break;
            case 1:
                tryReadBook = true;
                break;
        }
        // A book counts as not yet owned only when it has a price and isBuy is not 1. For example,
        // price 0 with isBuy 0 goes to the else branch and is treated as purchased and fully
        // readable.
        if (data.get(0).getPrice() != 0 && data.get(0).getIsBuy() != 1) {
            acBookDetailTryRead.setText("试读");
            acBookDetailBtnBuy.setText("立即购买");
            isPurchased = false;
        } else {
            isPurchased = true;
            tryReadBook = false;
            acBookDetailTryRead.setText("阅读");
            int shelfexists = data.get(0).getIsbookshelfexists();
            // A shelved book gets a grey (0xff888888, fully opaque) button with clicks disabled,
            // matching what onAddToBookshelfSuccess does later.
            if (shelfexists == 1) {
                acBookDetailBtnBuy.setText("已放入书架");
                acBookDetailBtnBuy.setClickable(false);
                acBookDetailBtnBuy.setBackgroundColor(0xff888888);
            } else {
                acBookDetailBtnBuy.setText("放入书架");
            }
        }

        soundBook = data.get(0).getSoundBook();
        backgroundUrl = data.get(0).getBackgroundURL();
        acBookDetailBookName.setText(data.get(0).getName());
        acBookDetailAuther.setText(data.get(0).getAuthor());
        acBookDetailProfile.setText(data.get(0).getBriefintroduction());
        // The score is turned into text by concatenation and parsed back to a float for the rating
        // bar.
        acBookDetailRatingbar.setRating(Float.parseFloat("" + data.get(0).getScore()));
        acBookDetailReadPoint.setText(data.get(0).getPrice() + "阅点");
        acBookDetailBookType.setText(data.get(0).getSinglename());
        // The file size is formatted into readable text by the KeyboardUtils helper.
        acBookDetailBookSize.setText(KeyboardUtils.formatFileSize(data.get(0).getFilesize()));
        int isExistsShelf = data.get(0).getIsbookshelfexists();
        // Only 0 and 1 change the collect label. Any other value keeps the layout's default text.
        switch (data.get(0).getIsCollection()) {
            case 0:
                acBookDetailCollectTv.setText("收藏");
                break;
            case 1:
                acBookDetailCollectTv.setText("已收藏");
                break;

        }

        // Appends the page files that the reader and startDownload use. Each call adds to what is
        // already there.
        filePaths.addAll(data.get(0).getFilepath());

    }

    @Override
    public void showFavoriteBooks(List<BookDetailBean.DataBean.FavoriteBooksBean> favoriteBooks) {
        // Adds to the list instance the adapter holds, so the adapter sees the new rows after the
        // notify.
        this.favoriteBooks.addAll(favoriteBooks);
        mayLiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void showComments(List<CommentInfoBean> data) {
        // A null or empty reply hides the list and shows the no-comment placeholder. Otherwise the
        // rows are appended to the shared list.
        if (data == null || (data != null && data.size() == 0)) {
            acBookDetailMayLiveNoComment.setVisibility(View.VISIBLE);
            acBookDetailCommentRv.setVisibility(View.GONE);
        } else {
            acBookDetailMayLiveNoComment.setVisibility(View.GONE);
            acBookDetailCommentRv.setVisibility(View.VISIBLE);
            comments.addAll(data);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCollectSuccess() {
        acBookDetailCollectTv.setText("已收藏");
        Toast.makeText(this, "添加收藏成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectFailed(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddToBookshelfSuccess() {
        acBookDetailBtnBuy.setText("已放入书架");
        acBookDetailBtnBuy.setClickable(false);
        acBookDetailBtnBuy.setBackgroundColor(0xff888888);
        Toast.makeText(this, "添加到书架成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddToBookshelfFailed(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuyError(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBuySuccess() {
        isPurchased = true;
        acBookDetailBtnBuy.setText("放入书架");
        tryReadBook = false;
        acBookDetailTryRead.setText("阅读");
        int accesspoint = UserManager.getAccessPoint();
        UserManager.setAccessPoint(accesspoint - price);
        Toast.makeText(this, "购买图书成功!", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (bookPresenter != null) {
            bookPresenter.detachView();
        }
    }

    @Override
    public void onMayLiveBookClick(int position) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra(BOOK_ID, "" + favoriteBooks.get(position).getId());
        intent.putExtra(BOOK_NAME_VALUE, favoriteBooks.get(position).getName());
        intent.putExtra(BOOK_IMG_URL, favoriteBooks.get(position).getCoverimageurl());
        startActivity(intent);
    }

    @Override
    public void onTimeout() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPraiseToggled(int position, boolean status) {
        commentPosition = position;
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (isLogin) {
            CommentInfoBean bean = comments.get(position);
            loadingDialog = LoadingDialog.showLoading(this);
            if (status) {
                bookPresenter.praiseComment(UserManager.getUserId(), bean.getId() + "", "1");
            } else {
                bookPresenter.cancelPraiseComment(UserManager.getUserId(), bean.getId() + "", "1");
            }
        } else {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
        }

    }

    @Override
    public void onPraiseFailed(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPraiseSuccess() {
        // Marks the stored comment as liked and raises its count by one, e.g. 4 becomes 5. The
        // count is changed after notifyDataSetChanged.
        comments.get(commentPosition).setIsPraiseComment(1);
        commentAdapter.notifyDataSetChanged();
        int count = comments.get(commentPosition).getPraise_count();
        comments.get(commentPosition).setPraise_count(++count);
        Toast.makeText(this, "点赞成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelPraiseSuccess() {
        // Reverses onPraiseSuccess: clears the liked flag and lowers the count by one, e.g. 5
        // becomes 4.
        comments.get(commentPosition).setIsPraiseComment(0);
        commentAdapter.notifyDataSetChanged();
        int count = comments.get(commentPosition).getPraise_count();
        comments.get(commentPosition).setPraise_count(--count);
        Toast.makeText(this, "取消点赞成功!!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBuyFailed(String msg) {
        showRechargeDialog(msg);
    }

    private void showRechargeDialog(String msg) {
        // The negative button only closes the dialog. The positive one opens BalanceActivity, and
        // this page stays on the back stack.
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage(msg)
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(BookDetailActivity.this, BalanceActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }


    // Downloads the audio and image of every page into the "comicbook" folder
    private void startDownload() {
        // Listener shared by every task in the queue. It only logs progress, completion and errors
        // and does not update the screen.
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("progress: ", "soFarBytes" + soFarBytes + "totalBytes" + totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Log.e("completed: ", task.getUrl() + "");
                Log.e("completed: ", task.getPath() + "");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.e("error: ", task.getUrl() + "");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        });
        // mkdir creates only the last folder, so the root path must already exist for this to
        // succeed.
        File file = new File(KeyboardUtils.getRootPath() + File.separator + "comicbook");

        if (!file.exists()) {
            file.mkdir();
        }


        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (BookFilepathBean bean : filePaths) {
            Log.e("startDownload: ", bean.getAudiopathurl()+"" );
            // Each page adds two tasks, audio then image, so n pages give 2n downloads. The false
            // argument means the path is a file path, not a folder. The path is built by appending
            // the server's relative path straight after "comicbook".
            tasks.add(FileDownloader.getImpl().create(bean.getAudiopathurl()).setPath(KeyboardUtils.getRootPath() + File.separator + "comicbook" + bean.getAudiopath(), false));
            tasks.add(FileDownloader.getImpl().create(bean.getImgpathurl()).setPath(KeyboardUtils.getRootPath() + File.separator + "comicbook" + bean.getImgpath(), false));
        }

        // Progress callbacks are turned off for the queue, and each task retries once after a
        // failure. downloadTogether runs the tasks in parallel, and nothing starts until start()
        // is called.
        queueSet.disableCallbackProgressTimes();
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }
}
