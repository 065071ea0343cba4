/*
 * Runs end-to-end UI flows for the book store against TestServer: book detail (trial, purchase,
 * shelf, collection, share), comments and likes, downloads, and the page reader with bookmarks,
 * trial limits and sound playback. Ui helpers start activities, click views, wait on conditions,
 * read toasts and return the next started intent. Tests that act as a guest begin with Ui.reset(),
 * and tests that need an account begin with Ui.newUser(). Server state is checked directly through
 * ApiClient.comicApi, independent of the UI.
 */
package com.welbeno.book.module.bookstore;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welbeno.book.R;
import com.welbeno.book.TestServer;
import com.welbeno.book.Ui;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.BookDetailBean;
import com.welbeno.book.model.entity.BookFilepathBean;
import com.welbeno.book.module.bookstore.ui.BookCommentActivity;
import com.welbeno.book.module.bookstore.ui.BookCommentListActivity;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.bookstore.ui.ReadBookActivity;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.userinfo.ui.BalanceActivity;
import com.welbeno.book.support.widget.bookmarkseekbar.MarkSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    private static BookDetailActivity detail(String bookId) {
        // The detail loads asynchronously, so this polls until the book name is filled in; callers
        // read the other fields only after this returns.
        final BookDetailActivity detail = Ui.start(BookDetailActivity.class, new Intent().putExtra("bookId", bookId));
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Ui.text(detail.getWindow().getDecorView(), R.id.ac_book_detail_book_name).isEmpty();
            }
        });
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return Ui.text(activity.getWindow().getDecorView(), id);
    }

    private static void credit(int yuan) {
        // Opens a pay order for the current user with the given amount, then has TestServer mark
        // it paid; the assertion fails if the server does not know the order number.
        String order = ApiClient.comicApi.wxPayCheck(UserManager.getUserId(), "" + yuan, "1", "3").toBlocking().first().getData().getOut_trade_no();
        assertTrue(TestServer.get().markPaid(order));
    }

    private static BookDetailBean.DataBean book(String id) {
        // Fetches the book straight from the server and takes the first data item; it is used to
        // check server flags and to build reader intents.
        return ApiClient.comicApi.getBookInfo(id, UserManager.getUserId(), "1", "10").toBlocking().first().getData().get(0);
    }

    private static void comment(String bookId, String text) {
        // Every comment is posted with the rating "4.5" and must succeed with ret 1.
        assertEquals(1, ApiClient.comicApi.commentBook(bookId, UserManager.getUserId(), text, "4.5").toBlocking().first().getRet());
    }

    @Test
    public void aPaidBookIsTriedBoughtShelvedAndCollected() {
        Ui.reset();
        BookDetailActivity guest = detail("2");
        assertEquals("三打白骨精", text(guest, R.id.ac_book_detail_book_name));
        // As a guest, the paid book shows the trial button and a price of 6 points.
        assertEquals("试读", text(guest, R.id.ac_book_detail_try_read));
        assertEquals("6阅点", text(guest, R.id.ac_book_detail_read_point));
        Ui.click(guest, R.id.ac_book_detail_try_read);
        Intent trial = Ui.next(guest, ReadBookActivity.class);
        assertTrue(trial.getBooleanExtra("TRY_READ_BOOK", false));
        // The trial intent marks the read as a trial and still carries all 10 page file paths.
        assertEquals(10, trial.getParcelableArrayListExtra("filepath").size());
        Ui.click(guest, R.id.ac_book_detail_btn_buy);
        // Buying without an account goes to the login screen instead of buying.
        Ui.next(guest, LoginActivity.class);

        Ui.newUser();
        BookDetailActivity poor = detail("2");
        Ui.click(poor, R.id.ac_book_detail_btn_buy);
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        // A fresh user has no points, so buying brings up a recharge dialog; the confirm click is
        // handled through the main looper, which is idled before checking for BalanceActivity.
        AlertDialog recharge = (AlertDialog) ShadowDialog.getLatestDialog();
        recharge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Ui.next(poor, BalanceActivity.class);

        credit(1);
        // After credit(1) the local balance is set to 10 points, so buying the 6-point book leaves
        // 10 - 6 = 4.
        UserManager.setAccessPoint(10);
        BookDetailActivity reader = detail("2");
        Ui.click(reader, R.id.ac_book_detail_btn_buy);
        Ui.awaitToast("购买图书成功!");
        // The trial button now reads as a normal read button.
        assertEquals("阅读", text(reader, R.id.ac_book_detail_try_read));
        assertEquals(4, UserManager.getAccessPoint());
        // Once the book is bought, the same buy button adds it to the shelf and then shows the
        // on-shelf label.
        Ui.click(reader, R.id.ac_book_detail_btn_buy);
        Ui.awaitToast("添加到书架成功!");
        assertEquals("已放入书架", text(reader, R.id.ac_book_detail_btn_buy));
        Ui.click(reader, R.id.ac_book_detail_collect);
        Ui.awaitToast("添加收藏成功!");
        Ui.click(reader, R.id.ac_book_detail_try_read);
        // The default passed is true, so a missing extra fails too: a bought book opens as a full
        // read.
        assertFalse(Ui.next(reader, ReadBookActivity.class).getBooleanExtra("TRY_READ_BOOK", true));
        BookDetailBean.DataBean onServer = book("2");
        assertEquals(1, onServer.getIsBuy());
        assertEquals(1, onServer.getIsbookshelfexists());
        assertEquals(1, onServer.getIsCollection());

        Ui.click(reader, R.id.ac_book_detail_share);
        // After the share action, tapping the back label still finishes the detail activity.
        Ui.tapWord(reader, "返回");
        assertTrue(reader.isFinishing());
    }

    @Test
    public void detailListsCommentsLikesAndMayLikeBooks() {
        Ui.newUser();
        // The comment is posted before the detail opens, so it is the first row of the comment
        // list.
        comment("9", "牛郎织女真感人");
        BookDetailActivity detail = detail("9");
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.ac_book_detail_comment_rv);
        Ui.awaitRows(comments, 1);
        Ui.clickInRow(comments, 0, R.id.item_comment_live_cb);
        Ui.awaitToast("点赞成功!");
        // A second tap on the same like box takes the like back, with its own toast.
        Ui.clickInRow(comments, 0, R.id.item_comment_live_cb);
        Ui.awaitToast("取消点赞成功!!");

        RecyclerView mayLike = (RecyclerView) detail.findViewById(R.id.ac_book_detail_may_live_rv);
        Ui.awaitRows(mayLike, 2);
        Ui.clickInRow(mayLike, 0, 0);
        // The first may-like row opens book "10" with the bookId extra.
        assertEquals("10", Ui.next(detail, BookDetailActivity.class).getStringExtra("bookId"));
        Ui.click(detail, R.id.ac_book_detail_check_all_comment);
        // The comment-list screen is started with the key "book_id", not "bookId".
        assertEquals("9", Ui.next(detail, BookCommentListActivity.class).getStringExtra("book_id"));
    }

    @Test
    public void commentsPageAndANewOneShowsInTheListAndDetail() {
        Ui.newUser();
        // Ten comments fill exactly one page of the list.
        for (int i = 0; i < 10; i++) {
            comment("12", "岳飞传第" + i + "条评论");
        }
        BookCommentListActivity list = Ui.start(BookCommentListActivity.class, new Intent().putExtra("book_id", "12"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.ac_book_comment_list_comment_lv);
        Ui.awaitRows(rows, 10);
        Ui.click(list, R.id.ac_book_comment_list_send_comment_layout);
        Intent write = Ui.next(list, BookCommentActivity.class);

        // Ui.next only returns the intent; the test starts the comment screen with it itself.
        BookCommentActivity comment = Ui.start(BookCommentActivity.class, write);
        Ui.type(comment, R.id.ac_book_comment_comtent, "精忠报国的故事");
        Ui.click(comment, R.id.ac_book_comment_sure);
        // The rating is checked before the length: with no rating the rating toast comes first,
        // then with a rating of 4 the two-character text is under the 5-character minimum, and the
        // seven-character text passes.
        assertEquals("请给图书评分!", Ui.toast());
        ((RatingBar) comment.findViewById(R.id.ac_book_comment_ratingbar)).setRating(4);
        Ui.type(comment, R.id.ac_book_comment_comtent, "好书");
        Ui.click(comment, R.id.ac_book_comment_sure);
        assertEquals("请输入5-200个字评论!", Ui.toast());
        Ui.type(comment, R.id.ac_book_comment_comtent, "精忠报国的故事");
        Ui.click(comment, R.id.ac_book_comment_sure);
        Ui.awaitToast("评论成功！");
        assertTrue(comment.isFinishing());

        BookCommentListActivity again = Ui.start(BookCommentListActivity.class, new Intent().putExtra("book_id", "12"));
        RecyclerView all = (RecyclerView) again.findViewById(R.id.ac_book_comment_list_comment_lv);
        Ui.awaitRows(all, 10);
        Ui.scrollToEnd(all);
        // The new comment makes 11, so the list shows 10 at first and loads the 11th only after
        // scrolling to the end.
        Ui.awaitRows(all, 11);
        all.scrollToPosition(0);
        Ui.tapWord(again, "赞");
        Ui.awaitToast("点赞成功!");
        Ui.tapWord(again, "赞");
        Ui.awaitToast("取消点赞成功!!");
        // The newest comment comes first, both in the list and in the book detail's comment data.
        assertEquals("精忠报国的故事", Ui.text(all.findViewHolderForAdapterPosition(0).itemView, R.id.item_comment_content));
        assertEquals("精忠报国的故事", book("12").getBookComment().getData().get(0).getContent());
        Ui.tapWord(again, "返回");
        assertTrue(again.isFinishing());
    }

    @Test
    public void downloadSavesEveryPagesImageAndSound() {
        Ui.reset();
        // The download service runs in this process: bindService gets its binder, as the system would.
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);

        BookDetailActivity detail = detail("3");
        Ui.click(detail, R.id.ac_book_detail_download);
        // The download for book "3" lands in comicbook/3 under the root path.
        final File folder = new File(KeyboardUtils.getRootPath(), "comicbook/3");
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                File[] files = folder.listFiles();
                // listFiles returns null until the folder exists, so the wait keeps polling; 16
                // files are 8 pages with one image and one sound each, and the last page of book
                // "3" is page 8 in the sound-book test.
                if (files == null || files.length != 16) {
                    return false;
                }
                for (File file : files) {
                    // An empty or partly written file, or any other file type, makes the check
                    // fail for now and poll again.
                    if (file.length() == 0 || !(file.getName().endsWith(".png") || file.getName().endsWith(".wav"))) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private static Intent readIntent(String bookId, boolean trial) {
        BookDetailBean.DataBean book = book(bookId);
        // Builds the extras ReadBookActivity reads from server data; the page list is copied into
        // an ArrayList because putParcelableArrayListExtra requires one.
        return new Intent().putParcelableArrayListExtra("filepath", new ArrayList<BookFilepathBean>(book.getFilepath()))
                .putExtra("BOOK_ID", bookId).putExtra("BOOK_SOUND", book.getSoundBook()).putExtra("BOOK_NAME", book.getName())
                .putExtra("TRY_READ_BOOK", trial).putExtra("book_bg_url", book.getBackgroundURL());
    }

    /** Swipes across the reader's screen, below the title bar and above the side bar. */
    private static void swipeLeft(View view) {
        // All four events share one down time; the pointer goes from x 300 to 50 at y 120, a
        // 250-pixel leftward drag, and idling the looper runs any posted page change before the
        // caller asserts.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 120, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void readerTurnsPagesTogglesBarsAndKeepsBookmarks() {
        Ui.newUser();
        ReadBookActivity reader = Ui.start(ReadBookActivity.class, readIntent("7", false));
        MarkSeekBar seekbar = (MarkSeekBar) reader.findViewById(R.id.ac_read_book_seekbar);
        // Book "7" has 12 pages. Seekbar progress is zero-based, so after one swipe, progress 1
        // shows page 2.
        assertEquals("共12页", text(reader, R.id.ac_read_book_total_page));
        swipeLeft(reader.getWindow().getDecorView());
        assertEquals("当前第2页", text(reader, R.id.ac_read_book_now_page));
        assertEquals(1, seekbar.getProgress());
        // Turning a page hides the title bar, and tapping the page image shows it again.
        assertEquals(View.GONE, reader.findViewById(R.id.ac_read_book_title_layout).getVisibility());
        reader.findViewById(R.id.item_read_book_flip_img).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ac_read_book_title_layout).getVisibility());

        // Marking pages 0 to 5 is six tries; the sixth is refused because a book allows at most 5
        // marks.
        for (int page = 0; page < 6; page++) {
            seekbar.setProgress(page);
            Ui.click(reader, R.id.ac_read_book_card_layout);
        }
        assertEquals("一本书最多只可以设置5个书签!", Ui.toast());
        seekbar.setProgress(11);
        assertEquals("当前第12页", text(reader, R.id.ac_read_book_now_page));
        seekbar.setProgress(2);
        // Page 2 already has a mark, so clicking the card removes it instead, leaving 5 - 1 = 4.
        Ui.click(reader, R.id.ac_read_book_card_layout);
        assertEquals("删除书签成功!", Ui.toast());
        Ui.tapWord(reader, "返回");
        assertTrue(reader.isFinishing());

        ReadBookActivity again = Ui.start(ReadBookActivity.class, readIntent("7", false));
        // The 4 marks are still there when the book is opened again, so they were stored and not
        // just kept in the view.
        assertEquals(4, ((MarkSeekBar) again.findViewById(R.id.ac_read_book_seekbar)).getMarksCount());
    }

    @Test
    public void tryReadingStopsAtThirtyPercent() {
        Ui.reset();
        ReadBookActivity reader = Ui.start(ReadBookActivity.class, readIntent("7", true));
        ((MarkSeekBar) reader.findViewById(R.id.ac_read_book_seekbar)).setProgress(6);
        assertEquals("只能试读到这来了!", Ui.toast());
        assertEquals("当前第4页", text(reader, R.id.ac_read_book_now_page));
    }

    @Test
    public void aSoundBookReadsAloudTurnsPagesAndPlaysMusic() {
        Ui.reset();
        BookDetailBean.DataBean book = book("3");
        for (BookFilepathBean page : book.getFilepath()) {
            // ShadowMediaPlayer plays only sources registered with addMediaInfo, so each page
            // sound and the background music gets a 500 ms duration, which lets playback finish on
            // the simulated clock.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page.getAudiopathurl()), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(book.getBackgroundURL()), new ShadowMediaPlayer.MediaInfo(500, 0));
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<ReadBookActivity> controller = Robolectric.buildActivity(ReadBookActivity.class, readIntent("3", false)).setup();
        final ReadBookActivity reader = controller.get();
        // A sound book opens with read-aloud and background music both on, and finishing the first
        // page's sound turns to page 2 by itself.
        assertTrue(((ToggleButton) reader.findViewById(R.id.ac_read_book_tb_sound_read)).isChecked());
        assertTrue(((ToggleButton) reader.findViewById(R.id.ac_read_book_tb_background_music)).isChecked());
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "当前第2页".equals(text(reader, R.id.ac_read_book_now_page));
            }
        });
        // Clicking the read-aloud toggle does not stop the pages from advancing, which reach page
        // 3.
        Ui.click(reader, R.id.ac_read_book_tb_sound_read);
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "当前第3页".equals(text(reader, R.id.ac_read_book_now_page));
            }
        });
        Ui.click(reader, R.id.ac_read_book_tb_background_music);
        assertFalse(((ToggleButton) reader.findViewById(R.id.ac_read_book_tb_background_music)).isChecked());
        // A drag during timed play restarts the wait: one page per delay, not one per drag.
        ((MarkSeekBar) reader.findViewById(R.id.ac_read_book_seekbar)).setProgress(3);
        ShadowLooper.idleMainLooper(ReadBookActivity.AUTO_PLAY_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Progress 3 shows page 4, and one AUTO_PLAY_DELAY turns exactly one more page, to 5.
        assertEquals("当前第5页", text(reader, R.id.ac_read_book_now_page));
        ((MarkSeekBar) reader.findViewById(R.id.ac_read_book_seekbar)).setProgress(7);
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        // Progress 7 is page 8, the last page of this book, so 6 seconds of timed play leave it
        // there.
        assertEquals("当前第8页", text(reader, R.id.ac_read_book_now_page));
        // At the end of the book, reading aloud plays the last page again and stays there.
        Ui.click(reader, R.id.ac_read_book_tb_sound_read);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Ui.click(reader, R.id.ac_read_book_tb_auto_play);
        // Pausing and resuming after the auto-play toggle must not move the reader past the last
        // page.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("当前第8页", text(reader, R.id.ac_read_book_now_page));

        // A sound book opened without its pages shows no sound controls and starts nothing.
        ReadBookActivity empty = Ui.start(ReadBookActivity.class, new Intent().putExtra("BOOK_ID", "3").putExtra("BOOK_SOUND", 1));
        // The sound controls stay hidden when the pages are missing, even though the intent marks
        // the book as a sound book.
        assertEquals(View.GONE, empty.findViewById(R.id.ac_read_book_sound_read_layout).getVisibility());
    }
}
