package com.pririnor.news.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.facebook.FacebookActivity;
import com.pririnor.news.AppRun;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Fragment.Mine2Fragment;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The article jobs, each from the news list on the main screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleJobsTest {
    private Server server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        device();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        server.stop();
    }

    // ---- helpers shared with ArticleRulesTest

    /** The device's picture gallery (MediaStore), which Robolectric lacks: each picture a file. */
    public static class Gallery extends ContentProvider {
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(getContext().getCacheDir(), "gallery" + files.size() + ".jpg");
            files.add(file);
            Uri item = ContentUris.withAppendedId(uri, files.size());
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri) - 1).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /** What a device has and Robolectric lacks: INTERNET granted at install and a picture gallery. */
    static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Installs an app that has a launcher entry (Facebook, WhatsApp). */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    static State.Article article(Server server, String key) {
        synchronized (server.state()) {
            for (State.Article a : server.state().articles) {
                if (a.aid.equals(key) || a.title.equals(key)) {
                    return a;
                }
            }
        }
        return null;
    }

    static State.User user(Server server) {
        synchronized (server.state()) {
            return server.state().userByMobile("081234567890");
        }
    }

    /** The shown list rows of news with pictures, in list order. */
    static void rows(View view, Server server, List<View> rows) {
        if (view.getParent() instanceof RecyclerView && view.isShown()) {
            TextView title = view.findViewById(R.id.news_title);
            State.Article a = title == null ? null : article(server, title.getText().toString());
            if (a != null && a.category == 0 && !a.images.isEmpty()) {
                rows.add(view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), server, rows);
            }
        }
    }

    /** Taps the n-th news row with pictures in the main screen's list, as a person does. */
    static ArticalDetailActivity open(MainActivity main, Server server, int n) {
        List<View> rows = new ArrayList<>();
        AppRun.waitFor(() -> {
            rows.clear();
            rows(main.getWindow().getDecorView(), server, rows);
            return rows.size() > n;
        });
        rows.get(n).performClick();
        return AppRun.next(ArticalDetailActivity.class);
    }

    /** Waits for the article's picture to be ready, then reads for the given seconds. */
    static void read(ArticalDetailActivity detail, long seconds) {
        AppRun.waitFor(() -> detail.tempBg.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next activity the app started; the person answers the permission requests on the way. */
    static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    /** The activity the app starts next, once it has started it (a server reply may come first). */
    static <T extends android.app.Activity> T shown(Class<T> type) {
        AppRun.waitFor(() -> started() != null);
        return AppRun.next(type);
    }

    static Dialog shareDialog() {
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.WhatsApp) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** A tap; butterknife's click listeners take the next one only after the main looper ran. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- the jobs

    @Test
    public void openingAnArticleShowsItsPageAndItsPicturesFullScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticalDetailActivity detail = open(main, server, 0);
        State.Article article = article(server, detail.aid);
        String url = shadowOf(detail.articalContent).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "/web/article?aid=" + article.aid + "&uAgent=newscat", url);
        String page = get(url);
        assertTrue(page.contains(article.title));
        Matcher picture = Pattern.compile("onclick=\"if\\(window.AndroidWebView\\)AndroidWebView.showPicture\\(this.src\\)\" src=\"([^\"]+)\"").matcher(page);
        assertTrue(picture.find());

        // the page's tap on its picture goes through the app's bridge
        ((JsInterface) shadowOf(detail.articalContent).getJavascriptInterface("AndroidWebView")).showPicture(picture.group(1));
        ScanPictureActivity scan = AppRun.next(ScanPictureActivity.class);
        assertEquals(picture.group(1), scan.getIntent().getStringExtra("Url"));
        AppRun.waitFor(() -> scan.pic.getDrawable() instanceof GlideBitmapDrawable);
        tap(scan.pic);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void readingLongEnoughEarnsTheGoldOnceAndTheMineTabShowsIt() {
        AppRun.login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        long gold = user(server).gold;
        long award;
        synchronized (server.state()) {
            award = server.state().settings.article_award;
        }
        ArticalDetailActivity detail = open(main, server, 0);
        controller.pause();
        State.Article article = article(server, detail.aid);
        read(detail, Long.parseLong(article.duration));
        ArticalGoldActivity page = shown(ArticalGoldActivity.class);
        assertEquals("You earned " + award + " gold for reading", page.award.getText().toString());
        synchronized (server.state()) {
            assertEquals(gold + award, user(server).gold);
            assertTrue(user(server).read_aids.contains(article.aid));
        }
        tap(page.findViewById(R.id.CrossRlayout));
        tap(detail.findViewById(R.id.Back));
        assertTrue(page.isFinishing() && detail.isFinishing());

        controller.resume();
        ((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(3).performClick();
        TextView shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Mine2Fragment) {
                shown = f.getView().findViewById(R.id.Gold);
            }
        }
        TextView mineGold = shown;
        AppRun.waitFor(() -> String.valueOf(gold + award).equals(mineGold.getText().toString()));

        // the same article a second time: the server refuses the award and no gold page opens
        tap(((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(0));
        ArticalDetailActivity again = open(main, server, 0);
        assertEquals(article.aid, again.aid);
        read(again, Long.parseLong(article.duration));
        AppRun.waitFor(() -> again.awardTimer == null);
        assertNull(started());
        assertEquals(gold + award, user(server).gold);
    }

    @Test
    public void sharingReportsToTheServerAndGoesToFacebookAndWhatsApp() throws Exception {
        AppRun.login();
        install("com.facebook.katana");
        install("com.whatsapp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticalDetailActivity detail = open(main, server, 0);
        State.Article article = article(server, detail.aid);
        AppRun.waitFor(() -> detail.shareImageUri != null);
        long gold = user(server).gold;
        long award;
        synchronized (server.state()) {
            award = server.state().settings.share_award;
        }
        String link = server.getBaseUrl() + "/web/article?aid=" + article.aid + "&code=" + user(server).invite_code;

        tap(detail.findViewById(R.id.RightContent));
        Dialog dialog = shareDialog();
        synchronized (server.state()) {
            assertTrue(user(server).shared_aids.contains(article.aid));
            assertEquals(gold + award, user(server).gold);
        }
        dialog.findViewById(R.id.FacebookLLayout).performClick();
        assertFalse(dialog.isShowing());
        Intent facebook = shadowOf(detail).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        assertEquals(link, facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link"));

        tap(detail.findViewById(R.id.RightContent));
        shareDialog().findViewById(R.id.WhatsApp).performClick();
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains(article.title));
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        Uri picture = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor cursor = app.getContentResolver().query(picture, null, null, null, null)) {
            cursor.moveToFirst();
            assertTrue(new File(cursor.getString(0)).length() > 0);
        }
        assertEquals(gold + award, user(server).gold);
    }

    @Test
    public void swipingRightPastHalfTheWidthClosesTheArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticalDetailActivity detail = open(main, server, 0);
        View decor = detail.getWindow().getDecorView();
        swipe(decor, decor.getWidth() / 3);
        assertFalse(detail.isFinishing());
        assertEquals(0, ((ViewGroup) decor).getChildAt(0).getScrollX());
        swipe(decor, decor.getWidth() * 3 / 4);
        assertTrue(detail.isFinishing());
    }

    /** A rightward drag across the screen, then the frames that follow it. */
    static void swipe(View decor, int distance) {
        long t = SystemClock.uptimeMillis();
        int y = decor.getHeight() / 2;
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int x = 5; x < 5 + distance; x += 10) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 10, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5 + distance, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void goldPageInvitesFriendsThroughTheConfigsInvitePath() {
        AppRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticalDetailActivity detail = open(main, server, 0);
        read(detail, Long.parseLong(article(server, detail.aid).duration));
        ArticalGoldActivity page = shown(ArticalGoldActivity.class);
        assertEquals(View.GONE, page.quit.getVisibility());
        tap(page.inviteFriend);
        Intent invite = shadowOf(page).getNextStartedActivity();
        assertEquals(AddValueActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/web/invite", invite.getStringExtra("Url"));
        assertTrue(page.isFinishing());
    }
}
