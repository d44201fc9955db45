package com.pririnor.news.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririnor.news.AppRun;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        AppRun.login();
    }

    @After
    public void tearDown() {
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        server.stop();
    }

    /** Picks a new picture file the way the gallery returns one, and waits until it is uploaded. */
    static void pickPicture(CustomFeedbackActivity form, int count) throws Exception {
        File png = File.createTempFile("pic", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20 + count, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.AddPhoto).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.waitFor(() -> ((TextView) form.findViewById(R.id.PicCount)).getText().toString().equals(count + "/3"));
    }

    private CustomFeedbackActivity openFeedbackFromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(3).performClick();
        AppRun.waitFor(() -> true);
        main.findViewById(R.id.PhoneRlayout).performClick();
        return AppRun.next(CustomFeedbackActivity.class);
    }

    @Test
    public void sendingFeedbackWithAPictureLandsOnTheServerAndOpensTheList() throws Exception {
        CustomFeedbackActivity form = openFeedbackFromMine();
        form.findViewById(R.id.HelpType2).performClick();
        ((EditText) form.findViewById(R.id.Content)).setText("The video does not play");
        form.findViewById(R.id.ContactType2).performClick();
        ((EditText) form.findViewById(R.id.ContactContent)).setText("me@example.com");

        pickPicture(form, 1);

        form.findViewById(R.id.OK).performClick();
        AppRun.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        FeedBackListActivity list = AppRun.next(FeedBackListActivity.class);
        assertEquals(form.getString(R.string.custom_feedback15), AppRun.toast());
        synchronized (server.state()) {
            State.Feedback f = server.state().feedback.get(0);
            assertEquals("The video does not play", f.description);
            assertEquals(form.getString(R.string.custom_feedback3), f.category);
            assertEquals(form.getString(R.string.custom_feedback8), f.contact_type);
            assertEquals("me@example.com", f.contact);
            assertEquals(1, f.images.size());
            assertTrue(f.images.get(0).contains("/upload/"));
        }
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> rv.getChildCount() == 1);
        assertTrue(AppRun.visibleText(rv).contains("The video does not play"));
    }

    private State.User seedUser() {
        synchronized (server.state()) {
            return server.state().userByMobile("081234567890");
        }
    }

    private static int items(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void confirmDeleteAll() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.OK).performClick();
    }

    @Test
    public void theFeedbackListPagesAndDeletingEmptiesIt() {
        long me = seedUser().id;
        synchronized (server.state()) {
            for (int i = 1; i <= 12; i++) {
                State.Feedback f = new State.Feedback();
                f.id = server.state().nextId();
                f.user_id = me;
                f.description = "Problem " + i;
                f.reply = i == 12 ? "Fixed now" : "";
                f.create_time = State.now();
                server.state().feedback.add(f);
            }
        }
        CustomFeedbackActivity form = openFeedbackFromMine();
        form.findViewById(R.id.RightContent).performClick();
        FeedBackListActivity list = AppRun.next(FeedBackListActivity.class);
        View screen = list.getWindow().getDecorView();
        AppRun.waitFor(() -> items(screen) == 10);
        assertTrue(AppRun.visibleText(screen).contains("Problem 12\n"));
        assertTrue(AppRun.visibleText(screen).contains("Fixed now"));

        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.scrollBy(0, 10000);
        AppRun.waitFor(() -> items(screen) == 12);

        list.findViewById(R.id.RightContent).performClick();
        confirmDeleteAll();
        AppRun.waitFor(() -> list.findViewById(R.id.NoMessage).getVisibility() == View.VISIBLE);
        assertEquals(0, items(screen));
        synchronized (server.state()) {
            assertEquals(0, server.state().feedback.size());
        }
    }

    private static View row(Fragment fragment, int position) {
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    @Test
    public void theMessageCenterReadsAndEmptiesNoticesAndAnnouncements() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> main.findViewById(R.id.MessageRed).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.MessageLLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        MessageCenterActivity center = AppRun.next(MessageCenterActivity.class);
        Fragment notices = center.getSupportFragmentManager().getFragments().get(0);
        Fragment announcements = center.getSupportFragmentManager().getFragments().get(1);

        View feedbackNotice = row(notices, 0);
        assertTrue(AppRun.visibleText(feedbackNotice).contains("Feedback"));
        assertEquals(View.VISIBLE, feedbackNotice.findViewById(R.id.TitleIcon).getVisibility());
        feedbackNotice.performClick();
        AppRun.waitFor(() -> shadowOf(center).peekNextStartedActivityForResult() != null);
        Intent feedback = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(CustomFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        synchronized (server.state()) {
            assertTrue(server.state().notices.get(3).read_by.contains(seedUser().id));
        }
        shadowOf(center).receiveResult(feedback, Activity.RESULT_CANCELED, null);
        AppRun.waitFor(() -> row(notices, 0).findViewById(R.id.TitleIcon).getVisibility() == View.GONE);

        center.findViewById(R.id.RightContent).performClick();
        confirmDeleteAll();
        AppRun.waitFor(() -> notices.getView().findViewById(R.id.NoMessage).getVisibility() == View.VISIBLE);
        synchronized (server.state()) {
            assertEquals(2, server.state().notices.size());
        }

        ((TabLayout) center.findViewById(R.id.channelTab)).getTabAt(1).select();
        AppRun.waitFor(() -> AppRun.visibleText(row(announcements, 1)).contains("Welcome"));
        center.findViewById(R.id.RightContent).performClick();
        confirmDeleteAll();
        AppRun.waitFor(() -> announcements.getView().findViewById(R.id.NoMessage).getVisibility() == View.VISIBLE);
        synchronized (server.state()) {
            assertTrue(server.state().notices.get(0).removed_by.contains(seedUser().id));
        }

        center.findViewById(R.id.Back).performClick();
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        AppRun.waitFor(() -> main.findViewById(R.id.MessageRed).getVisibility() == View.GONE);
    }
}
