/*
 * Robolectric tests that drive the balance, pay, monthly-plan, recharge-record and purchases
 * screens against a test server. Each test starts with a fresh user from Ui.newUser. WeChat
 * payment is simulated in two steps: the static WXAPIFactory flag and request list stand in for
 * WeChat, and TestServer.markPaid stands in for its payment notice. That flag is shared by all
 * tests, so it is reset after each one. Balances are checked on the server through a fresh API
 * login rather than through the app's cached values.
 */
package com.welbeno.book.module.userinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welbeno.book.R;
import com.welbeno.book.TestServer;
import com.welbeno.book.Ui;
import com.welbeno.book.app.AppContext;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.module.userinfo.ui.BalanceActivity;
import com.welbeno.book.module.userinfo.ui.OpenTheMonthlyActivity;
import com.welbeno.book.module.userinfo.ui.PayActivity;
import com.welbeno.book.module.userinfo.ui.PayTheMonthlyActivity;
import com.welbeno.book.module.userinfo.ui.PurchasesActivity;
import com.welbeno.book.module.userinfo.ui.RechargeRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    /**
     * JUnit does not fix the order of tests, so the flag is cleared after each one. Otherwise a
     * test that expects the WeChat call to fail could run after one that turned payment on.
     */
    @After
    public void unpaid() {
        WXAPIFactory.setPayable(false);
    }

    /**
     * Logs in again with the password "secret1" and reads the balance from the login reply. This
     * checks the server's figure, not the points held in UserManager.
     */
    private static int serverPoints(String phone) {
        return ApiClient.comicApi.login(phone, "secret1", null).toBlocking().first().getData().getAccesspointInfo().getAccesspoint();
    }

    /** Pays through the pay screen, as WeChat and its payment notice would in a test. */
    private static String payWithWeChat(String num, String type) {
        // The flag is turned on before the screen starts. The current request count is saved so
        // the wait below can tell when this tap has sent a new request.
        WXAPIFactory.setPayable(true);
        int before = WXAPIFactory.sentRequests.size();
        PayActivity pay = Ui.start(PayActivity.class, new Intent().putExtra("PAY_NUM", num).putExtra("PAY_TYPE", type));
        Ui.click(pay, R.id.ac_pay_way_wechat);
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WXAPIFactory.sentRequests.size() > before;
            }
        });
        // This must run after the wait, because AppContext.outTradeNo names this order only once
        // the new request has gone out. If markPaid returns false, the order was missing or not
        // unpaid, and the test fails here.
        assertTrue(TestServer.get().markPaid(AppContext.outTradeNo));
        return AppContext.outTradeNo;
    }

    @Test
    public void balanceShowsPointsAndStartsARecharge() {
        Ui.newUser();
        // Only the local value is set, so the label is shown to come from UserManager and not from
        // the server.
        UserManager.setAccessPoint(35);
        BalanceActivity balance = Ui.start(BalanceActivity.class);
        assertEquals("35", Ui.text(balance.getWindow().getDecorView(), R.id.ac_balace_point));
        // With no amount typed, tapping next only shows a toast and opens no screen.
        Ui.click(balance, R.id.ac_balace_btn_next);
        assertEquals("请输入充值金额！", Ui.toast());
        Ui.type(balance, R.id.ac_balace_et_pay, "20");
        Ui.click(balance, R.id.ac_balace_btn_next);
        Intent pay = Ui.next(balance, PayActivity.class);
        assertEquals("20", pay.getStringExtra("PAY_NUM"));
        // Type "1" is a recharge. The monthly test below uses "2" for months and "3" for years.
        assertEquals("1", pay.getStringExtra("PAY_TYPE"));
        Ui.click(balance, R.id.ac_balace_recharge_record);
        Ui.next(balance, RechargeRecordActivity.class);
        Ui.tapWord(balance, "返回");
        assertTrue(balance.isFinishing());
    }

    @Test
    public void weChatOrdersStayUnpaidAndOtherWaysAreRefused() {
        String phone = Ui.newUser();
        // The order count is saved first to show that one order is created even though the WeChat
        // call fails.
        int orders = TestServer.get().orderNumbers().size();
        PayActivity pay = Ui.start(PayActivity.class, new Intent().putExtra("PAY_NUM", "20").putExtra("PAY_TYPE", "1"));
        Ui.click(pay, R.id.ac_pay_way_wechat);
        Ui.awaitToast("调起微信支付失败!");
        assertEquals(orders + 1, TestServer.get().orderNumbers().size());
        // The order is never paid, so the server balance stays at 0.
        assertEquals(0, serverPoints(phone));
        Ui.click(pay, R.id.ac_pay_way_alipay);
        assertEquals("抱歉，暂不支持此支付方式。", Ui.toast());
        Ui.click(pay, R.id.ac_pay_way_unionpay);
        assertEquals("抱歉，暂不支持此支付方式。", Ui.toast());
        Ui.tapWord(pay, "返回");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aPaidRechargeCreditsPointsAndIsRecorded() {
        String phone = Ui.newUser();
        payWithWeChat("20", "1");
        // The test fixes the rate at 10 points per yuan: 20 yuan gives 200.
        assertEquals(200, serverPoints(phone));
        RechargeRecordActivity records = Ui.start(RechargeRecordActivity.class);
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.ac_recharge_record_rv);
        Ui.awaitRows(rows, 1);
        // The row count can be right before the row is laid out, so the test also waits for a
        // bound view holder before reading its text.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.findViewHolderForAdapterPosition(0) != null;
            }
        });
        assertEquals("200阅点", Ui.text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_recharge_record_point));
    }

    @Test
    public void monthlyShowsTheSubscriptionAndLeadsToPayment() {
        Ui.newUser();
        OpenTheMonthlyActivity none = Ui.start(OpenTheMonthlyActivity.class);
        // A new user has no plan, so the server's refusal shows as this toast and the screen shows
        // its no-plan layout.
        Ui.awaitToast("您还未开通包月");
        assertEquals(View.VISIBLE, none.findViewById(R.id.ac_open_the_monthly_no_month_layout).getVisibility());
        Ui.click(none, R.id.ac_open_the_monthly_pay);
        PayTheMonthlyActivity plans = Ui.start(PayTheMonthlyActivity.class, Ui.next(none, PayTheMonthlyActivity.class));
        Ui.click(plans, R.id.ac_pay_the_monthly_pay_month);
        assertEquals("2", Ui.next(plans, PayActivity.class).getStringExtra("PAY_TYPE"));
        Ui.click(plans, R.id.ac_pay_the_monthly_pay_year);
        Intent year = Ui.next(plans, PayActivity.class);
        assertEquals("3", year.getStringExtra("PAY_TYPE"));
        assertEquals("1", year.getStringExtra("PAY_NUM"));

        // Buys one month. Reopening the screen then waits for the opened layout, because the plan
        // loads after start.
        payWithWeChat("1", "2");
        final OpenTheMonthlyActivity opened = Ui.start(OpenTheMonthlyActivity.class);
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return opened.findViewById(R.id.ac_open_the_monthly_opened).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("续订", Ui.text(opened.getWindow().getDecorView(), R.id.ac_open_the_monthly_pay));
        assertTrue(Ui.text(opened.getWindow().getDecorView(), R.id.ac_open_the_monthly_opened_end_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void recordListsPageAndShowPurchasesMadeElsewhere() {
        Ui.newUser();
        // Eleven recharges with pages of 10 rows: the first page shows 10 rows, and scrolling to
        // the end loads a second page holding the eleventh.
        for (int i = 0; i < 11; i++) {
            payWithWeChat("1", "1");
        }
        RechargeRecordActivity recharges = Ui.start(RechargeRecordActivity.class);
        RecyclerView rows = (RecyclerView) recharges.findViewById(R.id.ac_recharge_record_rv);
        Ui.awaitRows(rows, 10);
        Ui.scrollToEnd(rows);
        Ui.awaitRows(rows, 11);
        // A later page that comes with no list adds nothing.
        recharges.showRecords(null);
        assertEquals(11, rows.getAdapter().getItemCount());

        // The book is bought through the API, not a screen, so the purchases list is shown to pick
        // up purchases made elsewhere. A ret of 1 means success.
        assertEquals(1, ApiClient.comicApi.buyBook(UserManager.getUserId(), "14").toBlocking().first().getRet());
        PurchasesActivity purchases = Ui.start(PurchasesActivity.class);
        RecyclerView bought = (RecyclerView) purchases.findViewById(R.id.ac_purchases_rv);
        Ui.awaitRows(bought, 1);
        Ui.clickInRow(bought, 0, 0);
        assertEquals("购买《鸡毛信》", Ui.text(bought.findViewHolderForAdapterPosition(0).itemView, R.id.item_purchases_book_name));
        // A first page that comes with no list shows the empty view.
        purchases.showPurchases(null);
        assertEquals(View.VISIBLE, purchases.findViewById(R.id.ac_purchases_no).getVisibility());
        Ui.tapWord(purchases, "返回");
        assertTrue(purchases.isFinishing());
    }
}
