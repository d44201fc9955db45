package com.pririnor.news.Fragment;

import static com.pririnor.news.Fragment.MineJobsTest.mine;
import static com.pririnor.news.Fragment.MineJobsTest.mineTab;
import static com.pririnor.news.Fragment.MineJobsTest.root;
import static com.pririnor.news.Fragment.MineJobsTest.tap;
import static com.pririnor.news.Fragment.MineJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.Gson;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.LoginActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.RegisterActivity;
import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {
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

    private static void fill(Activity screen, String phone, String password, String second, boolean agreed) {
        ((TextView) screen.findViewById(R.id.Phone)).setText(phone);
        ((TextView) screen.findViewById(R.id.Password)).setText(password);
        if (second != null) {
            ((TextView) screen.findViewById(R.id.SecondPassword)).setText(second);
        }
        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(agreed);
    }

    private String loginInfo() {
        return new PrefStore(app, "LoginInfo").getContent();
    }

    @Test
    public void loginRefusesWhatTheCodeChecksAndShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] refused = {{"08", "news1234", "1", login.getString(R.string.username_tip)},
                {"081234567890", "123456", "1", login.getString(R.string.password_tip)},
                {"081234567890", "news1234", "0", login.getString(R.string.protocol_tip)}};
        for (String[] c : refused) {
            fill(login, c[0], c[1], null, c[2].equals("1"));
            tap(root(login), R.id.Login);
            assertEquals(c[3], AppRun.toast());
        }
        // An empty password gets the password tip too, and nothing is sent.
        fill(login, "081234567890", "", null, true);
        tap(root(login), R.id.Login);
        assertEquals(login.getString(R.string.password_tip), AppRun.toast());
        assertNull(ShadowDialog.getLatestDialog());
        int toasts = ShadowToast.shownToastCount();

        fill(login, "081234567890", "wrong123", null, true);
        tap(root(login), R.id.Login);
        AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Wrong password", AppRun.toast());
        assertEquals("", loginInfo());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesDifferentPasswordsAndATakenNumber() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, "081277770000", "secret99", "secret98", true);
        tap(root(register), R.id.Register);
        assertEquals(register.getString(R.string.second_pwd_tip), AppRun.toast());

        fill(register, "081234567890", "secret99", "secret99", true);
        tap(root(register), R.id.Register);
        AppRun.waitFor(() -> "This number is already registered".equals(AppRun.toast()));
        assertFalse(register.isFinishing());
        synchronized (server.state()) {
            assertNull(server.state().userByMobile("081277770000"));
            assertEquals(1, server.state().users.size());
        }
    }

    @Test
    public void loggedOutMineTabSendsGatedEntriesToTheLoginAndACancelledLoginSendsNothing() {
        MainActivity main = mineTab();
        View mine = mine(main).getView();
        for (int id : new int[] {R.id.TotalLLayout, R.id.MyIncome, R.id.ExchangeCash, R.id.ExchangeGold, R.id.AddValue,
                R.id.PhoneRlayout, R.id.Name, R.id.Photo}) {
            tap(mine, id);
            assertEquals(AccountKitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        tap(mine, R.id.PrivateProtocol);
        assertEquals(LoanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(mine, R.id.Name);
        Intent request = shadowOf(app).peekNextStartedActivity();
        AccountKitActivity kit = AppRun.next(AccountKitActivity.class);
        kit.onBackPressed();
        shadowOf(main).receiveResult(request, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        AppRun.waitFor(() -> true);
        assertEquals("", loginInfo());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.Quit).getVisibility());
    }

    @Test
    public void logoutThatCannotReachTheServerKeepsTheLogin() {
        AppRun.login();
        MainActivity main = mineTab();
        View mine = mine(main).getView();
        AppRun.waitFor(() -> "5000".equals(text(mine, R.id.Gold)));
        new PrefStore(app, "PreUrl").setContent("https://127.0.0.1:1");
        tap(mine, R.id.Quit);
        AppRun.waitFor(() -> mine.findViewById(R.id.Quit).isEnabled());
        assertEquals(main.getString(R.string.network_exception), AppRun.toast());
        assertFalse(loginInfo().isEmpty());
        assertEquals("5000", text(mine, R.id.Gold));
    }

    @Test
    public void signPageBridgeAsksForLoginWhenLoggedOutAndKeepsProfileChanges() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> true);
        ((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(1).performClick();
        AppRun.waitFor(() -> true);
        JsInterface bridge = (JsInterface) shadowOf((WebView) main.findViewById(R.id.SignIn)).getJavascriptInterface("AndroidWebView");
        assertEquals("", bridge.getAppToken());
        bridge.setName("Sari");
        assertEquals("", loginInfo());
        bridge.showIncomeRank();
        AppRun.waitFor(() -> !mine(main).isHidden());
        assertEquals(AccountKitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AppRun.login();
        bridge.setName("Sari");
        bridge.setPhoto(server.getBaseUrl() + "/upload/sari.jpg");
        Login stored = new Gson().fromJson(loginInfo(), Login.class);
        assertEquals("Sari " + server.getBaseUrl() + "/upload/sari.jpg", stored.getNickname() + " " + stored.getAvatar());
        assertTrue(stored.isLogin());
    }
}
