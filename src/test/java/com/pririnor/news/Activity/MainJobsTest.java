package com.pririnor.news.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.CrashHandler;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Fragment.GoldCoinFragment;
import com.pririnor.news.Fragment.HomeNewsFragment;
import com.pririnor.news.Fragment.Mine2Fragment;
import com.pririnor.news.Fragment.SignFragment;
import com.pririnor.news.Model.GotoClass;
import com.pririnor.news.R;
import com.pririnor.news.Service.JobHandlerService;
import com.pririnor.news.Service.LocalService;
import com.pririnor.news.Service.RemoteService;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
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

    private State.User seedUser() {
        synchronized (server.state()) {
            return server.state().users.values().iterator().next();
        }
    }

    private MainActivity startFromSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        AppRun.waitFor(splash::isFinishing);
        return AppRun.next(MainActivity.class);
    }

    /** The next service of this app that was started (the ads library's own are passed over). */
    private Intent nextService() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent.getComponent() == null);
        return intent;
    }

    @Test
    public void startChecksTheStoredLoginAndOpensMain() {
        AppRun.login();
        MainActivity main = startFromSplash(null);
        assertTrue(new PrefStore(app, "IfLogin").getContent().contains("\"is_login\":\"1\""));
        assertTrue(new PrefStore(app, "LoginInfo").getContent().length() > 0);
        main.finish();

        synchronized (server.state()) {
            server.state().tokens.clear();
        }
        startFromSplash(null);
        assertEquals("", new PrefStore(app, "LoginInfo").getContent());
    }

    @Test
    public void tabsSwitchBetweenTheirFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.MainActivity_Llayouts);
        Class<?>[] shown = {HomeNewsFragment.class, SignFragment.class, GoldCoinFragment.class, Mine2Fragment.class};
        for (int i = shown.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            AppRun.waitFor(() -> true);
            int visible = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getClass().getName().startsWith("com.pririnor") && !fragment.isHidden()) {
                    visible++;
                    assertEquals(shown[i], fragment.getClass());
                }
            }
            assertEquals(1, visible);
        }
    }

    @Test
    public void pushMessageOpensTheScreenItNamesAndReportsTheClick() throws Exception {
        AppRun.login();
        String message = "{\"message_id\":\"77\",\"type\":\"4\",\"title\":\"Cash\",\"content\":\"Your cash arrived\"}";
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, message).putExtra(JPushInterface.EXTRA_MESSAGE, "");
        app.sendBroadcast(push);
        AppRun.waitFor(() -> true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

        MainActivity main = startFromSplash(opened);
        AppRun.waitFor(() -> {
            synchronized (server.state()) {
                return server.state().push_clicks.size() == 1;
            }
        });
        AppRun.next(ExchangeCashRecordActivity.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        AppRun.waitFor(() -> {
            synchronized (server.state()) {
                return server.state().push_clicks.size() == 1;
            }
        });
        synchronized (server.state()) {
            assertEquals("77", server.state().push_clicks.get(0).pushmessage_id);
            assertEquals(Long.valueOf(seedUser().id), server.state().push_clicks.get(0).user_id);
        }
    }

    @Test
    public void rewardedVideoAdAddsItsPrizeToTheGold() {
        AppRun.login();
        long gold = seedUser().gold;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        EventBus.getDefault().post(new GotoClass.googleRewardAd());
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent popup = AppRun.nextIntent(ArticleGold2Activity.class);
        long prize;
        synchronized (server.state()) {
            prize = server.state().settings.video_prize;
        }
        assertEquals(String.valueOf(prize), popup.getStringExtra("Gold"));
        assertEquals(gold + prize, seedUser().gold);
    }

    @Test
    public void backgroundServicesStart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent job = nextService();
        assertEquals(JobHandlerService.class.getName(), job.getComponent().getClassName());
        JobHandlerService service = Robolectric.buildService(JobHandlerService.class, job).create().startCommand(0, 1).get();
        assertEquals(1, service.getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs().size());
        assertEquals(LocalService.class.getName(), nextService().getComponent().getClassName());
        assertEquals(RemoteService.class.getName(), nextService().getComponent().getClassName());
        int bound = shadowOf(app).getBoundServiceConnections().size();
        Robolectric.buildService(LocalService.class).create().startCommand(0, 1);
        assertEquals(bound + 1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(RemoteService.class.getName(), nextService().getComponent().getClassName());
    }

    @Test
    public void crashGoesThroughCrashHandlerToTheLogService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> !new PrefStore(main, "ParamsConfig").getContent().isEmpty());
        CrashHandler.getInstance().handleException(new IllegalStateException("boom in a test"));
        AppRun.waitFor(() -> {
            synchronized (server.state()) {
                return server.state().log_posts.stream().anyMatch(p -> p.body.contains("boom in a test") && p.signature_ok);
            }
        });
    }
}
