package com.pririnor.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.server.Server;

import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the server replacement on a free port with the app pointed at it through its own
 * debug setting, the main looper run until something shows, and the activity the app started.
 */
public final class AppRun {
    private AppRun() {
    }

    public static Server startServer() throws Exception {
        // Screens of earlier tests in this sandbox are never destroyed: a fresh default EventBus
        // keeps them from answering this test's events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A click at the end of an earlier test leaves ButterKnife's clicks off until its looper ran.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Likewise a background task of an earlier test that waits for a main looper now gone
        // would hold up the shared task queue: this test's tasks get a queue of their own.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        // The app's toast is a singleton that would keep an earlier test's Toast.
        com.pririnor.news.Controller.CustomToast.INSTANCE.cancelToast();
        Server server = Server.start(0);
        trustServer();
        LogUtils.debugEnabled = true;
        new PrefStore(RuntimeEnvironment.getApplication(), "PreUrl").setContent(server.getBaseUrl());
        return server;
    }

    /**
     * The platform trusts the server's certificate (the app's res/raw/public_key), as a phone with it
     * installed does, for the pictures that Glide loads through HttpsURLConnection.
     */
    private static void trustServer() throws Exception {
        KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
        keys.load(null, null);
        keys.setCertificateEntry("server", CertificateFactory.getInstance("X.509")
                .generateCertificate(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.public_key)));
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /**
     * Logs the seed user in through LoginActivity, as a person does, and waits until the app has
     * stored the login.
     */
    public static void login() {
        login("081234567890", "news1234");
    }

    public static void login(String mobile, String password) {
        Activity activity = Robolectric.buildActivity(com.pririnor.news.Activity.LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.Phone)).setText(mobile);
        ((TextView) activity.findViewById(R.id.Password)).setText(password);
        ((android.widget.CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.Login).performClick();
        waitFor(() -> !new PrefStore(activity, "LoginInfo").getContent().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.finish();
    }

    /**
     * Runs the main looper until the condition holds, its clock passing as the wait does (so
     * delayed posts run); fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity of the given type that the app asked to start, waited for (system screens
     * it started on the way, such as permission requests, are passed over), created and shown.
     */
    public static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    public static Intent nextIntent(Class<?> type) {
        Intent[] found = new Intent[1];
        try {
            waitFor(() -> {
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("the app started no " + type.getSimpleName());
        }
        return found[0];
    }

    /** The text of the app's latest toast (CustomToast), "" when none was shown. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.tvCustomToast)).getText().toString();
    }

    /** The text of every shown TextView below the view, one a line. */
    public static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
