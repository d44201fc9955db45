package com.pririnor.news.Activity;

import static com.pririnor.news.Activity.ArticleJobsTest.article;
import static com.pririnor.news.Activity.ArticleJobsTest.open;
import static com.pririnor.news.Activity.ArticleJobsTest.read;
import static com.pririnor.news.Activity.ArticleJobsTest.shareDialog;
import static com.pririnor.news.Activity.ArticleJobsTest.started;
import static com.pririnor.news.Activity.ArticleJobsTest.shown;
import static com.pririnor.news.Activity.ArticleJobsTest.tap;
import static com.pririnor.news.Activity.ArticleJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.pririnor.news.AppRun;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules the article jobs rest on: logged out, an expired login, the gold page kinds, links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleRulesTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ArticleJobsTest.device();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        server.stop();
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loggedOutReaderIsToldTheAwardUncreditedSharesUnreportedAndIsSentToLogIn() {
        MainActivity main = main();
        ArticalDetailActivity detail = open(main, server, 0);
        long gold = user(server).gold;
        read(detail, 2);
        ArticalGoldActivity page = shown(ArticalGoldActivity.class);
        assertEquals("You earned 10 gold for reading", page.award.getText().toString());
        assertEquals(View.VISIBLE, page.quit.getVisibility());
        assertEquals(View.GONE, page.inviteFriend.getVisibility());

        // without the apps, each share entry opens the app's store page
        tap(detail.findViewById(R.id.RightContent));
        tap(shareDialog().findViewById(R.id.FacebookLLayout));
        assertEquals(STORE + "com.facebook.katana", started().getDataString());
        shadowOf(main.getApplication()).getNextStartedActivity();
        tap(detail.findViewById(R.id.RightContent));
        tap(shareDialog().findViewById(R.id.WhatsApp));
        AppRun.waitFor(() -> started() != null);
        assertEquals(STORE + "com.whatsapp", started().getDataString());
        shadowOf(main.getApplication()).getNextStartedActivity();
        synchronized (server.state()) {
            assertEquals(gold, user(server).gold);
            assertFalse(user(server).read_aids.contains(detail.aid));
            assertFalse(user(server).shared_aids.contains(detail.aid));
        }

        // inviting friends needs a login: the tap leads to the login screen (Account Kit)
        tap(detail.inviteFriend);
        assertEquals(AccountKitActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void expiredLoginGetsTheServersMessageAndTheLoginScreen() {
        AppRun.login();
        MainActivity main = main();
        ArticalDetailActivity detail = open(main, server, 0);
        synchronized (server.state()) {
            server.state().tokens.clear();
        }
        read(detail, Long.parseLong(article(server, detail.aid).duration));
        AppRun.waitFor(() -> started() != null);
        assertEquals(AccountKitActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("Please log in again", AppRun.toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void popupTwoShowsTheTimedPageAndAnOpenInvitePageHoldsTheAwardBack() {
        synchronized (server.state()) {
            for (State.Article a : server.state().articles) {
                a.popup = 2;
                a.popup_time = 3;
            }
        }
        AppRun.login();
        MainActivity main = main();
        ArticalDetailActivity detail = open(main, server, 0);
        read(detail, Long.parseLong(article(server, detail.aid).duration));
        ArticleGold2Activity popup = shown(ArticleGold2Activity.class);
        assertEquals("+10 gold", popup.goldNum.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(popup.isFinishing());
        tap(detail.findViewById(R.id.Back));

        ArticalDetailActivity second = open(main, server, 1);
        assertNotEquals(detail.aid, second.aid);
        tap(second.inviteFriend);
        Intent invite = started();
        assertEquals(AddValueActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/web/invite", invite.getStringExtra("Url"));
        shadowOf(main.getApplication()).getNextStartedActivity();
        read(second, Long.parseLong(article(server, second.aid).duration));
        AppRun.waitFor(() -> second.awardTimer == null);
        assertNull(started());
        shadowOf(second).receiveResult(invite, Activity.RESULT_CANCELED, null);
        ArticalGoldActivity page = shown(ArticalGoldActivity.class);
        assertEquals("You earned 10 gold for reading", page.award.getText().toString());
    }

    @Test
    public void aLinkInThePageMovesToTheLinkedArticleAndOtherSchemesLeaveTheApp() {
        MainActivity main = main();
        ArticalDetailActivity detail = open(main, server, 0);
        AppRun.waitFor(() -> detail.tempBg.getVisibility() == View.GONE);
        WebView web = detail.articalContent;
        WebViewClient client = shadowOf(web).getWebViewClient();
        String link = server.getBaseUrl() + "/web/article?aid=1002";
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertEquals("1002", detail.aid);
        assertNull(detail.awardTimer);

        client.shouldOverrideUrlLoading(web, "whatsapp://send?text=hi");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("whatsapp://send?text=hi", view.getDataString());
        assertTrue(detail.isFinishing());
    }
}
