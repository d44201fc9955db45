package com.pririnor.news.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.RadioButton;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.Gson;
import com.pririnor.news.Activity.AddValueActivity;
import com.pririnor.news.Activity.CustomFeedbackActivity;
import com.pririnor.news.Activity.ExchangeCash2Activity;
import com.pririnor.news.Activity.ExchangeGoldActivity;
import com.pririnor.news.Activity.IncomeRankingActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.LoginActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.MessageCenterActivity;
import com.pririnor.news.Activity.MyIncomeActivity;
import com.pririnor.news.Activity.PersonalInfoActivity;
import com.pririnor.news.Activity.RegisterActivity;
import com.pririnor.news.Activity.TotalBalanceActivity;
import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private Server server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        server.stop();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        AppRun.waitFor(() -> true);
        root.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private Login stored() {
        return new Gson().fromJson(new PrefStore(app, "LoginInfo").getContent(), Login.class);
    }

    private State.User userOf(String token) {
        synchronized (server.state()) {
            return server.state().userByToken(token);
        }
    }

    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.MainActivity_Llayouts);
        AppRun.waitFor(() -> true);
        tabs.getChildAt(3).performClick();
        AppRun.waitFor(() -> true);
        return main;
    }

    static View mineView(MainActivity main) {
        return mine(main).getView();
    }

    static Mine2Fragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Mine2Fragment) {
                return (Mine2Fragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void loginWithMobileAndPasswordOpensMainWithTheUsersData() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.Phone)).setText("081234567890");
        ((TextView) login.findViewById(R.id.Password)).setText("news1234");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        tap(root(login), R.id.Login);
        AppRun.waitFor(() -> login.isFinishing());
        assertEquals("Budi", userOf(stored().getToken()).nickname);

        MainActivity main = AppRun.next(MainActivity.class);
        ((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(3).performClick();
        AppRun.waitFor(() -> "5000".equals(text(mineView(main), R.id.Gold)));
        assertEquals("Budi", text(mineView(main), R.id.Name));
        assertEquals("80000", text(mineView(main), R.id.Balance));
    }

    @Test
    public void registeringMakesAUserWhoCanLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(root(login), R.id.Register);
        RegisterActivity register = AppRun.next(RegisterActivity.class);
        ((TextView) register.findViewById(R.id.Phone)).setText("081299990000");
        ((TextView) register.findViewById(R.id.Password)).setText("secret99");
        ((TextView) register.findViewById(R.id.SecondPassword)).setText("secret99");
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        tap(root(register), R.id.Register);
        AppRun.waitFor(register::isFinishing);
        synchronized (server.state()) {
            assertNotNull(server.state().userByMobile("081299990000"));
        }
        AppRun.login("081299990000", "secret99");
        assertEquals("081299990000", userOf(stored().getToken()).mobile);
    }

    @Test
    public void agreementOpensFromLoginAndRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(root(login), R.id.Protocol);
        LoanActivity page = AppRun.next(LoanActivity.class);
        assertEquals(server.getBaseUrl() + "/api/agreement", shadowOf((WebView) page.findViewById(R.id.Loan)).getLastLoadedUrl());
        tap(root(login), R.id.Register);
        RegisterActivity register = AppRun.next(RegisterActivity.class);
        tap(root(register), R.id.Protocol);
        page = AppRun.next(LoanActivity.class);
        assertEquals(server.getBaseUrl() + "/api/agreement", shadowOf((WebView) page.findViewById(R.id.Loan)).getLastLoadedUrl());
    }

    /** Taps a login-gated entry of the logged-out mine tab and signs the number in through Account Kit. */
    private void accountKitLogin(MainActivity main, String number) {
        tap(mineView(main), R.id.Name);
        Intent request = shadowOf(app).peekNextStartedActivity();
        AccountKitActivity kit = AppRun.next(AccountKitActivity.class);
        ((TextView) kit.getWindow().getDecorView().findViewWithTag("phone_number")).setText(number);
        kit.getWindow().getDecorView().findViewWithTag("next").performClick();
        shadowOf(main).receiveResult(request, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        AppRun.waitFor(() -> !new PrefStore(app, "LoginInfo").getContent().isEmpty());
    }

    @Test
    public void phoneLoginThroughAccountKitLogsTheUserIn() {
        MainActivity main = mineTab();
        accountKitLogin(main, "8129990001");
        State.User user = userOf(stored().getToken());
        assertEquals("+628129990001", user.mobile);
        assertNotNull(user.facebook_account_id);
        AppRun.waitFor(() -> text(mineView(main), R.id.Name).equals("+628****001"));
    }

    @Test
    public void mineTabShowsTheUsersInfoAndBannersAndOpensItsEntries() {
        AppRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> !main.getBanners().isEmpty());
        ((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(3).performClick();
        AppRun.waitFor(() -> "5000".equals(text(mineView(main), R.id.Gold)));
        View mine = mineView(main);
        assertEquals("Budi 80000 5000 20000 60000", text(mine, R.id.Name) + " " + text(mine, R.id.Balance) + " "
                + text(mine, R.id.Gold) + " " + text(mine, R.id.ActivityBalance) + " " + text(mine, R.id.ChangeBalance));

        RecyclerView pictures = (RecyclerView) ((ViewGroup) mine.findViewById(R.id.rv_banner)).getChildAt(0);
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return pictures.getChildCount() > 0;
        });
        pictures.getChildAt(0).performClick();
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals(LoanActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/bet/snatch-treasure/guides", banner.getStringExtra("Url"));

        Object[][] entries = {{R.id.TotalLLayout, TotalBalanceActivity.class}, {R.id.GoldLLayout, MyIncomeActivity.class},
                {R.id.MyIncome, MyIncomeActivity.class}, {R.id.ExchangeCash, ExchangeCash2Activity.class},
                {R.id.ExchangeGold, ExchangeGoldActivity.class}, {R.id.AddValue, AddValueActivity.class},
                {R.id.InviteFriend, AddValueActivity.class}, {R.id.PhoneRlayout, CustomFeedbackActivity.class},
                {R.id.PrivateProtocol, LoanActivity.class}, {R.id.Name, AddValueActivity.class}};
        for (Object[] entry : entries) {
            tap(mine, (Integer) entry[0]);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void loggingOutClearsTheLoginAndTheMineTab() {
        AppRun.login();
        String token = stored().getToken();
        MainActivity main = mineTab();
        AppRun.waitFor(() -> "5000".equals(text(mineView(main), R.id.Gold)));
        View mine = mineView(main);
        tap(mine, R.id.Quit);
        AppRun.waitFor(() -> new PrefStore(app, "LoginInfo").getContent().isEmpty());
        assertNull(userOf(token));
        assertEquals("0 0 " + main.getString(R.string.name), text(mine, R.id.Gold) + " " + text(mine, R.id.Balance) + " " + text(mine, R.id.Name));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.Quit).getVisibility());
        assertEquals(AccountKitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalInfoPageLoadsAndTakesAPickedPicture() throws Exception {
        MainActivity main = mineTab();
        accountKitLogin(main, "8129990002");
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.PersonalInfo).performClick();
        PersonalInfoActivity page = AppRun.next(PersonalInfoActivity.class);
        WebView web = page.findViewById(R.id.MyWebView);
        assertEquals(server.getBaseUrl() + "/web/personal", shadowOf(web).getLastLoadedUrl());
        JsInterface bridge = (JsInterface) shadowOf(web).getJavascriptInterface("AndroidWebView");
        assertEquals(stored().getToken(), new String(Base64.decode(bridge.getAppToken(), Base64.DEFAULT)));

        bridge.doPickPhotoFromGallery();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:setPhotoData('") && call.endsWith("')") && !call.contains("\n"));
        byte[] sent = Base64.decode(call.substring("javascript:setPhotoData('".length(), call.length() - 2), Base64.DEFAULT);
        assertEquals(0xFFD8, (sent[0] & 0xff) << 8 | sent[1] & 0xff);
    }

    /** Records what the sign tab posts (Robolectric's WebView records only loadUrl). */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        String postedUrl;
        String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedBody = new String(postData);
        }
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void signPageLoadsAndItsBridgeOpensTheScreensItNames() {
        AppRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> !new PrefStore(app, "ParamsConfig").getContent().isEmpty());
        ((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(1).performClick();
        AppRun.waitFor(() -> true);
        WebView web = main.findViewById(R.id.SignIn);
        PostRecordingWebView posted = Shadow.extract(web);
        assertEquals(server.getBaseUrl() + "/web/sign", posted.postedUrl);
        assertEquals("token=" + stored().getToken() + "&version=1.0", posted.postedBody);
        JsInterface bridge = (JsInterface) shadowOf(web).getJavascriptInterface("AndroidWebView");
        bridge.showIncomeRank();
        assertEquals(IncomeRankingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bridge.showMine();
        AppRun.waitFor(() -> !mine(main).isHidden());
        bridge.showTaskFirstPage();
        AppRun.waitFor(() -> mine(main).isHidden());
    }

    /** MineFragment (badge, server switch): no tab of MainActivity holds it, so it is put where the tabs go. */
    static MineFragment hostMineFragment(MainActivity main) {
        MineFragment mine = new MineFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_ui, mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().hide(mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().show(mine).commitNow();
        return mine;
    }

    @Test
    public void noticeBadgeShowsUnreadNoticesUntilTheyAreRead() {
        AppRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = hostMineFragment(main);
        View badge = mine.getView().findViewById(R.id.MessageRed);
        AppRun.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        tap(mine.getView(), R.id.Message);
        Intent center = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), center.getComponent().getClassName());
        synchronized (server.state()) {
            for (State.Notice n : server.state().notices) {
                n.read_by.add(userOf(stored().getToken()).id);
            }
        }
        shadowOf(main).receiveResult(center, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void serverSwitchWritesPreUrlAndTheNextRequestGoesThere() throws Exception {
        Server local = Server.start(8443);
        try {
            MineFragment mine = hostMineFragment(Robolectric.buildActivity(MainActivity.class).setup().get());
            tap(mine.getView(), R.id.TempLogin);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((RadioButton) dialog.findViewById(R.id.mine_server_local)).setChecked(true);
            dialog.findViewById(R.id.OK).performClick();
            assertEquals("https://localhost:8443", new PrefStore(app, "PreUrl").getContent());
            AppRun.login();
            synchronized (local.state()) {
                assertNotNull(local.state().userByToken(stored().getToken()));
            }
            synchronized (server.state()) {
                assertNull(server.state().userByToken(stored().getToken()));
            }
        } finally {
            local.stop();
        }
    }
}
