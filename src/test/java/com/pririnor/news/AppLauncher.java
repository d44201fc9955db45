package com.pririnor.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.SplashActivity;
import com.pririnor.news.server.Server;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: the server replacement on loopback, "PreUrl" pointed at it, then the
 * launcher activity under Robolectric until MainActivity shows its first tab with articles. Prints
 * each screen's visible text and saves a PNG of it under target/screens/. Run only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Server server = AppRun.startServer();
        System.out.println("server replacement at " + server.getBaseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("1-splash", splash);
        AppRun.waitFor(splash::isFinishing);
        MainActivity main = AppRun.next(MainActivity.class);
        AppRun.waitFor(() -> hasArticles(main.getWindow().getDecorView()));
        AppRun.waitFor(() -> picturesDrawn(main.getWindow().getDecorView()));
        show("2-main", main);
        server.stop();
    }

    static boolean hasArticles(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount() > 1;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasArticles(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when every shown picture of the article rows holds the server's picture that Glide loaded. */
    static boolean picturesDrawn(View view) {
        int id = view.getId();
        if (id == R.id.news_src || id == R.id.image_left || id == R.id.image_middle || id == R.id.image_right) {
            return !view.isShown() || ((ImageView) view).getDrawable() instanceof GlideBitmapDrawable;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!picturesDrawn(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.print(AppRun.visibleText(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
