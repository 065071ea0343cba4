/*
 * Exercises the shared app layer inside Robolectric's simulated Android runtime: the application
 * singleton, the bookmark and search-history stores, the config store, the user and session state,
 * the event bus, and the id codec and request signer. Every store is built on
 * AppContext.getInstance(), so the first test's check that the runner's application is that same
 * object underlies the rest. The stores are closed only after their last read, and the user test
 * sets the first-launch flag before logging in so that the logout assertions can tell what
 * clearAll leaves alone.
 */
package com.welbeno.book.common;

import android.app.Application;

import com.b.a.utdid.UtdidCodec;
import com.b.a.utdid.UtdidDecoder;
import com.c.sign.ApiSigner;
import com.welbeno.book.app.AppContext;
import com.welbeno.book.app.ConfigStore;
import com.welbeno.book.common.db.BookMarkManager;
import com.welbeno.book.common.db.SearchHistoryStore;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.support.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedLayerTest {

    @Test
    public void applicationStartsAsAppContext() {
        Application app = RuntimeEnvironment.getApplication();
        // The other tests pass AppContext.getInstance() as their Context, so this checks that it
        // is the very application Robolectric created and not a second instance.
        assertTrue(app instanceof AppContext);
        assertSame(app, AppContext.getInstance());
    }

    @Test
    public void bookmarksAreKeptPerBook() {
        BookMarkManager marks = new BookMarkManager(AppContext.getInstance());
        marks.addMark("7", 3);
        marks.addMark("7", 9);
        marks.addMark("8", 1);
        // Removing (7, 3) leaves only 9 for book "7", while the mark on book "8" is untouched,
        // which shows marks are kept per book id.
        marks.removeMark("7", 3);
        assertEquals(Arrays.asList(9), marks.getMarks("7"));
        marks.deleteBookmarksByBook("8");
        // getMarks on a book with no marks must return an empty list, not null, or isEmpty would
        // throw here.
        assertTrue(marks.getMarks("8").isEmpty());
        marks.close();
    }

    @Test
    public void searchHistoryKeepsOrderUntilCleared() {
        SearchHistoryStore store = new SearchHistoryStore(AppContext.getInstance());
        store.saveHistory("西游记");
        store.saveHistory("吴承恩");
        // History comes back oldest first, in the order saved, not newest first.
        assertEquals(Arrays.asList("西游记", "吴承恩"), store.loadHistory());
        store.clearHistory();
        assertTrue(store.loadHistory().isEmpty());
        store.close();
    }

    @Test
    public void configStoreKeepsProperties() {
        ConfigStore config = ConfigStore.getInstance(AppContext.getInstance());
        Properties more = new Properties();
        more.setProperty("b", "2");
        config.setProperty("a", "1");
        config.mergeProperties(more);
        // Removing "a" must not drop "b", which arrived through mergeProperties; a missing key
        // reads as null.
        config.removeProperties("a");
        assertNull(config.getProperty("a"));
        assertEquals("2", config.getProperty("b"));
    }

    @Test
    public void logoutClearsTheUserButNotTheFirstLaunchFlag() {
        // Set to false before logging in, so the last assertion shows that clearAll does not reset
        // this flag to its default.
        UserManager.setFirstLaunch(false);
        UserManager.setUserId("12");
        UserManager.setPhone("13800000000");
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("13800000000", UserManager.getPhone());

        UserSession.getInstance().clearAll();
        assertFalse(UserSession.getInstance().isLoggedIn());
        // After logout the phone reads as an empty string, not null.
        assertEquals("", UserManager.getPhone());
        assertFalse(UserManager.isFirstLaunch());
    }

    @Test
    public void busDeliversByType() {
        final List<Integer> codes = new ArrayList<>();
        RxBus.getInstance().toObservable(Event.class).subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                codes.add(event.getEventCode());
            }
        });
        // The String post is filtered out by toObservable(Event.class), and the Event is delivered
        // synchronously, since the list is checked right after post with no waiting.
        RxBus.getInstance().post("not an event");
        RxBus.getInstance().post(new Event(5));
        assertEquals(Arrays.asList(5), codes);
    }

    @Test
    public void utdidRoundTripsAndRequestsAreSigned() {
        String packed = new UtdidCodec().encodeUtdid("device-42".getBytes());
        assertNotEquals("device-42", packed);
        assertEquals("device-42", new UtdidDecoder().decodeUtdid(packed));
        // Input that was not produced by encodeUtdid decodes to null rather than throwing.
        assertNull(new UtdidDecoder().decodeUtdid("not packed"));

        AppContext context = AppContext.getInstance();
        String signature = ApiSigner.signRequest("book", "token", context);
        // The signature is 64 characters, the same inputs always give the same result, and
        // changing only the token changes it.
        assertEquals(64, signature.length());
        assertEquals(signature, ApiSigner.signRequest("book", "token", context));
        assertNotEquals(signature, ApiSigner.signRequest("book", "other", context));
    }
}
