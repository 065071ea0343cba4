/*
 * Robolectric tests for the launch path (welcome guide or splash) and for MainActivity. They cover
 * its tabs, its reactions to RxBus events, auto-login from stored credentials, the side menu and
 * the double back press. The menu helpers find a menu row by its visible text, click it, and
 * report which activity class was started. This lets one list of texts be checked first as a
 * guest, where each guarded row leads to LoginActivity, and then as a logged-in user, where each
 * leads to its own screen. Fragments are found by the tags "store", "shelf" and "discovered".
 */
package com.welbeno.book.module.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welbeno.book.R;
import com.welbeno.book.Ui;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.bookshelf.ui.BookShelfFragment;
import com.welbeno.book.module.bookstore.ui.BookStoreFragment;
import com.welbeno.book.module.discovered.ui.DiscoveredFragment;
import com.welbeno.book.module.launch.ui.SplashActivity;
import com.welbeno.book.module.launch.ui.WelcomeActivity;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.main.ui.MainActivity;
import com.welbeno.book.module.userinfo.ui.BalanceActivity;
import com.welbeno.book.module.userinfo.ui.FavoritesActivity;
import com.welbeno.book.module.userinfo.ui.FeedBackActivity;
import com.welbeno.book.module.userinfo.ui.MyPurchaseActivity;
import com.welbeno.book.module.userinfo.ui.OpenTheMonthlyActivity;
import com.welbeno.book.module.userinfo.ui.PurchasesActivity;
import com.welbeno.book.module.userinfo.ui.ScanQRCodeActivity;
import com.welbeno.book.module.userinfo.ui.SettingActivity;
import com.welbeno.book.support.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMainTest {

    /** The menu's views with this text (menu items and the menu's own entries). */
    private static View menuEntry(MainActivity main, String text) {
        // Matches every view whose text contains the given string. Only the first match is used,
        // and get(0) throws if none exists.
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // A text label inside a menu row usually has no listener of its own. In that case its
        // parent row is clicked instead.
        return view.hasOnClickListeners() ? view : (View) view.getParent();
    }

    private static Class<?> tapMenu(MainActivity main, String text) {
        menuEntry(main, text).performClick();
        // The main looper is run so that a start posted by the click has already been recorded
        // before the next intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when the click started nothing, for example a menu entry that acts in
        // place.
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // The class is resolved from the intent's component name. A missing class is rethrown
            // unchecked, so the helper can be used in plain assertions.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        Ui.reset();
        // The first-launch flag is set to true, so WelcomeActivity shows the guide instead of
        // forwarding to the splash.
        UserManager.setFirstLaunch(true);
        WelcomeActivity welcome = Ui.start(WelcomeActivity.class);
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.ac_welcome_vp);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) welcome.findViewById(R.id.ac_welcome_indicator)).getChildCount());
        // Opening the guide alone must clear the flag, before the user taps enter.
        assertFalse(UserManager.isFirstLaunch());
        View enter = welcome.findViewById(R.id.ac_welcome_btn);
        // The enter button stays invisible until the last of the 3 pages. Index 2 is that last
        // page, and after moving to it and idling the button must be visible.
        assertEquals(View.INVISIBLE, enter.getVisibility());
        pages.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, enter.getVisibility());
        Ui.click(welcome, R.id.ac_welcome_btn);
        Ui.next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterLaunchesGoThroughTheSplash() {
        Ui.reset();
        UserManager.setFirstLaunch(false);
        WelcomeActivity welcome = Ui.start(WelcomeActivity.class);
        Ui.next(welcome, SplashActivity.class);
        SplashActivity splash = Ui.start(SplashActivity.class);
        // Running the looper 2 seconds ahead lets the splash's delayed move to MainActivity
        // happen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Ui.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsTheStoreSwitchesTabsAndFollowsTheBus() {
        // The stored user id is saved and then blanked. Its return after MainActivity's auto-login
        // shows that the login filled it in again.
        String phone = Ui.newUser();
        String userId = UserManager.getUserId();
        UserManager.setUserId("");
        final MainActivity main = Ui.start(MainActivity.class);
        // The auto-login is asynchronous, so the test waits on UserSession before checking the
        // stored fields.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getInstance().isLoggedIn();
            }
        });
        assertEquals(userId, UserManager.getUserId());
        assertEquals(phone, UserManager.getPhone());

        // The store tab must be the only visible one at start. Each tab click must show its
        // fragment and hide the previous one.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("store").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("shelf").isVisible());
        main.findViewById(R.id.ac_main_tab_shelf).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("shelf").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("store").isVisible());
        main.findViewById(R.id.ac_main_tab_discovered).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("discovered").isVisible());

        // The test expects event 2 to hide the tab bar and event 1 to show it again, both without
        // idling the looper.
        RxBus.getInstance().post(new Event(2));
        assertEquals(View.GONE, main.findViewById(R.id.ac_main_tab).getVisibility());
        RxBus.getInstance().post(new Event(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ac_main_tab).getVisibility());
        // Event 4 must bring the store fragment back. This needs an idle looper, unlike events 1
        // and 2.
        RxBus.getInstance().post(new Event(4));
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("store").isVisible());
        // Event 3 must open the side menu, shown by its balance entry becoming visible.
        RxBus.getInstance().post(new Event(3));
        assertTrue(menuEntry(main, "我的余额").isShown());
    }

    @Test
    public void autoLoginWithAStalePasswordShowsTheServersAnswer() {
        Ui.reset();
        // A known phone with a wrong stored password makes MainActivity's auto-login fail. The
        // server's message must be shown as a toast, and the session must stay logged out.
        UserManager.setPhone("13900000001");
        UserManager.setPassword("stale-one");
        Ui.start(MainActivity.class);
        Ui.awaitToast("用户名或密码错误");
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void recreatingMainKeepsOneSetOfTabs() {
        Ui.reset();
        // setup() takes the activity through to the resumed state before the recreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int tabs = 0;
        // Only the three tab fragment types are counted. A recreate that added a second set
        // without removing the first would give 6 instead of 3.
        for (Object fragment : controller.get().getSupportFragmentManager().getFragments()) {
            tabs += fragment instanceof BookShelfFragment || fragment instanceof BookStoreFragment
                    || fragment instanceof DiscoveredFragment ? 1 : 0;
        }
        assertEquals(3, tabs);
    }

    @Test
    public void sideMenuOpensEachScreenOrLoginFirst() {
        Ui.reset();
        MainActivity guest = Ui.start(MainActivity.class);
        RxBus.getInstance().post(new Event(3));
        // These menu texts require a login. Their order matches the screens array below, which is
        // read by the same index i.
        String[] guarded = {"我的余额", "消费记录", "开通包月", "意见反馈", "设置", "我的收藏", "我的已购"};
        for (String entry : guarded) {
            assertEquals(entry, LoginActivity.class, tapMenu(guest, entry));
        }
        // Scanning is open to guests and starts the scan screen directly.
        assertEquals(ScanQRCodeActivity.class, tapMenu(guest, "扫一扫"));
        // Cache clearing starts no activity. Its result is checked only through the toast.
        menuEntry(guest, "清除缓存").performClick();
        assertEquals("清理缓存成功!", Ui.toast());

        // A user is created and a fresh MainActivity is started, so the same menu texts now open
        // their real screens.
        Ui.newUser();
        MainActivity main = Ui.start(MainActivity.class);
        RxBus.getInstance().post(new Event(3));
        Class<?>[] screens = {BalanceActivity.class, PurchasesActivity.class, OpenTheMonthlyActivity.class,
                FeedBackActivity.class, SettingActivity.class, FavoritesActivity.class, MyPurchaseActivity.class};
        for (int i = 0; i < guarded.length; i++) {
            assertEquals(guarded[i], screens[i], tapMenu(main, guarded[i]));
        }
    }

    @Test
    public void backTwiceSendsTheAppToTheBackground() {
        Ui.reset();
        MainActivity main = Ui.start(MainActivity.class);
        // The first back press must only show the exit hint and keep the activity alive. The
        // second press in a row moves the task to the back instead of finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Ui.toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
