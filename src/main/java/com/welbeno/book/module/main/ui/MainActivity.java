/*
 * Hosts the main screen: three tab fragments share one container and are switched by showing one
 * and hiding the others, a side menu offers account actions, and a login is tried with stored
 * credentials. onCreate runs in a fixed order: it recovers tagged fragments after recreation,
 * binds views, attaches the login presenter, tries the login, builds or reuses the fragments and
 * subscribes to bus events, and then builds the side menu. Tab clicks and bus event 4 both end in
 * onCheckedChanged, which calls showFragment. The subscription and view bindings are released in
 * onDestroy. A first back press opens a two-second window, and a second press inside it sends the
 * task to the background.
 */
package com.welbeno.book.module.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welbeno.book.R;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseActivity;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.bookshelf.ui.BookShelfFragment;
import com.welbeno.book.module.bookstore.ui.BookStoreFragment;
import com.welbeno.book.module.discovered.ui.DiscoveredFragment;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.main.login.LoginContract;
import com.welbeno.book.module.main.login.LoginPresenter;
import com.welbeno.book.module.userinfo.ui.BalanceActivity;
import com.welbeno.book.module.userinfo.ui.FavoritesActivity;
import com.welbeno.book.module.userinfo.ui.FeedBackActivity;
import com.welbeno.book.module.userinfo.ui.MyPurchaseActivity;
import com.welbeno.book.module.userinfo.ui.OpenTheMonthlyActivity;
import com.welbeno.book.module.userinfo.ui.PurchasesActivity;
import com.welbeno.book.module.userinfo.ui.ScanQRCodeActivity;
import com.welbeno.book.module.userinfo.ui.SettingActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.residemenu.ResideMenu;
import com.welbeno.book.support.widget.residemenu.ResideMenuItem;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, LoginContract.LoginView, ResideMenu.ResideMenuListener {

    /**
     * These six view fields are filled by ButterKnife.bind in onCreate, so they are null before
     * setContentView and again after unbind.
     */
    @BindView(R.id.ac_main_tab_shelf)
    RadioButton acMainTabShelf;
    @BindView(R.id.ac_main_tab_store)
    RadioButton acMainTabStore;
    @BindView(R.id.ac_main_tab_discovered)
    RadioButton acMainTabDiscovered;
    @BindView(R.id.ac_main_tab)
    RadioGroup acMainTab;
    @BindView(R.id.ac_main_content)
    FrameLayout acMainContent;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    /**
     * Returned by ButterKnife.bind; calling unbind in onDestroy sets the six bound view fields
     * back to null.
     */
    Unbinder unbinder;
    LoginPresenter mainPresenter;
    /**
     * Created in initFragments and ended in onDestroy, so bus events stop reaching this activity
     * once it is destroyed.
     */
    Subscription eventSubscription;

    BookShelfFragment shelfFragment;
    BookStoreFragment storeFragment;
    DiscoveredFragment discoveredFragment;
    /**
     * Holds shelf, store and discovered in that order; it is rebuilt on each initFragments call
     * and walked by showFragment to decide visibility.
     */
    List<Fragment> fragmentList;

    /**
     * Built in initResideMenu; the item fields are compared by reference in MenuItemClickListener
     * to tell the clicks apart.
     */
    private ResideMenu resideMenu;
    private ResideMenuItem balanceItem;
    private ResideMenuItem purchasesItem;
    private ResideMenuItem scanItem;
    private ResideMenuItem clearCacheItem;
    private ResideMenuItem monthlyItem;
    private ResideMenuItem feedbackItem;
    private ResideMenuItem settingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment manager restores the tabs in super.onCreate, so they are looked up after it.
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With no saved state the three fields stay null, so initFragments creates fresh
        // fragments; any tag not found also leaves its field null.
        if (savedInstanceState != null) {
            shelfFragment = (BookShelfFragment) fragmentManager.findFragmentByTag("shelf");
            storeFragment = (BookStoreFragment) fragmentManager.findFragmentByTag("store");
            discoveredFragment = (DiscoveredFragment) fragmentManager.findFragmentByTag("discovered");
        }

        // The layout must be set before bind, because bind looks every field up by id inside it.
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);

        // The presenter is attached to this view before autoLogin makes its login call.
        mainPresenter = new LoginPresenter();
        mainPresenter.attachView(this);

        autoLogin();
        initFragments();
        initResideMenu();
    }

    /**
     * Phone wins over email. With phone, email and password all stored, the phone is sent; with
     * only email and password, the email is sent. With no password, or neither phone nor email, no
     * login is tried.
     */
    private void autoLogin() {
        String str_phone = UserManager.getPhone();
        String str_email = UserManager.getEmail();
        String str_pwd = UserManager.getPassword();
        if (!TextUtils.isEmpty(str_phone) && !TextUtils.isEmpty(str_pwd)) {
            mainPresenter.login(str_phone, str_pwd);
        } else if (!TextUtils.isEmpty(str_email) && !TextUtils.isEmpty(str_pwd)) {
            mainPresenter.login(str_email, str_pwd);
        }
    }

    private void initFragments() {

        fragmentList = new ArrayList<Fragment>();
        // After a recreation the fragments found in onCreate are kept, not added a second time.
        boolean restored = shelfFragment != null && storeFragment != null && discoveredFragment != null;
        if (!restored) {
            shelfFragment = new BookShelfFragment();
            storeFragment = new BookStoreFragment();
            discoveredFragment = new DiscoveredFragment();
        }

        fragmentList.add(shelfFragment);
        fragmentList.add(storeFragment);
        fragmentList.add(discoveredFragment);


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only new fragments are added; restored ones are already in the container with the hidden
        // state the fragment manager saved for them.
        if (!restored) fragmentTransaction
                .add(R.id.ac_main_content, shelfFragment, "shelf")
                .add(R.id.ac_main_content, storeFragment, "store")
                .add(R.id.ac_main_content, discoveredFragment, "discovered");
        // All three start hidden, so nothing shows until a tab is checked at the end of this
        // method.
        if (!restored) fragmentTransaction
                .hide(shelfFragment)
                .hide(storeFragment)
                .hide(discoveredFragment);
        fragmentTransaction.commit();

        // The listener is set before the store tab is checked below, so that check reaches
        // onCheckedChanged.
        acMainTab.setOnCheckedChangeListener(this);

        // Bus events drive the main screen: 1 shows the tab bar, 2 hides it, 3 opens the side
        // menu, 4 selects the store tab. Any other code is ignored.
        eventSubscription = RxBus.getInstance().toObservable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            // With an empty onError, an error ends the stream under RxJava rules and no later
            // events arrive.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Event event) {
                handleEvent(event);
            }

            // Event 4 goes through the radio button, so the store tab becomes checked and
            // onCheckedChanged shows the store fragment. Event 3 opens side 0, which is the side
            // all menu items are added to.
            public void handleEvent(Event event) {
                Log.e("onNext", event.getEventCode() + "");
                switch (event.getEventCode()) {
                    case 1:
                        acMainTab.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        acMainTab.setVisibility(View.GONE);
                        break;
                    case 3:
                        resideMenu.openMenu(0);
                        break;
                    case 4:
                        acMainTabStore.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });


        // Checking the store tab fires onCheckedChanged, which makes the store fragment the
        // visible one both on a fresh start and after a restore.
        acMainTabStore.setChecked(true);
    }

    /**
     * Commits one show or hide transaction per list entry, matching by reference. For the store
     * fragment, shelf is hidden, store is shown and discovered is hidden. A fragment not in the
     * list leaves every entry hidden.
     */
    private void showFragment(Fragment fragment) {
        for (Fragment fm : fragmentList) {
            if (fragment == fm) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(fm);
                fragmentTransaction.commit();
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(fm);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button id maps to its fragment. Other ids, such as -1 when the group is cleared,
        // change nothing.
        switch (checkedId) {
            case R.id.ac_main_tab_shelf:
                showFragment(shelfFragment);
                break;
            case R.id.ac_main_tab_store:
                showFragment(storeFragment);
                break;
            case R.id.ac_main_tab_discovered:
                showFragment(discoveredFragment);
                break;
            default:
                break;
        }
    }

    private void initResideMenu() {
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.mipmap.reside_bg);
        resideMenu.setMenuListener(this);

        resideMenu.setScaleValue(0.6f);

        // turn off swiping for direction 1
        resideMenu.setDirectionDisable(1);

        // create menu items;
        balanceItem = new ResideMenuItem(this, R.mipmap.chevron_white, "我的余额");
        purchasesItem = new ResideMenuItem(this, R.mipmap.chevron_white, "消费记录");
        scanItem = new ResideMenuItem(this, R.mipmap.chevron_white, "扫一扫");
        clearCacheItem = new ResideMenuItem(this, R.mipmap.chevron_white, "清除缓存");
        monthlyItem = new ResideMenuItem(this, R.mipmap.chevron_white, "开通包月");
        feedbackItem = new ResideMenuItem(this, R.mipmap.chevron_white, "意见反馈");
        settingItem = new ResideMenuItem(this, R.mipmap.chevron_white, "设置");

        // All seven items go on side 0, the same side that bus event 3 opens.
        resideMenu.addMenuItem(balanceItem, 0);
        resideMenu.addMenuItem(purchasesItem, 0);
        resideMenu.addMenuItem(scanItem, 0);
        resideMenu.addMenuItem(clearCacheItem, 0);
        resideMenu.addMenuItem(monthlyItem, 0);
        resideMenu.addMenuItem(feedbackItem, 0);
        resideMenu.addMenuItem(settingItem, 0);

        resideMenu.setOnClickViewListener(this);

        // A single listener instance serves all seven items and tells them apart by the clicked
        // view.
        MenuItemClickListener resideItemListener = new MenuItemClickListener();
        balanceItem.setOnClickListener(resideItemListener);
        purchasesItem.setOnClickListener(resideItemListener);
        scanItem.setOnClickListener(resideItemListener);
        clearCacheItem.setOnClickListener(resideItemListener);
        monthlyItem.setOnClickListener(resideItemListener);
        feedbackItem.setOnClickListener(resideItemListener);
        settingItem.setOnClickListener(resideItemListener);
    }


    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMenuOpened() {

    }

    @Override
    public void onMenuClosed() {

    }

    /**
     * Opens the favorites screen only when the session is logged in, and otherwise opens the login
     * screen. openMyPurchase and openSettings use the same gate with their own screens.
     */
    @Override
    public void openFavorites() {
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (isLogin) {
            Intent intent_favorites = new Intent(this, FavoritesActivity.class);
            startActivity(intent_favorites);
        } else {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
        }
    }

    @Override
    public void openMyPurchase() {
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (isLogin) {
            Intent intent_my_purchase = new Intent(this, MyPurchaseActivity.class);
            startActivity(intent_my_purchase);
        } else {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
        }
    }

    @Override
    public void openSettings() {
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (isLogin) {
            Intent intent_setting = new Intent(this, SettingActivity.class);
            startActivity(intent_setting);
        } else {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
        }
    }


    /**
     * An inner class, so it can read the item fields and start activities from MainActivity.this.
     * Scan and clear cache run without a login check. The other five open their screen only for a
     * logged-in session, and otherwise open the login screen.
     */
    class MenuItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == balanceItem) {
                Log.e("onClick", "我的余额");
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent_balance = new Intent(MainActivity.this, BalanceActivity.class);
                    startActivity(intent_balance);
                } else {
                    Intent intent_login = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent_login);
                }
            } else if (v == purchasesItem) {
                Log.e("onClick", "消费记录");
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent_favorites = new Intent(MainActivity.this, PurchasesActivity.class);
                    startActivity(intent_favorites);
                } else {
                    Intent intent_login = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent_login);
                }
            } else if (v == scanItem) {
                Log.e("onClick", "扫一扫");
                // Scanning opens without checking the session.
                Intent intent_qr = new Intent(MainActivity.this, ScanQRCodeActivity.class);
                startActivity(intent_qr);
            } else if (v == clearCacheItem) {
                Log.e("onClick", "清理缓存");
                // Clearing the cache needs no login, and the toast is shown right after the call
                // returns.
                KeyboardUtils.clearCache();
                Toast.makeText(MainActivity.this, "清理缓存成功!", Toast.LENGTH_SHORT).show();
            } else if (v == monthlyItem) {
                Log.e("onClick", "开通包月");
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent_month = new Intent(MainActivity.this, OpenTheMonthlyActivity.class);
                    startActivity(intent_month);
                } else {
                    Intent intent_login = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent_login);
                }
            } else if (v == feedbackItem) {
                Log.e("onClick", "意见反馈");
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent_feedback = new Intent(MainActivity.this, FeedBackActivity.class);
                    startActivity(intent_feedback);
                } else {
                    Intent intent_login = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent_login);
                }
            } else if (v == settingItem) {
                Log.e("onClick", "设置");
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent_setting = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent_setting);
                } else {
                    Intent intent_login = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent_login);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Unsubscribing stops bus handlers from touching views that unbind has just set to null.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI as well as to the base class.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Because the flag is static, it is shared by all instances and survives recreation of the
     * activity. It is volatile because the Timer thread writes it back to false.
     */
    private static volatile Boolean exitPressed = false;

    /**
     * Acts only on the back key, and returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    /**
     * A first press at time t sets the flag and shows a toast. A second press before t+2000 ms
     * calls moveTaskToBack, which sends the task to the background without finishing the activity.
     * After 2000 ms the timer clears the flag, so the next press starts the cycle over.
     */
    private void handleBackPress() {
        if (!exitPressed) {
            exitPressed = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // The reset runs on the Timer's own thread, not the main thread, and then ends that
            // thread.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPressed = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            moveTaskToBack(true);
        }
    }
}
