package com.pririnor.news.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pririnor.news.Activity.AddChannelActivity;
import com.pririnor.news.Activity.ArticalSearchActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.AppRun;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The news jobs, run from MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    Server server;
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.finish();
        }
        server.stop();
    }

    // ---- helpers shared with NewsRulesTest

    static HomeNewsFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewsFragment) {
                return (HomeNewsFragment) f;
            }
        }
        return null;
    }

    /** The channel page the home tab shows (the pager's fragment, not the list HomeNewsFragment made). */
    static Fragment page(MainActivity main) {
        HomeNewsFragment home = home(main);
        if (home == null || home.viewPager == null || home.viewPager.getAdapter() == null) {
            return null;
        }
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":"
                + ((com.pririnor.news.Adapter.NewsTabAdapter) home.viewPager.getAdapter()).getItemId(home.viewPager.getCurrentItem()));
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.news_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static List<String> tabs(MainActivity main) {
        TabLayout tabs = home(main).channelTab;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.Content)).getText().toString());
        }
        return names;
    }

    static void tapTab(MainActivity main, int index) {
        ((ViewGroup) home(main).channelTab.getChildAt(0)).getChildAt(index).performClick();
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab (the app keeps the last chosen tab in a static field)
        ((ViewGroup) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(0).performClick();
        AppRun.waitFor(() -> page(main) instanceof NewsListFragment && ((NewsListFragment) page(main)).articles.size() > 0
                && ((NewsListFragment) page(main)).recyclerView.getChildCount() > 0);
        return main;
    }

    static State.Article article(String aid, String channel, String title, int category) {
        State.Article a = new State.Article();
        a.aid = aid;
        a.channel = channel;
        a.title = title;
        a.author = "Desk";
        a.description = title;
        a.content = title;
        a.create_time = State.now();
        a.category = category;
        a.images.add("/img/" + aid + ".png");
        return a;
    }

    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
    }

    static void tapAt(RecyclerView list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitFor(() -> true);
    }

    static View child(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null && text.equals(v.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    // ---- the jobs

    /** Channel tabs, a channel's articles, pull to refresh, and paging until the server has no more. */
    @Test
    public void channelsListRefreshAndPaging() {
        main = start();
        assertEquals(Arrays.asList("Recommended", "Sports", "Technology"), tabs(main));
        NewsListFragment recommended = (NewsListFragment) page(main);
        assertEquals(10, recommended.articles.size());
        scrollToEnd(recommended.recyclerView);
        AppRun.waitFor(() -> recommended.articles.size() == 12);
        scrollToEnd(recommended.recyclerView);
        AppRun.waitFor(() -> recommended.page == 2 && !recommended.isLoading);
        assertEquals(12, recommended.articles.size());

        tapTab(main, 1);
        AppRun.waitFor(() -> page(main) != recommended && ((NewsListFragment) page(main)).articles.size() > 0);
        NewsListFragment sports = (NewsListFragment) page(main);
        AppRun.waitFor(() -> titles(sports.recyclerView).size() > 0);
        synchronized (server.state()) {
            int n = 0;
            for (State.Article a : server.state().articles) {
                n += a.channel.equals("sports") ? 1 : 0;
            }
            assertEquals(n, sports.articles.size());
            server.state().articles.add(article("n1", "sports", "Late goal decides the derby", 0));
        }
        // the short list has asked for page 2 once (empty, so page is back at 1)
        AppRun.waitFor(() -> sports.page == 1 && !sports.isLoading);
        pull(sports);
        AppRun.waitFor(() -> sports.tipShow.isShown() && sports.articles.size() == 7);
        assertEquals("4 new articles for you", sports.tipShow.getText().toString());
        // the refreshed rows show once the list is touched (see the report: the short list's automatic
        // page-2 request, made from a layout pass, leaves the list's own layout request unmade)
        sports.recyclerView.scrollBy(0, 0);
        AppRun.waitFor(() -> titles(sports.recyclerView).contains("Late goal decides the derby"));
        assertEquals("Late goal decides the derby", sports.articles.get(0).getTitle());
    }

    /**
     * Pull to refresh: the pull gesture itself ends in a spinner animation that Robolectric does not
     * run, so the listener the pull calls at its end is called.
     */
    static void pull(NewsListFragment list) {
        try {
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(list.swipeRefreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An ad row opens its link in the loan page and reports the click to /api/ad/statistic. */
    @Test
    public void adRowReportsClickAndOpensLoanPage() {
        State.Article ad;
        synchronized (server.state()) {
            ad = article("ad7", "sports", "Quick loans for students", 1);
            ad.url = "/web/loan";
            server.state().articles.add(ad);
        }
        main = start();
        NewsListFragment list = (NewsListFragment) page(main);
        AppRun.waitFor(() -> titles(list.recyclerView).contains("Quick loans for students"));
        shadowOf(app).clearNextStartedActivities();
        child(list.recyclerView, R.id.news_title, "Quick loans for students").performClick();
        LoanActivity loan = AppRun.next(LoanActivity.class);
        assertEquals("Quick loans for students", ((TextView) loan.findViewById(R.id.Title)).getText().toString());
        WebView web = loan.findViewById(R.id.Loan);
        assertEquals(server.getBaseUrl() + "/web/loan", shadowOf(web).getLastLoadedUrl());
        // A link to the page's own site loads in place; one to another site goes to the browser.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.getBaseUrl() + "/web/loan?page=2");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        assertEquals(server.getBaseUrl() + "/web/loan?page=2", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(app).getNextStartedActivity().getDataString());
        AppRun.waitFor(() -> {
            synchronized (server.state()) {
                return server.state().ad_stats.size() == 1;
            }
        });
        synchronized (server.state()) {
            assertEquals("ad7", server.state().ad_stats.get(0).ad_id);
        }
    }

    /** A "link" channel is a web page tab (LoanFragment) that loads the channel's page. */
    @Test
    public void linkChannelLoadsItsPage() {
        synchronized (server.state()) {
            for (State.Channel c : server.state().channels) {
                c.selected_by_default |= c.type.equals("link");
            }
        }
        main = start();
        assertEquals(Arrays.asList("Recommended", "Sports", "Technology", "Services"), tabs(main));
        tapTab(main, 3);
        AppRun.waitFor(() -> page(main) instanceof LoanFragment);
        WebView web = ((LoanFragment) page(main)).wMyWebView;
        assertEquals(server.getBaseUrl() + "/web/loan", shadowOf(web).getLastLoadedUrl());
        // Another site's page leaves the tab for the browser.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        assertEquals(server.getBaseUrl() + "/web/loan", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** Managing channels: add, remove, drag, save; the home tabs follow. */
    @Test
    public void manageChannels() {
        AppRun.login();
        main = start();
        shadowOf(app).clearNextStartedActivities();
        home(main).getView().findViewById(R.id.AddChannel).performClick();
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        AddChannelActivity add = AppRun.next(AddChannelActivity.class);
        RecyclerView grid = add.findViewById(R.id.channelRecycler);
        AppRun.waitFor(() -> grid.getChildCount() > 5);
        grid.getChildAt(0).findViewById(R.id.manageChannel).performClick();
        AppRun.waitFor(() -> true);
        // In edit mode a click on a channel picks nothing, so the screen stays open.
        child(grid, R.id.myChannel, "Sports").performClick();
        assertFalse(add.isFinishing());
        tapAt(grid, child(grid, R.id.allChannel, "Entertainment"));
        tapAt(grid, child(grid, R.id.allChannel, "Food"));
        drag(grid, child(grid, R.id.myChannel, "Food"), child(grid, R.id.myChannel, "Entertainment"));
        tapAt(grid, child(grid, R.id.myChannel, "Technology"));
        grid.getChildAt(0).findViewById(R.id.manageChannel).performClick();
        State.User user;
        synchronized (server.state()) {
            user = server.state().users.values().iterator().next();
        }
        AppRun.waitFor(() -> {
            synchronized (server.state()) {
                return user.channels != null;
            }
        });
        synchronized (server.state()) {
            assertEquals(Arrays.asList(1, 2, 5, 4), user.channels);
        }
        AppRun.waitFor(() -> {
            try {
                java.lang.reflect.Field f = AddChannelActivity.class.getDeclaredField("channelsChanged");
                f.setAccessible(true);
                return f.getBoolean(add);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        add.findViewById(R.id.Back).performClick();
        assertEquals(32, shadowOf(add).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRun.waitFor(() -> tabs(main).size() == 4);
        assertEquals(Arrays.asList("Recommended", "Sports", "Food", "Entertainment"), tabs(main));
        tapTab(main, 2);
        AppRun.waitFor(() -> page(main) instanceof NewsListFragment && titles(((NewsListFragment) page(main)).recyclerView).size() > 0);
        NewsListFragment food = (NewsListFragment) page(main);
        assertEquals("Food", food.getArguments().getString("Name"));
        for (com.pririnor.news.Model.Articles a : food.articles) {
            synchronized (server.state()) {
                for (State.Article s : server.state().articles) {
                    if (s.aid.equals(a.getAid())) {
                        assertEquals("food", s.channel);
                    }
                }
            }
        }
    }

    static void drag(RecyclerView grid, View from, View to) {
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        // just past the target, which is where ItemTouchHelper swaps
        float dx = to.getLeft() - from.getLeft() + Math.signum(to.getLeft() - from.getLeft()) * 8;
        float dy = to.getTop() - from.getTop() + Math.signum(to.getTop() - from.getTop()) * 8;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        for (int i = 1; i <= 10; i++) {
            long now = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(t, now, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppRun.waitFor(() -> true);
    }

    /** Searching: typed words give the matching articles, a page at a time. */
    @Test
    public void searchArticles() {
        synchronized (server.state()) {
            for (int i = 1; i <= 12; i++) {
                server.state().articles.add(article("h" + i, "food", "Harbour festival day " + i, 0));
            }
        }
        main = start();
        shadowOf(app).clearNextStartedActivities();
        home(main).getView().findViewById(R.id.Search).performClick();
        ArticalSearchActivity search = AppRun.next(ArticalSearchActivity.class);
        EditText box = search.findViewById(R.id.etSearchContent);
        box.setText("harbour");
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.HasResultTip).getVisibility());
        assertTrue(titles(list).get(0).startsWith("Harbour festival day"));
        scrollToEnd(list);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /** The update check: a newer version on the server shows the dialog; confirming downloads and installs. */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        synchronized (server.state()) {
            server.state().settings.latest_version = "1.1";
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("Faster news lists\nNew draws every day", ((TextView) dialog.findViewById(R.id.tv_update_notes)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        dialog.findViewById(R.id.btn_dialog_update_download).performClick();
        AppRun.waitFor(() -> main.isFinishing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? new File(Environment.getExternalStorageDirectory(), "sulu.apk") : new File(app.getFilesDir(), "sulu.apk");
        assertEquals("update package 1.1", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_dialog_update_download) != null) {
                return d;
            }
        }
        return null;
    }
}
