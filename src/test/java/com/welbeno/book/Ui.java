/*
 * Static helpers for Robolectric tests that start screens, tap views and wait on the main looper
 * while server calls run on other threads. Most actions end by idling the main looper, so posted
 * work runs before the test checks anything. Waits poll a condition, alternating looper time with
 * short real sleeps, up to a 15-second limit. Tap helpers clear ShadowToast first, so a later
 * toast check sees only toasts caused by that tap. newUser and reset prepare login state through
 * UserManager and UserSession.
 */
package com.welbeno.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.api.ComicApi;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.model.entity.LoginBean;
import com.welbeno.book.module.userinfo.ui.AboutActivity;
import com.welbeno.book.support.account.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Drives screens as a user would, against the backend stand-in. */
public final class Ui {

    private static final Random random = new Random();

    private Ui() {
    }

    /**
     * Starts the backend and logs out, as a fresh start of the app. SpHelper keeps the preferences
     * of the first Application it saw; each test has a new one, so its cache is dropped first.
     */
    public static void reset() {
        TestServer.get();
        try {
            Class<?> helper = Class.forName("com.welbeno.book.common.util.SpHelper");
            // Both fields are static, so they are set with a null receiver on the class itself.
            for (String name : new String[]{"editor", "preferences"}) {
                Field field = helper.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs after the cache is dropped, so the keys are cleared in this test's preferences.
        UserSession.getInstance().clearAll();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        TestServer.get();
        // setup brings the activity to resumed and visible; the idle then runs anything it posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Shows a tab fragment in a plain screen of the app, as the main screen hosts it. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = start(AboutActivity.class);
        // commitNow adds the fragment synchronously, so its views exist when this returns.
        // android.R.id.content places it over the host's own layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** Runs the main looper until the condition holds (background calls finish meanwhile). */
    public static void await(Callable<Boolean> condition) {
        // The deadline uses wall-clock time because the server replies on real threads; looper
        // time alone would not wait for them.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // The message includes the latest toast, to show what the screen last
                    // reported.
                    throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
                }
                // A short real sleep gives other threads time to post results between looper runs.
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            // Assertion errors and runtime failures from the condition pass through unchanged;
            // checked exceptions are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets replies still on their way arrive (about a second of looper time). */
    public static void settle() {
        // Twenty rounds of 50 ms looper time plus 20 ms real sleep come to about 1 second on the
        // looper and 0.4 seconds of real time.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void awaitToast(final String text) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The text is compared exactly with equals, so a null latest toast never matches.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Taps a view; toasts shown before the tap are forgotten. */
    public static void click(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the word a button shows with a real touch at its middle, as a finger would, so the tap
     * reaches whatever view the screen has under the word. Of several views with the word, the last
     * one drawn (a hosted tab over its host screen, the lowest row of a list) whose middle is on
     * screen is tapped. Pending layout runs first, so a word just shown can be tapped. Toasts
     * shown before are forgotten.
     */
    public static void tapWord(Activity activity, String word) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text as a case-insensitive substring, so a longer label
        // containing the word also counts.
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no word " + word, found.isEmpty());
        float x = -1, y = -1;
        Rect seen = new Rect();
        for (View view : found) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float middleX = at[0] + view.getWidth() / 2f, middleY = at[1] + view.getHeight() / 2f;
            // Later matches overwrite earlier ones, which is why the last qualifying view in find
            // order wins.
            if (view.isShown() && view.getGlobalVisibleRect(seen) && seen.contains((int) middleX, (int) middleY)) {
                x = middleX;
                y = middleY;
            }
        }
        // x stays -1 when no match is visible at its middle.
        assertTrue(word + " is not shown", x >= 0);
        long t = SystemClock.uptimeMillis();
        ShadowToast.reset();
        // DOWN and UP at the same point, 50 ms apart, form a tap rather than a drag. Dispatching
        // from the decor view lets every parent's touch handling see it.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 300 ms of looper time lets click handlers posted after the UP run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows the given number of rows. */
    public static void awaitRows(final RecyclerView list, final int count) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts adapter items, not laid-out rows; a list with no adapter yet keeps
                // waiting.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Scrolls a list to its end, as a user reaching the last row. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Taps a view inside a list row. */
    public static void clickInRow(final RecyclerView list, final int position, int id) {
        // The row may not be bound until a layout pass runs, which await supplies by idling the
        // looper.
        list.scrollToPosition(position);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        // An id of 0 taps the row itself instead of a view inside it.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        ShadowToast.reset();
        (id == 0 ? row : row.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Adds the code of each event posted on the app's bus to codes, until the subscription ends. */
    public static Subscription recordEvents(final List<Integer> codes) {
        return RxBus.getInstance().toObservable(Event.class).subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                codes.add(event.getEventCode());
            }
        });
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen this one started last, checked against the expected class. */
    public static Intent next(Activity activity, Class<?> expected) {
        // Robolectric takes the intent off its list of started activities, so each call consumes
        // one.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Registers a new user on the backend and logs them in, as the login screens store a user. */
    public static String newUser() {
        // reset runs first, so the new user's keys go into freshly cleared preferences for this
        // test.
        reset();
        String phone = newPhone();
        ComicApi api = ApiClient.comicApi;
        // toBlocking().first() waits on the test thread for the reply, so the server has made a
        // code before it is read back.
        api.sendUserCode(phone).toBlocking().first();
        // lastCode fetches from the server the code it made for this phone, so registration can
        // finish without any message being read.
        LoginBean bean = api.registerUser(phone, "secret1", TestServer.get().lastCode(phone)).toBlocking().first();
        // Registration must answer ret 1, the value this test takes as success; otherwise msg is
        // shown as the failure message.
        assertEquals(bean.getMsg(), 1, bean.getRet());
        // Only these keys are written. That is enough for UserSession.isLoggedIn, since the id is
        // non-empty.
        UserManager.setUserId("" + bean.getData().getData().getId());
        UserManager.setPhone(phone);
        UserManager.setPassword("secret1");
        UserManager.setNickname(bean.getData().getData().getNickname());
        UserManager.setHeadPhoto(bean.getData().getData().getHeadPhoto());
        return phone;
    }

    public static String newPhone() {
        // Builds an 11-character string: the fixed prefix plus eight random digits padded with
        // zeros, so nextInt 4521 gives 00004521 after the prefix. The random part makes repeated
        // calls unlikely to reuse a phone already registered on the shared server.
        return "137" + String.format("%08d", random.nextInt(100000000));
    }
}
