package com.pririnor.news.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pririnor.news.AppRun;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The income jobs, each run from the Mine tab of MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class IncomeJobsTest {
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

    /** MainActivity on the Mine tab, once it shows the user's gold. */
    static MainActivity mine(State.User user) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(3).performClick();
        AppRun.waitFor(() -> text(main, R.id.Gold).equals(Long.toString(user.gold)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** A tap, then the main looper run (butterknife lets one tap through per looper turn). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String shown(Activity activity) {
        return AppRun.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void myIncomeShowsTotalsDetailsAndTheBalanceChart() {
        MainActivity main = mine(user);
        main.findViewById(R.id.MyIncome).performClick();
        MyIncomeActivity income = AppRun.next(MyIncomeActivity.class);
        AppRun.waitFor(() -> shown(income).contains("Opening gold"));
        assertEquals("5000", text(income, R.id.Gold));
        assertEquals("20000", text(income, R.id.ActivityBalance));
        assertEquals("60000", text(income, R.id.ChangeBalance));
        income.findViewById(R.id.MonthRank).performClick();
        AppRun.waitFor(() -> shown(income).contains("Starting balance"));
        assertTrue(shown(income).contains("+60000"));

        main.findViewById(R.id.TotalLLayout).performClick();
        TotalBalanceActivity total = AppRun.next(TotalBalanceActivity.class);
        PieChart chart = total.findViewById(R.id.consume_pie_chart);
        assertEquals(75f, chart.getData().getDataSet().getEntryForIndex(0).getY(), 0.01f);
        assertEquals(25f, chart.getData().getDataSet().getEntryForIndex(1).getY(), 0.01f);
        assertEquals("60000", text(total, R.id.ChangeBalanceTV));
        assertEquals("20000", text(total, R.id.ActivityBalanceTV));
    }

    @Test
    public void incomeRankingListsUsersByGoldThenByBalance() {
        State.User rich;
        synchronized (server.state()) {
            rich = server.state().newUser("089900001111", State.md5("x"));
            server.state().addGold(rich, 9000, "Opening gold", "");
        }
        MainActivity main = mine(user);
        main.findViewById(R.id.MyIncome).performClick();
        MyIncomeActivity income = AppRun.next(MyIncomeActivity.class);
        income.findViewById(R.id.RightContent).performClick();
        IncomeRankingActivity ranking = AppRun.next(IncomeRankingActivity.class);
        AppRun.waitFor(() -> shown(ranking).contains("9000"));
        String week = shown(ranking);
        assertTrue(week, week.indexOf("0899****111") < week.indexOf("0812****890"));
        ranking.findViewById(R.id.MonthRank).performClick();
        AppRun.waitFor(() -> shown(ranking).contains("80000"));
        String month = shown(ranking);
        assertTrue(month, month.indexOf("0812****890") < month.indexOf("0899****111"));
    }

    @Test
    public void exchangingGoldMovesItToTheBalanceAndThenShowsTheAd() {
        MainActivity main = mine(user);
        main.findViewById(R.id.ExchangeGold).performClick();
        ExchangeGoldActivity exchange = AppRun.next(ExchangeGoldActivity.class);
        AppRun.waitFor(() -> text(exchange, R.id.Gold).equals("5000") && text(exchange, R.id.GoldNum).equals("100"));
        assertTrue(exchange.mInterstitialAd.isLoaded());
        exchange.findViewById(R.id.Exchange).performClick();
        AppRun.waitFor(() -> text(exchange, R.id.Gold).equals("4900"));
        assertEquals("21000", text(exchange, R.id.Balance));
        synchronized (server.state()) {
            assertEquals(4900, user.gold);
            assertEquals(0, new BigDecimal("21000").compareTo(user.activity_balance));
        }
        Intent share = shadowOf(exchange).getNextStartedActivityForResult().intent;
        ExchangeShareActivity shareScreen = Robolectric.buildActivity(ExchangeShareActivity.class, share).setup().get();
        assertTrue(shown(shareScreen), shown(shareScreen).contains("Rp 1000.00"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shareScreen.findViewById(R.id.WhatsApp).performClick();
        AppRun.waitFor(() -> shadowOf(shareScreen).peekNextStartedActivity() != null);
        Intent sent = shadowOf(shareScreen).getNextStartedActivity();
        assertTrue(sent.toString(), sent.getDataString().contains("id=com.whatsapp"));

        // Back from the share screen, the interstitial the server allows is shown (used up).
        shadowOf(exchange).receiveResult(share, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> !exchange.mInterstitialAd.isLoaded());
    }

    @Test
    public void withdrawingCashFreezesTheAmountAndListsIt() {
        MainActivity main = mine(user);
        main.findViewById(R.id.ExchangeCash).performClick();
        ExchangeCash2Activity cash = AppRun.next(ExchangeCash2Activity.class);
        AppRun.waitFor(() -> text(cash, R.id.One).equals("Rp 10.000"));
        tap(cash, R.id.RightContent);
        assertEquals(server.getBaseUrl() + "/api/withdrawal/rule", shadowOf(cash).getNextStartedActivity().getStringExtra("Url"));
        cash.findViewById(R.id.One).performClick();
        AppRun.waitFor(() -> ((TextView) cash.findViewById(R.id.One)).getCurrentTextColor() == cash.getResources().getColor(R.color.white));
        ((TextView) cash.findViewById(R.id.BankNo)).setText("1234567890");
        ((TextView) cash.findViewById(R.id.Name)).setText("Budi");
        ((TextView) cash.findViewById(R.id.Phone)).setText("081234567890");
        cash.findViewById(R.id.ExchangeCashBtn).performClick();
        AppRun.waitFor(() -> shadowOf(cash).peekNextStartedActivity() != null);
        assertEquals(cash.getString(R.string.exchange_cash_success), AppRun.toast());
        // The first tab draws on the activity balance.
        synchronized (server.state()) {
            assertEquals(0, new BigDecimal("10000").compareTo(user.activity_balance));
            assertEquals(0, new BigDecimal("10000").compareTo(user.frozen_balance));
            assertEquals(1, server.state().redeems.size());
        }
        ExchangeCashRecordActivity record = AppRun.next(ExchangeCashRecordActivity.class);
        AppRun.waitFor(() -> shown(record).contains("1234567890"));
        assertTrue(shown(record), shown(record).contains("Budi") && shown(record).contains("Cash from activity balance"));
    }

    @Test
    public void withdrawingWithTheSmsCodeRedeemsTheChosenAmount() {
        // Nothing in the app starts this older withdrawal screen; it is opened as its callers would.
        ExchangeCashActivity cash = Robolectric.buildActivity(ExchangeCashActivity.class).setup().get();
        AppRun.waitFor(() -> text(cash, R.id.Balance).equals("60000"));
        cash.findViewById(R.id.Two).performClick();
        ((TextView) cash.findViewById(R.id.BankNo)).setText("1234567890");
        ((TextView) cash.findViewById(R.id.BankName)).setText("BCA");
        ((TextView) cash.findViewById(R.id.Name)).setText("Budi");
        ((TextView) cash.findViewById(R.id.Phone)).setText("081299990000");
        cash.findViewById(R.id.GetCode).performClick();
        AppRun.waitFor(() -> AppRun.toast().contains("081299990000"));
        String code;
        synchronized (server.state()) {
            code = server.state().sms_codes.get("081299990000");
        }
        ((TextView) cash.findViewById(R.id.Code)).setText(code);
        cash.findViewById(R.id.ExchangeCash).performClick();
        AppRun.waitFor(cash::isFinishing);
        assertEquals(cash.getString(R.string.exchange_cash_success), AppRun.toast());
        synchronized (server.state()) {
            assertEquals(0, new BigDecimal("40000").compareTo(user.change_balance));
            assertEquals("20000", server.state().redeems.get(0).amount);
            assertEquals("BCA", server.state().redeems.get(0).bank);
        }
    }

    @Test
    public void phoneCreditIsToppedUpOnThePageAndListedInTheHistory() throws Exception {
        MainActivity main = mine(user);
        main.findViewById(R.id.AddValue).performClick();
        AddValueActivity addValue = AppRun.next(AddValueActivity.class);
        String page = shadowOf((android.webkit.WebView) addValue.findViewById(R.id.AddValue)).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "/web/recharge", page);
        // The page reloads with the token the app's bridge hands it and the person sends its form.
        String token = new String(android.util.Base64.decode(
                new com.pririnor.news.Controller.JsInterface(addValue).getAppToken(), android.util.Base64.DEFAULT));
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("token", token);
        form.put("type", "3");
        form.put("mobile", "081234567890");
        form.put("amount", "10000");
        assertTrue(IncomeRulesTest.post(page, form).contains("Rp 50000"));

        main.findViewById(R.id.ExchangeCash).performClick();
        ExchangeCash2Activity cash = AppRun.next(ExchangeCash2Activity.class);
        AppRun.waitFor(() -> text(cash, R.id.One).equals("Rp 10.000"));
        cash.findViewById(R.id.CashRecord).performClick();
        ExchangeCashRecordActivity record = AppRun.next(ExchangeCashRecordActivity.class);
        AppRun.waitFor(() -> shown(record).contains("Phone credit"));
        assertTrue(shown(record), shown(record).contains("10000"));
    }

    @Test
    public void invitedFriendsAppearAfterJoiningWithTheCode() throws Exception {
        MainActivity main = mine(user);
        main.findViewById(R.id.TotalLLayout).performClick();
        TotalBalanceActivity total = AppRun.next(TotalBalanceActivity.class);
        total.findViewById(R.id.ChangeBalanceIcon).performClick();
        ExchangeCash2Activity cash = AppRun.next(ExchangeCash2Activity.class);
        AppRun.waitFor(() -> text(cash, R.id.Two).equals("Rp 50.000"));
        assertEquals("60000", text(cash, R.id.ChangeBalance));
        // An amount above the smallest needs an invited friend first: the dialog offers the invitation.
        cash.findViewById(R.id.Two).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleText(dialog.getWindow().getDecorView()).contains("+62 21 5550 1234"));
        dialog.findViewById(R.id.Invite).performClick();
        InviteFriendsActivity invite = AppRun.next(InviteFriendsActivity.class);
        AppRun.waitFor(() -> text(invite, R.id.FriendsNumber).equals("0"));
        assertEquals(server.getBaseUrl() + "/web/invite",
                shadowOf((android.webkit.WebView) invite.findViewById(R.id.InviteWeb)).getLastLoadedUrl());
        invite.findViewById(R.id.WhatsApp).performClick();
        AppRun.waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        assertTrue(shadowOf(invite).getNextStartedActivity().getDataString().contains("id=com.whatsapp"));

        // The friend opens the invitation page and joins with the code it carries.
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("code", user.invite_code);
        form.put("mobile", "087712345678");
        form.put("password", "friend1");
        assertTrue(IncomeRulesTest.post(server.getBaseUrl() + "/web/register", form).contains("Welcome"));
        synchronized (server.state()) {
            assertEquals(5100, user.gold);
        }
        invite.findViewById(R.id.FriendsDetail).performClick();
        FriendsDetailActivity friends = AppRun.next(FriendsDetailActivity.class);
        AppRun.waitFor(() -> shown(friends).contains("0877****678"));
        assertEquals("1", text(friends, R.id.FriendsNumber));
        assertTrue(text(friends, R.id.Money).endsWith(" 100"));
    }
}
