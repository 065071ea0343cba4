/*
 * Tests the news and encyclopedia screens: the tabbed news list, the news detail and its comment
 * box, the news comment page with sending and likes, and the encyclopedia path from the type grid
 * through list and detail to comments. Comments are seeded with blocking ApiClient.comicApi calls
 * so pages are full before a screen opens, and the session is then cleared to test the login
 * detour before sending. The helpers poll with Ui.await until a WebView or TextView shows the
 * expected content, because screens fill in asynchronously after their replies.
 */
package com.welbeno.book.module.bookstore;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.welbeno.book.R;
import com.welbeno.book.Ui;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.module.bookstore.ui.EncyclopediasActivity;
import com.welbeno.book.module.bookstore.ui.EncyclopediasCommentActivity;
import com.welbeno.book.module.bookstore.ui.EncyclopediasDetailsActivity;
import com.welbeno.book.module.bookstore.ui.EncyclopediasListActivity;
import com.welbeno.book.module.bookstore.ui.NewsActivity;
import com.welbeno.book.module.bookstore.ui.NewsCommentActivity;
import com.welbeno.book.module.bookstore.ui.NewsDetailActivity;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsAndEncyclopediaTest {

    /**
     * Unchecked cast; a wrong id gives a ClassCastException or null rather than an assertion
     * failure.
     */
    private static RecyclerView list(android.app.Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /**
     * Polls until the WebView's last loadDataWithBaseURL payload contains the text; the null check
     * covers the time before anything is loaded, and content loaded any other way never satisfies
     * it.
     */
    private static void awaitWeb(final WebView web, final String text) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadDataWithBaseURL() != null
                        && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text);
            }
        });
    }

    private static void awaitText(final android.app.Activity activity, final int id, final String text) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Whole-text equality, so a count text such as "0评论" must match exactly, not just
                // contain the number.
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    /**
     * Resets ShadowToast first so that a toast read after the send belongs to this send, then
     * fires IME_ACTION_SEND the way the keyboard would.
     */
    private static void send(TextView input, String text) {
        ShadowToast.reset();
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Posts comments straight to the backend, as other readers would. */
    private static void postNewsComments(int newsId, int count) {
        // Each comment is posted as the current user and blocks until its reply, so all of them
        // exist before the screen loads; 11 comments fill one page of 10 and a second page of 1.
        for (int i = 0; i < count; i++) {
            // The news id goes to the API as a string, and the index i keeps every comment text
            // different.
            ApiClient.comicApi.commentNews("" + newsId, UserManager.getUserId(), "读者评论第" + i + "条").toBlocking().first();
        }
    }

    @Test
    public void newsTabsListPagesAndOpenTheDetail() {
        final NewsActivity news = Ui.start(NewsActivity.class);
        // The tabs come from the server, so the test waits until both are present before reading
        // tab 0.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TabLayout) news.findViewById(R.id.ac_news_tb)).getTabCount() == 2;
            }
        });
        assertEquals("新书速递", ((TabLayout) news.findViewById(R.id.ac_news_tb)).getTabAt(0).getText());
        RecyclerView rows = list(news, R.id.fm_news_class_rv);
        // Pages of 10: the first scroll brings 2 more for 12, and the second scroll adds nothing,
        // so loading stops after the short page.
        Ui.awaitRows(rows, 10);
        Ui.scrollToEnd(rows);
        Ui.awaitRows(rows, 12);
        Ui.scrollToEnd(rows);
        assertEquals(12, rows.getAdapter().getItemCount());

        Ui.clickInRow(rows, 0, 0);
        Intent detail = Ui.next(news, NewsDetailActivity.class);
        // Row 0 opens news 12 with its title in the NEWS_NAME extra.
        assertEquals(12, detail.getIntExtra("news_id", 0));
        assertEquals("《岳飞传》上架", detail.getStringExtra("NEWS_NAME"));
        Ui.tapWord(news, "返回");
        assertTrue(news.isFinishing());
    }

    @Test
    public void newsDetailShowsContentAndTakesAComment() {
        // No user here, so tapping the comment count and sending a comment both lead to the login
        // screen instead.
        Ui.reset();
        Intent intent = new Intent().putExtra("news_id", 3).putExtra("NEWS_NAME", "《火焰山》高清重制");
        NewsDetailActivity guest = Ui.start(NewsDetailActivity.class, intent);
        awaitWeb((WebView) guest.findViewById(R.id.ac_news_detail_wv), "《火焰山》高清重制");
        Ui.click(guest, R.id.ac_news_detail_com_counts);
        Ui.next(guest, LoginActivity.class);
        send((TextView) guest.findViewById(R.id.ac_news_detail_com_content), "好看");
        Ui.next(guest, LoginActivity.class);

        // Once a user is logged in the same intent is opened again, and the count text starts at
        // zero comments.
        Ui.newUser();
        NewsDetailActivity detail = Ui.start(NewsDetailActivity.class, intent);
        awaitText(detail, R.id.ac_news_detail_com_counts, "0评论");
        // Empty content is refused locally with a prompt toast.
        send((TextView) detail.findViewById(R.id.ac_news_detail_com_content), "");
        assertEquals("请输入评价内容!", Ui.toast());
        send((TextView) detail.findViewById(R.id.ac_news_detail_com_content), "很好看的连环画");
        Ui.awaitToast("评价成功！");
        Ui.click(detail, R.id.ac_news_detail_com_counts);
        // The count opens the comment page with the same news id, 3.
        assertEquals(3, Ui.next(detail, NewsCommentActivity.class).getIntExtra("news_id", 0));
        Ui.tapWord(detail, "返回");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void newsCommentsPageSendAndPraise() {
        // A user is needed to post the seed comments; 11 of them give a page of 10 and then 1.
        Ui.newUser();
        postNewsComments(5, 11);
        // Opened logged out: sending asks for a login, and the comment goes after it.
        UserSession.getInstance().clearAll();
        // Opened logged out so that the first send below goes through the login screen.
        NewsCommentActivity comments = Ui.start(NewsCommentActivity.class, new Intent().putExtra("news_id", 5));
        RecyclerView rows = list(comments, R.id.ac_news_comment_rv);
        Ui.awaitRows(rows, 10);
        Ui.scrollToEnd(rows);
        Ui.awaitRows(rows, 11);

        // The click layout reveals the send bar, which the cancel button hides again at the end.
        Ui.click(comments, R.id.ac_news_comment_click_layout);
        assertEquals(View.VISIBLE, comments.findViewById(R.id.ac_news_comment_send_layout).getVisibility());
        Ui.type(comments, R.id.ac_news_comment_content, "这一本我最喜欢");
        Ui.click(comments, R.id.ac_news_comment_send);
        // With no session the send opens the login screen; the test then logs in and keeps using
        // the same screen.
        Ui.next(comments, LoginActivity.class);
        Ui.newUser();
        Ui.type(comments, R.id.ac_news_comment_content, "太短");
        Ui.click(comments, R.id.ac_news_comment_send);
        // Two characters are below the five that the toast asks for, so nothing is sent.
        assertEquals("请输入5-200个字评论!", Ui.toast());
        Ui.type(comments, R.id.ac_news_comment_content, "这一本我最喜欢");
        Ui.click(comments, R.id.ac_news_comment_send);
        Ui.awaitToast("评价成功！");
        // After a successful send the list reloads from its first page, back to 10 rows, and the
        // new comment should show in row 0 once scrolled to the top.
        Ui.awaitRows(rows, 10);
        rows.scrollToPosition(0);
        // Polls through rows_first because row 0 may have no view holder until the list has laid
        // out again.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows_first(rows).equals("这一本我最喜欢");
            }
        });

        // The like control toggles: this first tap likes, and the later tap at the end unlikes.
        Ui.clickInRow(rows, 0, R.id.item_comment_live_cb);
        Ui.awaitToast("点赞成功!");
        // A tap while the list waits for layout after a change has no row position: it is ignored.
        View like = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_comment_live_cb);
        rows.getAdapter().notifyDataSetChanged();
        // Cleared so that the null check below sees only what the ignored tap produced.
        ShadowToast.reset();
        like.performClick();
        // Lets any posted work run before checking that no toast appeared.
        Ui.settle();
        assertNull(Ui.toast());
        Ui.clickInRow(rows, 0, R.id.item_comment_live_cb);
        Ui.awaitToast("取消点赞成功!!");
        Ui.click(comments, R.id.ac_news_comment_cacel);
        assertEquals(View.GONE, comments.findViewById(R.id.ac_news_comment_send_layout).getVisibility());
        Ui.tapWord(comments, "返回");
        assertTrue(comments.isFinishing());
    }

    /**
     * Returns an empty string while row 0 has no holder, so the await above keeps polling instead
     * of failing on null.
     */
    private static String rows_first(RecyclerView rows) {
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        return first == null ? "" : Ui.text(first.itemView, R.id.item_comment_content);
    }

    @Test
    public void encyclopediaTypesListDetailAndComments() {
        // Logged in from the start so the detail screen can send without the login detour.
        Ui.newUser();
        EncyclopediasActivity types = Ui.start(EncyclopediasActivity.class);
        RecyclerView grid = list(types, R.id.ac_encyclopedias_rv);
        // Two types load; row 0 carries type 1, so type ids start at 1.
        Ui.awaitRows(grid, 2);
        Ui.clickInRow(grid, 0, 0);
        Intent typeIntent = Ui.next(types, EncyclopediasListActivity.class);
        assertEquals(1, typeIntent.getIntExtra("type", 0));

        EncyclopediasListActivity entries = Ui.start(EncyclopediasListActivity.class, typeIntent);
        RecyclerView rows = list(entries, R.id.ac_encyclopedias_list_rv);
        // Entries load 10 and then 2 more for 12; row 1 opens the entry with ID 2.
        Ui.awaitRows(rows, 10);
        Ui.scrollToEnd(rows);
        Ui.awaitRows(rows, 12);
        Ui.clickInRow(rows, 1, 0);
        Intent entryIntent = Ui.next(entries, EncyclopediasDetailsActivity.class);
        assertEquals(2, entryIntent.getIntExtra("ID", 0));

        EncyclopediasDetailsActivity detail = Ui.start(EncyclopediasDetailsActivity.class, entryIntent);
        // The detail is ready once the body text is in the WebView and the count reads zero
        // comments.
        awaitWeb((WebView) detail.findViewById(R.id.ac_ency_details_wv), "刘继卣");
        awaitText(detail, R.id.ac_ency_details_com_counts, "0评论");
        send((TextView) detail.findViewById(R.id.ac_ency_details_com_content), "画得真好");
        Ui.awaitToast("评价成功！");
        Ui.click(detail, R.id.ac_ency_details_com_counts);
        // The comment intent is kept so the page can be opened later, after more comments are
        // seeded.
        Intent commentIntent = Ui.next(detail, EncyclopediasCommentActivity.class);

        // Ten seeded comments plus the one sent above make 11, so the comment page loads 10 and
        // then 1.
        for (int i = 0; i < 10; i++) {
            ApiClient.comicApi.commentEncyclopedias("2", UserManager.getUserId(), "百科评论" + i).toBlocking().first();
        }
        // Opened logged out: sending asks for a login, and the comment goes after it.
        UserSession.getInstance().clearAll();
        EncyclopediasCommentActivity comments = Ui.start(EncyclopediasCommentActivity.class, commentIntent);
        RecyclerView commentRows = list(comments, R.id.ac_encyclopedias_comment_rv);
        Ui.awaitRows(commentRows, 10);
        Ui.scrollToEnd(commentRows);
        Ui.awaitRows(commentRows, 11);
        Ui.click(comments, R.id.ac_encyclopedias_comment_click_layout);
        Ui.type(comments, R.id.ac_encyclopedias_comment_input_comment, "刘继卣的动物画");
        Ui.click(comments, R.id.ac_encyclopedias_comment_send);
        Ui.next(comments, LoginActivity.class);
        Ui.newUser();
        // After login the send is tapped again without retyping; the text typed before the login
        // detour is still in the input.
        Ui.click(comments, R.id.ac_encyclopedias_comment_send);
        Ui.awaitToast("评价成功！");
        // The reload after sending brings back the first page of 10, with the current user's new
        // comment in row 0, as the user-name check below confirms.
        Ui.awaitRows(commentRows, 10);
        Ui.clickInRow(commentRows, 0, R.id.item_comment_live_cb);
        Ui.awaitToast("点赞成功!");
        assertEquals(UserManager.getNickname(), Ui.text(commentRows.findViewHolderForAdapterPosition(0).itemView, R.id.item_comment_user_name));
        Ui.clickInRow(commentRows, 0, R.id.item_comment_live_cb);
        Ui.awaitToast("取消点赞成功!!");

        // Each screen is backed out from the top down, and all four must then be finishing.
        Ui.tapWord(comments, "返回");
        Ui.tapWord(detail, "返回");
        Ui.tapWord(entries, "返回");
        Ui.tapWord(types, "返回");
        assertTrue(comments.isFinishing() && detail.isFinishing() && entries.isFinishing() && types.isFinishing());
    }
}
