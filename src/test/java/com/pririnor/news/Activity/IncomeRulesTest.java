package com.pririnor.news.Activity;

import static com.pririnor.news.Activity.IncomeJobsTest.mine;
import static com.pririnor.news.Activity.IncomeJobsTest.shown;
import static com.pririnor.news.Activity.IncomeJobsTest.tap;
import static com.pririnor.news.Activity.IncomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.math.BigDecimal;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules, branches and error paths the income jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class IncomeRulesTest {
    private Server server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        AppRun.login();
        user = server.state().userByMobile("081234567890");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void incomeDetailsComeNewestFirstAndTheNextPageIsAppended() {
        synchronized (server.state()) {
            for (int i = 1; i <= 12; i++) {
                server.state().addGold(user, i, "Reading award", "Article " + i);
            }
        }
        MainActivity main = mine(user);
        tap(main, R.id.GoldLLayout);
        MyIncomeActivity income = AppRun.next(MyIncomeActivity.class);
        // Ten a page: the list reaching its end asks for page 2, which is added below page 1.
        AppRun.waitFor(() -> income.goldAdapter.getItemCount() == 10);
        // The newest entry comes first.
        String rows = shown(income);
        assertTrue(rows, rows.contains("Article 12"));
        income.recyclerView.scrollBy(0, 100000);
        AppRun.waitFor(() -> income.goldAdapter.getItemCount() == 13);
        assertEquals(2, income.goldPage);
        // Pulling to refresh starts again from page 1.
        income.swipeRefreshLayout.setRefreshing(true);
        new IncomeRefreshListener(income).onRefresh();
        assertEquals(1, income.goldPage);
        AppRun.waitFor(() -> !income.swipeRefreshLayout.isRefreshing());
        assertTrue(income.goldAdapter.getItemCount() >= 10);
    }

    @Test
    public void exchangeGoldRefusesWhatTheUserLacksAndWorksBothWays() {
        MainActivity main = mine(user);
        tap(main, R.id.ExchangeGold);
        ExchangeGoldActivity exchange = AppRun.next(ExchangeGoldActivity.class);
        AppRun.waitFor(() -> text(exchange, R.id.GoldNum).equals("100"));
        TextView goldNum = exchange.findViewById(R.id.GoldNum);

        // An empty amount is caught before any request.
        goldNum.setText("");
        tap(exchange, R.id.Exchange);
        assertEquals(exchange.getString(R.string.exchange_gold_tip12), AppRun.toast());
        goldNum.setText(".");
        tap(exchange, R.id.Exchange);
        assertEquals(exchange.getString(R.string.exchange_gold_tip11), AppRun.toast());

        // An amount below the minimum disables the button until the amount is corrected.
        goldNum.setText("0.005");
        assertFalse(exchange.findViewById(R.id.Exchange).isEnabled());
        goldNum.setText("6000");
        assertTrue(exchange.findViewById(R.id.Exchange).isEnabled());

        // More gold than the user has: the server refuses and the button can be used again.
        tap(exchange, R.id.Exchange);
        AppRun.waitFor(() -> AppRun.toast().startsWith("Not enough gold"));
        assertTrue(exchange.findViewById(R.id.Exchange).isEnabled());
        synchronized (server.state()) {
            assertEquals(5000, user.gold);
        }

        // The other way: activity balance back to gold at the rate, then the share screen.
        tap(exchange, R.id.ExchangeRight);
        assertEquals("100", goldNum.getText().toString());
        // 100 Rp at 10 Rp a gold
        assertEquals("10.00", text(exchange, R.id.Rate));
        tap(exchange, R.id.Exchange);
        AppRun.waitFor(() -> text(exchange, R.id.Gold).equals("5010"));
        assertEquals("19900", text(exchange, R.id.Balance));
        assertEquals(2, shadowOf(exchange).getNextStartedActivityForResult().requestCode);
        synchronized (server.state()) {
            assertEquals(0, new BigDecimal("19900").compareTo(user.activity_balance));
        }
    }

    @Test
    public void withdrawalRefusesAWrongCodeAndAnAmountPastTheBalance() {
        ExchangeCashActivity cash = Robolectric.buildActivity(ExchangeCashActivity.class).setup().get();
        AppRun.waitFor(() -> text(cash, R.id.Balance).equals("60000"));
        tap(cash, R.id.One);
        ((TextView) cash.findViewById(R.id.BankNo)).setText("1234567890");
        ((TextView) cash.findViewById(R.id.BankName)).setText("BCA");
        ((TextView) cash.findViewById(R.id.Name)).setText("Budi");
        ((TextView) cash.findViewById(R.id.Phone)).setText("081299990000");

        // No code typed: asked for before anything is sent.
        tap(cash, R.id.ExchangeCash);
        assertEquals(cash.getString(R.string.no_identify_code), AppRun.toast());

        tap(cash, R.id.GetCode);
        AppRun.waitFor(() -> AppRun.toast().contains("081299990000"));
        String code;
        synchronized (server.state()) {
            code = server.state().sms_codes.get("081299990000");
        }
        ((TextView) cash.findViewById(R.id.Code)).setText(code + "9");
        tap(cash, R.id.ExchangeCash);
        AppRun.waitFor(() -> AppRun.toast().equals("Wrong verification code"));
        assertFalse(cash.isFinishing());

        // An amount past the balance shown is refused on the screen.
        ((TextView) cash.findViewById(R.id.Code)).setText(code);
        tap(cash, R.id.Thousand);
        tap(cash, R.id.ExchangeCash);
        assertTrue(AppRun.toast(), AppRun.toast().startsWith(cash.getString(R.string.no_balance)));
        synchronized (server.state()) {
            assertEquals(0, new BigDecimal("60000").compareTo(user.change_balance));
            assertTrue(server.state().redeems.isEmpty());
        }
    }

    @Test
    public void cashTabChecksEachAmountWithTheServer() {
        synchronized (server.state()) {
            server.state().addBalance(user, "activitybalance", new BigDecimal("-15000"), "Test", "");
        }
        MainActivity main = mine(user);
        tap(main, R.id.ExchangeCash);
        ExchangeCash2Activity cash = AppRun.next(ExchangeCash2Activity.class);
        AppRun.waitFor(() -> text(cash, R.id.One).equals("Rp 10.000"));
        TextView one = cash.findViewById(R.id.One);
        int white = cash.getResources().getColor(R.color.white);

        // Rp 5000 of activity balance left: Rp 10.000 is refused and stays unchosen.
        one.performClick();
        AppRun.waitFor(() -> AppRun.toast().startsWith("Not enough balance"));
        assertTrue(one.getCurrentTextColor() != white);

        // With the balance back, a redeem goes through; afterwards the amounts can still be chosen.
        synchronized (server.state()) {
            server.state().addBalance(user, "activitybalance", new BigDecimal("15000"), "Test", "");
        }
        redeemTheFirstAmountTwice(cash, R.id.ActivityBalance);
        one.performClick();
        AppRun.waitFor(() -> server.state().redeems.size() == 1 && one.getCurrentTextColor() == white);
        assertTrue(((TextView) cash.findViewById(R.id.Two)).getCurrentTextColor() != white);

        // The change balance tab alike.
        ExchangeCash2Activity change = Robolectric.buildActivity(ExchangeCash2Activity.class,
                new Intent(cash, ExchangeCash2Activity.class).putExtra("Index", 1)).setup().get();
        AppRun.waitFor(() -> text(change, R.id.One).equals("Rp 10.000"));
        redeemTheFirstAmountTwice(change, R.id.ChangeBalance);
        assertEquals(2, server.state().redeems.size());
    }

    /**
     * Redeems the first amount on the tab shown; the balance reload after it shows no amount chosen,
     * and a second submit sends none.
     */
    private static void redeemTheFirstAmountTwice(ExchangeCash2Activity cash, int balance) {
        TextView one = cash.findViewById(R.id.One);
        String before = text(cash, balance);
        one.performClick();
        AppRun.waitFor(() -> one.getCurrentTextColor() == cash.getResources().getColor(R.color.white));
        ((TextView) cash.findViewById(R.id.BankNo)).setText("1234567890");
        ((TextView) cash.findViewById(R.id.Name)).setText("Budi");
        ((TextView) cash.findViewById(R.id.Phone)).setText("081234567890");
        tap(cash, R.id.ExchangeCashBtn);
        AppRun.waitFor(() -> !text(cash, balance).equals(before));
        tap(cash, R.id.ExchangeCashBtn);
        assertEquals(cash.getString(R.string.no_amount), AppRun.toast());
    }

    /** Receives one reply of AccessRequest. */
    public static class Replies {
        final BlockingQueue<Object> queue = new ArrayBlockingQueue<>(1);

        @Subscribe
        public void onEvent(CommonResponse<Response> response) throws Exception {
            queue.add(response.getResponse().body().string());
        }

        @Subscribe
        public void onEvent(CommonError<Exception> error) {
            queue.add(error.getE());
        }
    }

    /** Posts a form the way a page in the app's web views does, and returns the reply body. */
    static String post(String url, Map<String, String> form) throws Exception {
        Replies subscriber = new Replies();
        BlockingQueue<Object> replies = subscriber.queue;
        EventBus bus = new EventBus();
        bus.register(subscriber);
        AccessRequest.doPost(RuntimeEnvironment.getApplication(), url, form, form.getOrDefault("token", ""), 0, bus);
        Object reply = replies.poll(10, TimeUnit.SECONDS);
        if (!(reply instanceof String)) {
            throw new AssertionError("no reply: " + reply);
        }
        return (String) reply;
    }
}
