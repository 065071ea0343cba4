/*
 * Tests the city picker: the full city list and its letter bar, search by name or pinyin, picking
 * from the list, from search results or from the located city, a refused pick when logged out, and
 * leaving without a result. assertPicked checks a pick in three places: the toast and result code,
 * the locally stored address, and the address the server returns on a fresh login. The located
 * city comes from AMapLocationClient.setLocation, a static value that one test sets and the @After
 * hook clears so it cannot carry into another test.
 */
package com.welbeno.book.module.citypicker;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.amap.api.location.AMapLocationClient;
import com.welbeno.book.R;
import com.welbeno.book.Ui;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @After
    public void noPlace() {
        // Clears the location after every test, so each test starts with the located row showing
        // the failure text unless it sets a place itself.
        AMapLocationClient.setLocation(null, null);
    }

    private static CityPickerActivity open() {
        // setup runs the activity through create, start, resume and visible; draining the looper
        // afterwards lets the lists fill before the caller queries them.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return picker;
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** The visible row view of the city list that shows the text. */
    private static TextView row(ListView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches only views that are attached, so only rows currently on
        // screen are found; the match is case-insensitive and may be part of a longer text.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no row " + text, found.isEmpty());
        // Takes the first match and assumes it is a TextView.
        return (TextView) found.get(0);
    }

    private static void assertPicked(CityPickerActivity picker, String city, String phone) {
        Ui.awaitToast("修改地区成功!");
        assertTrue(picker.isFinishing());
        // The picker returns 200 on success, not RESULT_OK, and the back test expects
        // RESULT_CANCELED instead.
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals(city, UserManager.getUserAddress());
        // Logs in again with the phone and "secret1", so the user passed in must have been created
        // with that password; the server must hand back the picked city as the address.
        assertEquals(city, ApiClient.comicApi.login(phone, "secret1", null).toBlocking().first().getData().getData().getUser_address());
    }

    @Test
    public void opensWithEveryCityAndTheLetterBarJumps() {
        Ui.reset();
        CityPickerActivity picker = open();
        ListView cities = list(picker, R.id.listview_all_city);
        // The adapter holds 92 entries with the shipped city data.
        assertEquals(92, cities.getAdapter().getCount());
        assertEquals("定位失败，点击重试", Ui.text(cities, R.id.tv_located_city));
        row(cities, "上海");

        View bar = picker.findViewById(R.id.side_letter_bar);
        // The bar is split into 28 equal slots and y is the middle of slot 24 (counted from 0);
        // with a height of 560, y = 560 × 24.5 / 28 = 490.
        float y = bar.getHeight() * (24 + 0.5f) / 28;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // The overlay letter is set while the touch is handled, before the looper runs; the list
        // jump is only checked after idling.
        assertEquals("W", ((TextView) picker.findViewById(R.id.tv_letter_overlay)).getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals("潍坊", ((com.welbeno.book.module.citypicker.model.City) cities.getAdapter()
                .getItem(cities.getFirstVisiblePosition())).getName());
    }

    @Test
    public void searchFindsByNameOrPinyin() {
        Ui.reset();
        CityPickerActivity picker = open();
        ListView results = list(picker, R.id.listview_search_result);
        // "wu" matches 4 cities by pinyin, the single character matches more than 5 by name, and
        // "xyz" matches none, which shows the empty view.
        Ui.type(picker, R.id.et_search, "wu");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(4, results.getAdapter().getCount());
        Ui.type(picker, R.id.et_search, "州");
        assertTrue(results.getAdapter().getCount() > 5);
        Ui.type(picker, R.id.et_search, "xyz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
        // Clearing empties the box, hides both clear controls and hides the results and the empty
        // view again.
        Ui.tapWord(picker, "清除");
        assertEquals("", Ui.text(picker.getWindow().getDecorView(), R.id.et_search));
        assertFalse(picker.findViewById(R.id.tv_search_clear).isShown() || picker.findViewById(R.id.iv_search_clear).isShown());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void pickingFromTheListOrASearchSavesTheAddress() {
        // newUser returns the phone that assertPicked logs in with.
        String phone = Ui.newUser();
        CityPickerActivity picker = open();
        row(list(picker, R.id.listview_all_city), "安庆").performClick();
        assertPicked(picker, "安庆", phone);

        CityPickerActivity again = open();
        Ui.type(again, R.id.et_search, "xiamen");
        ListView results = list(again, R.id.listview_search_result);
        // Reset so the awaited success toast comes from this pick and not from the first one.
        ShadowToast.reset();
        // Builds the view for result 0 and clicks it as the list would, picking the first search
        // result.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertPicked(again, "厦门", phone);
    }

    /** Text is measured with real fonts here, so a squeezed name would wrap or leave the row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSixthHotCityShowsWholeAndIsPicked() {
        // Real fonts are used here, so a name too wide for its cell would wrap or spill past its
        // parent.
        String phone = Ui.newUser();
        CityPickerActivity picker = open();
        TextView chengdu = row(list(picker, R.id.listview_all_city), "成都");
        // One line and a right edge inside the parent width together mean the name fits in its
        // cell.
        assertEquals(1, chengdu.getLineCount());
        assertTrue(chengdu.getRight() <= ((View) chengdu.getParent()).getWidth());
        chengdu.performClick();
        assertPicked(picker, "成都", phone);
    }

    @Test
    public void aRefusedPickShowsTheServerMessage() {
        Ui.reset();
        CityPickerActivity picker = open();
        // With no user the server refuses the change; its message shows as a toast and the screen
        // stays open.
        row(list(picker, R.id.listview_all_city), "北京").performClick();
        Ui.awaitToast("请先登录");
        assertFalse(picker.isFinishing());
    }

    @Test
    public void theLocatedCityCanBePickedAfterARetry() {
        String phone = Ui.newUser();
        CityPickerActivity picker = open();
        ListView cities = list(picker, R.id.listview_all_city);
        // The place must be set before the retry tap, which reads the location again and replaces
        // the failure text with the city.
        AMapLocationClient.setLocation("杭州市", "西湖区");
        row(cities, "定位失败，点击重试").performClick();
        ShadowLooper.idleMainLooper();
        row(cities, "杭州");
        ((TextView) cities.findViewById(R.id.tv_located_city)).performClick();
        // The stored address is the short city name expected here, without the suffix that was
        // passed to setLocation.
        assertPicked(picker, "杭州", phone);
    }

    @Test
    public void backClosesWithoutAResult() {
        Ui.reset();
        CityPickerActivity picker = open();
        // Going back sets no result, so the code is RESULT_CANCELED (0).
        Ui.tapWord(picker, "返回");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
