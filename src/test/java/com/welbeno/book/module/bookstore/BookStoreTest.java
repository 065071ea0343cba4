/*
 * Drives the book-store tab, the recommendation screen and the search screen under Robolectric,
 * checking how many rows each list loads and which intent each tap starts. Each test builds its
 * screen through Ui, waits for rows with Ui.awaitRows, then clicks and reads the next started
 * intent from Ui.next. The expected counts and ids come from the backend's seeded data, so they
 * change together with it. Ui.reset runs first where a test starts without a logged-in user, and
 * the first test unsubscribes its bus recorder at the end so the recorder stops with that test.
 */
package com.welbeno.book.module.bookstore;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welbeno.book.R;
import com.welbeno.book.Ui;
import com.welbeno.book.common.db.SearchHistoryStore;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.bookstore.ui.BookRcommendActivity;
import com.welbeno.book.module.bookstore.ui.BookStoreFragment;
import com.welbeno.book.module.bookstore.ui.EncyclopediasActivity;
import com.welbeno.book.module.bookstore.ui.NewsActivity;
import com.welbeno.book.module.bookstore.ui.NewsDetailActivity;
import com.welbeno.book.module.search.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    /**
     * Casts without a check, so a wrong id fails as a ClassCastException, or later as a
     * NullPointerException, rather than as an assertion.
     */
    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /**
     * Sends a real down and up at (20, 20), with the up 50 ms after the down, so the view's own
     * touch handling runs instead of only its click listener.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // Drains the main looper so work posted by the touch handlers has run and started its
        // screen before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storeTabShowsTheServersRowsAndLeadsEverywhere() {
        // Starts with no user; the user created near the end then changes what the news list is
        // reloaded for.
        Ui.reset();
        List<Integer> events = new ArrayList<>();
        // Every event id posted on the bus is appended to events; the tap on the title head is
        // checked for 3 further down.
        Subscription bus = Ui.recordEvents(events);
        BookStoreFragment store = new BookStoreFragment();
        AppCompatActivity host = Ui.host(store);
        View root = store.getView();
        // The three lists load independently, so each one is awaited until it holds its own count:
        // 9, 8 and 5 rows.
        Ui.awaitRows(list(root, R.id.in_fm_bookstore_recommend_rv), 9);
        Ui.awaitRows(list(root, R.id.in_fm_bookstore_sound_rv), 8);
        Ui.awaitRows(list(root, R.id.in_fm_bookstore_news_rv), 5);

        // The rooler view is reached through tap rather than performClick, and it opens the detail
        // of book "2".
        tap(root.findViewById(R.id.fm_store_rooler));
        assertEquals("2", Ui.next(host, BookDetailActivity.class).getStringExtra("bookId"));
        Ui.clickInRow(list(root, R.id.in_fm_bookstore_recommend_rv), 0, 0);
        Intent detail = Ui.next(host, BookDetailActivity.class);
        assertEquals("1", detail.getStringExtra("bookId"));
        assertEquals("大闹天宫", detail.getStringExtra("bookNameValue"));
        Ui.clickInRow(list(root, R.id.in_fm_bookstore_sound_rv), 1, 0);
        assertEquals("2", Ui.next(host, BookDetailActivity.class).getStringExtra("bookId"));
        Ui.clickInRow(list(root, R.id.in_fm_bookstore_news_rv), 0, 0);
        assertEquals(14, Ui.next(host, NewsDetailActivity.class).getIntExtra("news_id", 0));

        // The array index is the expected "type" extra: the new-book logo sends 0, free reading 1,
        // recommend-more 2 and sound-more 3, so reordering the array changes what each assertion
        // expects.
        int[] ids = {R.id.fm_store_logo_newbook, R.id.fm_store_logo_freeread, R.id.fm_store_recommend_more, R.id.fm_store_sound_more};
        for (int type = 0; type < ids.length; type++) {
            root.findViewById(ids[type]).performClick();
            ShadowLooper.idleMainLooper();
            // The looper is drained first because the intent is started from posted work.
            assertEquals(type, Ui.next(host, BookRcommendActivity.class).getIntExtra("type", -1));
        }
        Ui.click(host, R.id.fm_store_logo_knowlege);
        Ui.next(host, EncyclopediasActivity.class);
        Ui.click(host, R.id.fm_store_logo_news);
        Ui.next(host, NewsActivity.class);
        Ui.click(host, R.id.fm_store_news_more);
        Ui.next(host, NewsActivity.class);
        Ui.click(host, R.id.fm_store_title_head_search);
        Ui.next(host, SearchActivity.class);
        // The title head starts no screen; its effect is bus event 3, which the recorder has
        // captured by the time of the assert.
        Ui.click(host, R.id.fm_store_title_head);
        assertTrue(events.contains(3));

        // Logs a user in and posts event 5, then checks that the news list again holds its 5 rows
        // once the fragment has handled the event.
        Ui.newUser();
        RxBus.getInstance().post(new Event(5));
        ShadowLooper.idleMainLooper();
        Ui.awaitRows(list(root, R.id.in_fm_bookstore_news_rv), 5);
        // Stops the recorder so events posted by later tests do not reach this list.
        bus.unsubscribe();
    }

    @Test
    public void recommendationsOpenOnTheAskedTabAndPage() {
        // Type 2 selects tab index 1, not 2, so the type extra and the tab position are different
        // numbers; the tab text shows which tab was picked.
        final BookRcommendActivity books = Ui.start(BookRcommendActivity.class, new Intent().putExtra("type", 2));
        ViewPager pager = (ViewPager) books.findViewById(R.id.ac_book_recommend_vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("精品推荐", ((TabLayout) books.findViewById(R.id.ac_book_recommend_tb)).getTabAt(1).getText());

        BookRcommendActivity latest = Ui.start(BookRcommendActivity.class, new Intent().putExtra("type", 0));
        RecyclerView rows = list(latest.getWindow().getDecorView(), R.id.fm_re_newbook_rv);
        // The new-book list loads in pages: 10 rows first, and scrolling to the end brings the
        // remaining 4 for 14 in all.
        Ui.awaitRows(rows, 10);
        Ui.scrollToEnd(rows);
        Ui.awaitRows(rows, 14);
        Ui.clickInRow(rows, 0, 0);
        // Row 0 opens book 14, the highest id of the 14 loaded.
        assertEquals("14", Ui.next(latest, BookDetailActivity.class).getStringExtra("bookId"));
        // tapWord finds the back control by its text rather than by id.
        Ui.tapWord(latest, "返回");
        assertTrue(latest.isFinishing());
    }

    @Test
    public void searchFindsByNameOrAuthorAndKeepsHistory() {
        Ui.reset();
        // Clears the stored history so the three searches below are the only entries the second
        // screen shows.
        new SearchHistoryStore(com.welbeno.book.app.AppContext.getInstance()).clearHistory();
        SearchActivity search = Ui.start(SearchActivity.class);
        // The flow layout holds 5 hot-word chips before anything is searched.
        assertEquals(5, ((android.view.ViewGroup) search.findViewById(R.id.ac_search_flow)).getChildCount());
        EditText box = (EditText) search.findViewById(R.id.ac_search_et);
        box.setText("吴承恩");
        // Typing alone shows the results panel, before any search action is sent.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ac_search_ptr).getVisibility());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(search.getWindow().getDecorView(), R.id.ac_search_rv);
        // The author's name matches 3 books, the title word below matches 1, and the unknown
        // phrase matches none.
        Ui.awaitRows(results, 3);
        Ui.clickInRow(results, 0, 0);
        assertEquals("1", Ui.next(search, BookDetailActivity.class).getStringExtra("bookId"));

        box.setText("火焰");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.awaitRows(results, 1);
        box.setText("没有这本书");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.awaitRows(results, 0);

        // Emptying the box switches back to the history panel.
        box.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ac_search_history_ll).getVisibility());
        search.finish();

        // A new screen reads the stored history, so the three searches above show as 3 rows.
        final SearchActivity again = Ui.start(SearchActivity.class);
        box = (EditText) again.findViewById(R.id.ac_search_et);
        RecyclerView againResults = list(again.getWindow().getDecorView(), R.id.ac_search_rv);
        RecyclerView history = list(again.getWindow().getDecorView(), R.id.ac_search_history_rv);
        Ui.awaitRows(history, 3);
        // Row 1 is the middle search of the three whichever way the history is ordered; tapping
        // its text fills the box and searches again.
        Ui.clickInRow(history, 1, R.id.item_search_history_tv);
        assertEquals("火焰", box.getText().toString());
        Ui.awaitRows(againResults, 1);
        ((TextView) ((android.view.ViewGroup) again.findViewById(R.id.ac_search_flow)).getChildAt(3)).performClick();
        assertEquals("吴承恩", box.getText().toString());
        Ui.awaitRows(againResults, 3);

        // Clearing the history shows the confirmation toast and empties the history adapter in
        // place.
        Ui.click(again, R.id.ac_search_clear_history);
        assertEquals("清除历史搜索记录成功!", Ui.toast());
        assertEquals(0, history.getAdapter().getItemCount());
        Ui.click(again, R.id.ac_search_cancal);
        assertTrue(again.isFinishing());
    }
}
