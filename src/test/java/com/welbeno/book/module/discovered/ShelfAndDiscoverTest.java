/*
 * Tests the shelf fragment, the discover fragment with its classes, series and rankings, the
 * favourites and purchases screens, and that replies arriving after their screen has gone cause no
 * crash. Each test records bus event ids through the subscription opened in @Before and closed in
 * @After. It seeds server state with blocking ApiClient calls (shelving, collecting, paying and
 * buying) before opening a screen. The last test holds the ReaderServer monitor so that replies
 * stall until the screens are destroyed, then counts the exceptions that reach the main thread's
 * handler.
 */
package com.welbeno.book.module.discovered;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;

import com.welbeno.book.R;
import com.welbeno.book.TestServer;
import com.welbeno.book.Ui;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.bookshelf.ui.BookShelfFragment;
import com.welbeno.book.module.bookstore.ui.BookDetailActivity;
import com.welbeno.book.module.bookstore.ui.ReadBookActivity;
import com.welbeno.book.module.discovered.ui.AllBooksOnClassActivity;
import com.welbeno.book.module.discovered.ui.Dis_Rank_ReadFragment;
import com.welbeno.book.module.discovered.ui.DiscoveredFragment;
import com.welbeno.book.module.search.ui.SearchActivity;
import com.welbeno.book.module.userinfo.ui.FavoritesActivity;
import com.welbeno.book.module.userinfo.ui.MyPurchaseActivity;
import com.welbeno.book.module.userinfo.ui.UActiveActivity;
import com.welbeno.book.support.account.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.ReaderServer;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShelfAndDiscoverTest {

    /**
     * Filled by Ui.recordEvents; JUnit makes a new instance for each test, so each test starts
     * with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();
    private Subscription bus;

    @Before
    public void listen() {
        bus = Ui.recordEvents(events);
    }

    @After
    public void stop() {
        // Unsubscribes so this recorder no longer receives events posted after the test.
        bus.unsubscribe();
    }

    private static void shelve(String... bookIds) {
        for (String id : bookIds) {
            // Each add must return ret 1, so a refused or repeated add fails here and not later in
            // the UI checks.
            assertEquals(1, ApiClient.comicApi.addBookToShelf(UserManager.getUserId(), id).toBlocking().first().getRet());
        }
    }

    private static void awaitCells(final GridView grid, final int count) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is null until the first reply arrives, hence the check before
                // reading the count.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == count;
            }
        });
    }

    private static String title(View root) {
        return Ui.text(root, R.id.ac_main_text_sel_books);
    }

    @Test
    public void shelfListsReadsEditsAndDeletes() {
        Ui.newUser();
        shelve("9", "10", "11");
        BookShelfFragment shelf = new BookShelfFragment();
        AppCompatActivity host = Ui.host(shelf);
        View root = shelf.getView();
        GridView grid = (GridView) root.findViewById(R.id.fm_shelf_gv);
        // Three shelved books give 4 cells: the grid always has one cell more than the books, as
        // the single cell left after deleting all three shows.
        awaitCells(grid, 4);
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.item_shelf_sound).getVisibility());
        // Cell 0 is book 11, the last one shelved, and its read intent carries 8 file paths.
        grid.performItemClick(null, 0, 0);
        Intent read = Ui.next(host, ReadBookActivity.class);
        assertEquals("11", read.getStringExtra("BOOK_ID"));
        assertEquals(8, read.getParcelableArrayListExtra("filepath").size());
        // Tapping the add word posts bus event 4.
        Ui.tapWord(host, "添加");
        assertTrue(events.contains(4));

        // Entering edit mode posts event 2; leaving it further down posts event 1.
        Ui.click(host, R.id.ac_main_title_editor);
        assertTrue(events.contains(2));
        assertEquals("已经选择0本", title(root));
        Ui.click(host, R.id.fm_shelf_del_layout);
        // Deleting with nothing selected only shows a prompt.
        assertEquals("请至少选择一本书!", Ui.toast());
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.item_shelf_checkbox)).setChecked(true);
        assertEquals("已经选择1本", title(root));
        // Select-all counts 3, so the extra cell is not selectable.
        Ui.click(host, R.id.ac_main_title_sel_all);
        assertEquals("已经选择3本", title(root));
        // Share is tapped while three books are selected; nothing about its effect is asserted.
        Ui.click(host, R.id.fm_shelf_share_layout);
        Ui.click(host, R.id.fm_shelf_del_layout);
        Ui.awaitToast("删除成功!");
        // After the delete only the extra cell remains; settle lets the reply finish before edit
        // mode is left.
        awaitCells(grid, 1);
        Ui.settle();
        Ui.click(host, R.id.ac_main_title_editor);
        assertTrue(events.contains(1));

        shelve("12");
        // Event 6 makes the shelf reload, so the newly shelved book shows as a second cell.
        RxBus.getInstance().post(new Event(6));
        awaitCells(grid, 2);
        Ui.click(host, R.id.fm_shelf_title_head);
        assertTrue(events.contains(3));

        // Clearing the session and posting event 5 leaves only the extra cell.
        UserSession.getInstance().clearAll();
        RxBus.getInstance().post(new Event(5));
        awaitCells(grid, 1);
    }

    @Test
    public void aLongShelfLoadsItsNextPage() {
        Ui.newUser();
        // Eleven books: the first page of 10 plus the extra cell gives 11 cells, and selecting
        // position 10 loads the next page, adding book 11 for 12.
        for (int id = 1; id <= 11; id++) {
            shelve("" + id);
        }
        BookShelfFragment shelf = new BookShelfFragment();
        Ui.host(shelf);
        GridView grid = (GridView) shelf.getView().findViewById(R.id.fm_shelf_gv);
        awaitCells(grid, 11);
        grid.setSelection(10);
        awaitCells(grid, 12);
    }

    @Test
    public void discoverListsClassesSeriesAndRankings() {
        // Logged out; the discover lists do not need a user.
        Ui.reset();
        DiscoveredFragment discover = new DiscoveredFragment();
        AppCompatActivity host = Ui.host(discover);
        View root = discover.getView();
        RecyclerView classes = (RecyclerView) root.findViewById(R.id.fm_dis_class_rv);
        Ui.awaitRows(classes, 4);
        Ui.clickInRow(classes, 0, 0);
        Intent classIntent = Ui.next(host, AllBooksOnClassActivity.class);
        // Class row 0 sends its id, 1, in the "bookId" extra.
        assertEquals(1, classIntent.getIntExtra("bookId", 0));
        AllBooksOnClassActivity classics = Ui.start(AllBooksOnClassActivity.class, classIntent);
        RecyclerView books = (RecyclerView) classics.findViewById(R.id.ac_all_books_on_class_rv);
        Ui.awaitRows(books, 3);
        Ui.clickInRow(books, 0, 0);
        assertEquals("6", Ui.next(classics, BookDetailActivity.class).getStringExtra("bookId"));
        // A reply with no list is taken as the last page, and the screen stays.
        classics.showBooks(null);
        Ui.awaitRows(books, 0);

        // Class row 3 lists series rather than books: a series row opens another class screen with
        // SerialList true, and that screen lists volumes.
        Ui.clickInRow(classes, 3, 0);
        AllBooksOnClassActivity series = Ui.start(AllBooksOnClassActivity.class, Ui.next(host, AllBooksOnClassActivity.class));
        assertEquals("套书系列", Ui.text(series.getWindow().getDecorView(), R.id.ac_all_books_title));
        RecyclerView seriesRows = (RecyclerView) series.findViewById(R.id.ac_all_books_on_class_rv);
        Ui.awaitRows(seriesRows, 2);
        Ui.clickInRow(seriesRows, 1, 0);
        Intent seriesIntent = Ui.next(series, AllBooksOnClassActivity.class);
        assertTrue(seriesIntent.getBooleanExtra("SerialList", false));
        AllBooksOnClassActivity threeKingdoms = Ui.start(AllBooksOnClassActivity.class, seriesIntent);
        RecyclerView volumes = (RecyclerView) threeKingdoms.findViewById(R.id.ac_all_books_on_class_rv);
        Ui.awaitRows(volumes, 2);
        Ui.clickInRow(volumes, 0, 0);
        assertEquals("4", Ui.next(threeKingdoms, BookDetailActivity.class).getStringExtra("bookId"));
        Ui.tapWord(threeKingdoms, "返回");
        assertTrue(threeKingdoms.isFinishing());

        ((RadioButton) root.findViewById(R.id.fm_dis_top_tab_rank)).setChecked(true);
        // Drains the looper so the ranking fragment is attached before its list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView reading = (RecyclerView) root.findViewById(R.id.fm_dis_rank_read_rv);
        // The reading ranking loads 10 and then 4 more for 14.
        Ui.awaitRows(reading, 10);
        Ui.scrollToEnd(reading);
        Ui.awaitRows(reading, 14);
        // Hands a null list to the reading ranking fragment; the count must stay at 14, so a null
        // reply adds nothing to the rows already shown.
        for (android.support.v4.app.Fragment tab : discover.getChildFragmentManager().findFragmentByTag("rank")
                .getChildFragmentManager().getFragments()) {
            if (tab instanceof Dis_Rank_ReadFragment) {
                ((Dis_Rank_ReadFragment) tab).showBooks(null);
            }
        }
        assertEquals(14, reading.getAdapter().getItemCount());
        Ui.clickInRow(reading, 0, 0);
        assertEquals("1", Ui.next(host, BookDetailActivity.class).getStringExtra("bookId"));
        ((ViewPager) root.findViewById(R.id.fm_dis_rank_vp)).setCurrentItem(1);
        RecyclerView sound = (RecyclerView) root.findViewById(R.id.fm_dis_rank_sound_rv);
        // The second ranking page holds 8 sound rows.
        Ui.awaitRows(sound, 8);

        Ui.tapWord(host, "搜索");
        Ui.next(host, SearchActivity.class);
        // The title head posts bus event 3 rather than starting a screen.
        Ui.click(host, R.id.fm_dis_title_head);
        assertTrue(events.contains(3));
    }

    @Test
    public void favouritesListRemoveAndOpen() {
        Ui.newUser();
        FavoritesActivity empty = Ui.start(FavoritesActivity.class);
        final View none = empty.findViewById(R.id.ac_favorites_no);
        // A new user has no favourites, so the screen shows its empty view.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.getVisibility() == View.VISIBLE;
            }
        });
        for (String id : new String[]{"5", "8"}) {
            ApiClient.comicApi.addBookToCollection(UserManager.getUserId(), id).toBlocking().first();
        }
        FavoritesActivity favourites = Ui.start(FavoritesActivity.class);
        RecyclerView rows = (RecyclerView) favourites.findViewById(R.id.ac_favorites_rv);
        Ui.awaitRows(rows, 2);
        // tapWord removes the first row's favourite; the server then holds 1 book, and the
        // remaining row is book 8.
        Ui.tapWord(favourites, "取消收藏");
        Ui.awaitToast("图书已被移除收藏列表!");
        Ui.awaitRows(rows, 1);
        assertEquals(1, ApiClient.comicApi.getBookCollection(UserManager.getUserId(), "1", "10").toBlocking().first().getData().getData().size());
        Ui.clickInRow(rows, 0, 0);
        assertEquals("8", Ui.next(favourites, BookDetailActivity.class).getStringExtra("bookId"));
    }

    @Test
    public void myPurchasesPutBooksOnAndOffTheShelf() {
        Ui.newUser();
        // Creates a payment order and marks it paid on the test server before the two buys, which
        // must each return ret 1.
        String order = ApiClient.comicApi.wxPayCheck(UserManager.getUserId(), "2", "1", "3").toBlocking().first().getData().getOut_trade_no();
        TestServer.get().markPaid(order);
        for (String id : new String[]{"10", "11"}) {
            assertEquals(1, ApiClient.comicApi.buyBook(UserManager.getUserId(), id).toBlocking().first().getRet());
        }
        // Only book 11 is shelved; row 0 shows it as shelved, so row 0 is book 11 and row 1 is
        // book 10.
        shelve("11");
        MyPurchaseActivity bought = Ui.start(MyPurchaseActivity.class);
        RecyclerView rows = (RecyclerView) bought.findViewById(R.id.ac_my_purchase_rv);
        Ui.awaitRows(rows, 2);
        // Row 1 has its sound-type marker hidden.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.item_my_purchases_sound_type).getVisibility());
        Ui.clickInRow(rows, 0, R.id.item_my_purchases_content_layout);
        assertEquals("已放入书架", Ui.text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_my_purchases_shelf_state));
        // Row 0's shelf control takes book 11 off and row 1's puts book 10 on, so the server shelf
        // ends with only book 10, and adding posts event 6.
        Ui.clickInRow(rows, 0, R.id.item_my_purchases_add_shelf_layout);
        Ui.awaitToast("图书移除书架成功!");
        Ui.clickInRow(rows, 1, R.id.item_my_purchases_add_shelf_layout);
        Ui.awaitToast("添加到书架成功!");
        assertTrue(events.contains(6));
        List<com.welbeno.book.model.entity.BookShelfBean.DataBean.DataInfoBean> shelf =
                ApiClient.comicApi.getBookShelf(UserManager.getUserId(), "1", "10").toBlocking().first().getData().getData();
        assertEquals(1, shelf.size());
        assertEquals(10, shelf.get(0).getId());
        Ui.click(bought, R.id.ac_my_purchase_u_active);
        Ui.next(bought, UActiveActivity.class);
        // Opening a book runs a shared-element transition, which stops this screen's layout here.
        Ui.clickInRow(rows, 0, 0);
        assertEquals("11", Ui.next(bought, BookDetailActivity.class).getStringExtra("bookId"));

        // A reply with no list: a first page shows the empty view, a later one adds nothing.
        MyPurchaseActivity again = Ui.start(MyPurchaseActivity.class);
        again.showPurchases(null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ac_my_purchase_no).getVisibility());
        // loadMore makes the next null reply a later page, which leaves the list empty instead of
        // changing the view.
        again.loadMore();
        again.showPurchases(null);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.ac_my_purchase_rv)).getAdapter().getItemCount());
    }

    /** Taps back and lets the screen go, as the system does after finish(). */
    private static void leave(ActivityController<?> screen) {
        // After finish, Robolectric does not run the remaining lifecycle by itself, so the
        // controller pauses, stops and destroys the screen here.
        Ui.tapWord(screen.get(), "返回");
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /**
     * The server answers nothing while a test holds it, so each reply comes after the screen is gone.
     * A crash on the main thread reaches its uncaught-exception handler, as it would end the app.
     */
    @Test
    public void repliesArrivingAfterTheScreenWentAreDropped() {
        // Collects whatever reaches the main thread's handler during the test.
        final List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crashes.add(e);
            }
        });
        Ui.newUser();
        // Seeds a favourite, a paid order, a purchase and a shelf entry so each screen opened
        // below has a row to act on.
        ApiClient.comicApi.addBookToCollection(UserManager.getUserId(), "5").toBlocking().first();
        ReaderServer server = TestServer.get();
        server.markPaid(ApiClient.comicApi.wxPayCheck(UserManager.getUserId(), "2", "1", "3").toBlocking().first().getData().getOut_trade_no());
        ApiClient.comicApi.buyBook(UserManager.getUserId(), "10").toBlocking().first();
        shelve("10");
        DiscoveredFragment discover = new DiscoveredFragment();
        Ui.host(discover);
        View root = discover.getView();
        // The classes load before the server is held, so only the ranking and purchase requests
        // stall.
        Ui.awaitRows((RecyclerView) root.findViewById(R.id.fm_dis_class_rv), 4);
        // Requests sent while the monitor is held get their replies only after this block ends, by
        // which time their screens have gone.
        synchronized (server) {
            // Both rankings ask, then go; the classes ask, then go.
            ((RadioButton) root.findViewById(R.id.fm_dis_top_tab_rank)).setChecked(true);
            // Gives the ranking fragments 200 ms to send their requests before switching back to
            // classes.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            ((RadioButton) root.findViewById(R.id.fm_dis_top_tab_class)).setChecked(true);
            ShadowLooper.idleMainLooper();
            ((RadioButton) root.findViewById(R.id.fm_dis_top_tab_rank)).setChecked(true);
            ShadowLooper.idleMainLooper();
            // The purchases screen sends its request and is destroyed within the held block.
            ActivityController<MyPurchaseActivity> opened = Robolectric.buildActivity(MyPurchaseActivity.class).setup();
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            leave(opened);
        }
        // Releases the stalled replies; the ranking shown last still fills with 10 rows.
        Ui.settle();
        Ui.awaitRows((RecyclerView) root.findViewById(R.id.fm_dis_rank_read_rv), 10);

        // Both screens are opened outside the hold so that their rows load.
        ActivityController<FavoritesActivity> favourites = Robolectric.buildActivity(FavoritesActivity.class).setup();
        RecyclerView rows = (RecyclerView) favourites.get().findViewById(R.id.ac_favorites_rv);
        Ui.awaitRows(rows, 1);
        ActivityController<MyPurchaseActivity> bought = Robolectric.buildActivity(MyPurchaseActivity.class).setup();
        RecyclerView purchases = (RecyclerView) bought.get().findViewById(R.id.ac_my_purchase_rv);
        Ui.awaitRows(purchases, 1);
        // Each tap sends a request, and its screen is destroyed before the reply arrives.
        synchronized (server) {
            Ui.clickInRow(rows, 0, R.id.item_favorites_book_collect);
            leave(favourites);
            Ui.clickInRow(purchases, 0, R.id.item_my_purchases_add_shelf_layout);
            leave(bought);
        }
        Ui.settle();
        // The handler is restored before the assert, so a failure still leaves the thread as it
        // was; the message lists any crashes caught.
        main.setUncaughtExceptionHandler(handler);
        assertEquals(crashes.toString(), 0, crashes.size());
    }
}
