package com.pririnor.news.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        AppRun.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEmptyTextIsRefusedAndTheFormStaysOpen() {
        CustomFeedbackActivity form = Robolectric.buildActivity(CustomFeedbackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.Content)).setText("   ");
        form.findViewById(R.id.OK).performClick();
        assertFalse(form.findViewById(R.id.OK).isEnabled());
        AppRun.waitFor(() -> form.findViewById(R.id.OK).isEnabled());
        assertEquals("Describe the problem", AppRun.toast());
        assertFalse(form.isFinishing());
        synchronized (server.state()) {
            assertTrue(server.state().feedback.isEmpty());
        }
    }

    @Test
    public void picturesStopAtThreeAndARemovedOneIsNotSent() throws Exception {
        CustomFeedbackActivity form = Robolectric.buildActivity(CustomFeedbackActivity.class).setup().get();
        for (int i = 1; i <= 3; i++) {
            FeedbackJobsTest.pickPicture(form, i);
        }
        assertEquals(View.GONE, form.findViewById(R.id.AddPhoto).getVisibility());
        List<String> uploaded = new ArrayList<>();
        synchronized (server.state()) {
            for (String name : server.state().uploads.keySet()) {
                uploaded.add(name);
            }
        }
        assertEquals(3, uploaded.size());

        GridView grid = form.findViewById(R.id.gridview);
        AppRun.waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).findViewById(R.id.Delete).performClick();
        assertEquals("2/3", ((TextView) form.findViewById(R.id.PicCount)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.AddPhoto).getVisibility());

        ((EditText) form.findViewById(R.id.Content)).setText("Two pictures");
        form.findViewById(R.id.OK).performClick();
        AppRun.waitFor(() -> form.isFinishing());
        synchronized (server.state()) {
            List<String> sent = server.state().feedback.get(0).images;
            assertEquals(2, sent.size());
            assertTrue(sent.get(0).endsWith("/upload/" + uploaded.get(1)));
            assertTrue(sent.get(1).endsWith("/upload/" + uploaded.get(2)));
        }
    }

    @Test
    public void theListTellsOfALostConnectionAndOfAnEndedSession() {
        PrefStore preUrl = new PrefStore(RuntimeEnvironment.getApplication(), "PreUrl");
        String base = preUrl.getContent();
        preUrl.setContent("https://127.0.0.1:1");
        FeedBackListActivity offline = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        AppRun.waitFor(() -> offline.getString(R.string.network_exception).equals(AppRun.toast()));
        assertFalse(offline.isFinishing());

        preUrl.setContent(base);
        synchronized (server.state()) {
            server.state().tokens.clear();
        }
        FeedBackListActivity ended = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        AppRun.waitFor(() -> ended.isFinishing());
        assertEquals("Please log in again", AppRun.toast());
    }

    @Test
    public void aNoticeTheServerNoLongerHoldsStaysUnreadAndOpensNothing() {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        Fragment notices = center.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = notices.getView().findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> rv.getChildCount() == 2);
        synchronized (server.state()) {
            server.state().notices.removeIf(n -> n.user_id != null);
        }
        rv.getChildAt(0).performClick();
        AppRun.waitFor(() -> "No such notice".equals(AppRun.toast()));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.TitleIcon).getVisibility());
        assertNull(shadowOf(center).getNextStartedActivity());
    }
}
