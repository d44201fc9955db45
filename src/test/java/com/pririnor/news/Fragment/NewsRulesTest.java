package com.pririnor.news.Fragment;

import static com.pririnor.news.Fragment.NewsJobsTest.child;
import static com.pririnor.news.Fragment.NewsJobsTest.home;
import static com.pririnor.news.Fragment.NewsJobsTest.page;
import static com.pririnor.news.Fragment.NewsJobsTest.start;
import static com.pririnor.news.Fragment.NewsJobsTest.tapAt;
import static com.pririnor.news.Fragment.NewsJobsTest.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pririnor.news.Activity.AddChannelActivity;
import com.pririnor.news.Activity.ArticalDetailActivity;
import com.pririnor.news.Activity.ArticalSearchActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules, branches and error paths the news jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {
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

    /** Each article kind gets its own row; a news row opens the article, with its id and title. */
    @Test
    public void rowKindsAndOpeningAnArticle() {
        synchronized (server.state()) {
            State.Article ad = NewsJobsTest.article("ad2", "food", "Cheap flights this week", 2);
            ad.description = "Book before Friday";
            server.state().articles.add(ad);
        }
        main = start();
        NewsListFragment list = (NewsListFragment) page(main);
        RecyclerView rows = list.recyclerView;
        TextView adText = child(rows, R.id.news_title, "Cheap flights this week").findViewById(R.id.description);
        assertEquals("Book before Friday", adText.getText().toString());
        View threePictures = show(list, "Badminton: three young players reach the national squad");
        assertNotNull(threePictures.findViewById(R.id.image_middle));
        View plain = show(list, "Local team wins the city football cup");
        assertNull(plain.findViewById(R.id.image_middle));

        shadowOf(app).clearNextStartedActivities();
        plain.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Local team wins the city football cup", detail.getStringExtra("Title"));
        synchronized (server.state()) {
            for (State.Article a : server.state().articles) {
                if (a.title.equals("Local team wins the city football cup")) {
                    assertEquals(a.aid, detail.getStringExtra("Aid"));
                }
            }
            // an ad row of kind 2 reports its click too
            assertEquals(0, server.state().ad_stats.size());
        }
        show(list, "Cheap flights this week").performClick();
        AppRun.waitFor(() -> {
            synchronized (server.state()) {
                return server.state().ad_stats.size() == 1 && "ad2".equals(server.state().ad_stats.get(0).ad_id);
            }
        });
    }

    /** An empty search is refused; no match says so; a new search starts again at page 1. */
    @Test
    public void searchRules() {
        synchronized (server.state()) {
            for (int i = 1; i <= 12; i++) {
                server.state().articles.add(NewsJobsTest.article("c" + i, "food", "Chili contest round " + i, 0));
            }
        }
        ArticalSearchActivity search = Robolectric.buildActivity(ArticalSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.etSearchContent);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitFor(() -> true);
        assertEquals("Please enter a keyword", AppRun.toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.Tip).getVisibility());

        box.setText("chili");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        NewsJobsTest.scrollToEnd(list);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 12);

        box.setText("zebra crossing");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitFor(() -> search.findViewById(R.id.NoDataTip).isShown());
        assertEquals("\"zebra crossing\"", ((TextView) search.findViewById(R.id.SearchName)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());

        box.setText("chili");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // page 1 again: ten rows, not the two of page 2
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 10);
        search.finish();
    }

    /** Without storage permission the update asks for it; a current version shows no dialog. */
    @Test
    public void updateBranches() {
        synchronized (server.state()) {
            server.state().settings.latest_version = "1.0.1";
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> NewsJobsTest.updateDialog() != null);
        NewsJobsTest.updateDialog().findViewById(R.id.btn_dialog_update_download).performClick();
        assertEquals("Please allow this app to install unknown apps", AppRun.toast());
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(NewsJobsTest.updateDialog().isShowing());
        NewsJobsTest.updateDialog().dismiss();
        main.finish();

        synchronized (server.state()) {
            server.state().settings.latest_version = "1.0";
        }
        new PrefStore(app, "ParamsConfig").setContent("");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> !new PrefStore(app, "ParamsConfig").getContent().isEmpty());
        assertNull(NewsJobsTest.updateDialog());
    }

    /**
     * Managing channels: the first two channels stay; a tapped channel is shown on the home tab;
     * a save with an expired login goes to the login, changing nothing.
     */
    @Test
    public void channelRules() {
        AppRun.login();
        main = start();
        shadowOf(app).clearNextStartedActivities();
        home(main).getView().findViewById(R.id.AddChannel).performClick();
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        AddChannelActivity add = AppRun.next(AddChannelActivity.class);
        RecyclerView grid = add.findViewById(R.id.channelRecycler);
        AppRun.waitFor(() -> grid.getChildCount() > 5);
        child(grid, R.id.myChannel, "Technology").performClick();
        assertTrue(add.isFinishing());
        assertEquals("Technology", shadowOf(add).getResultIntent().getStringExtra("Name"));
        shadowOf(main).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRun.waitFor(() -> home(main).viewPager.getCurrentItem() == 2);

        add = Robolectric.buildActivity(AddChannelActivity.class).setup().get();
        RecyclerView grid2 = add.findViewById(R.id.channelRecycler);
        AppRun.waitFor(() -> grid2.getChildCount() > 5);
        grid2.getChildAt(0).findViewById(R.id.manageChannel).performClick();
        AppRun.waitFor(() -> true);
        tapAt(grid2, child(grid2, R.id.myChannel, "Recommended"));
        tapAt(grid2, child(grid2, R.id.myChannel, "Sports"));
        assertEquals(View.GONE, child(grid2, R.id.myChannel, "Sports").findViewById(R.id.delete).getVisibility());
        tapAt(grid2, child(grid2, R.id.myChannel, "Technology"));
        assertArrayEquals(new String[] {"Recommended", "Sports"}, myChannels(grid2));
        synchronized (server.state()) {
            server.state().tokens.clear();
        }
        grid2.getChildAt(0).findViewById(R.id.manageChannel).performClick();
        AddChannelActivity expired = add;
        AppRun.waitFor(() -> expired.isFinishing() && org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("Please log in again", AppRun.toast());
        synchronized (server.state()) {
            assertNull(server.state().users.values().iterator().next().channels);
        }
    }

    /** The row of the article with this title, scrolled into view. */
    static View show(NewsListFragment list, String title) {
        for (int i = 0; i < list.articles.size(); i++) {
            if (list.articles.get(i).getTitle().equals(title)) {
                list.recyclerView.scrollToPosition(i);
            }
        }
        AppRun.waitFor(() -> titles(list.recyclerView).contains(title));
        return child(list.recyclerView, R.id.news_title, title);
    }

    static String[] myChannels(RecyclerView grid) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.myChannel);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names.toArray(new String[0]);
    }
}
