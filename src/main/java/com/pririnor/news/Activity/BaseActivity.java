/*
 * Serves as a base activity. It gives a white status bar with light icons, a translucent immersive
 * layout, a relaxed StrictMode thread policy and registration with ClientApplication. It also has
 * one loading dialog, created lazily and shared by showLoading and hideLoading.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;

public class BaseActivity extends FragmentActivity {
    /**
     * Created on the first showLoading call and reused after that.
     */
    private AlertDialog loadingDialog;//等待提示框
    /**
     * 展示加载框
     */
    public void showLoading() {
        // The dialog can be closed with back but not by touching outside it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.layout.dialog_loading, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 收起加载框
     */
    public void hideLoading() {
        // Does nothing if showLoading has never been called or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        StatusBarCompat.setLightStatusBar(getWindow(), true);//白色主题
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll turns off every thread-policy check for this thread, so disk or network
            // calls on the main thread are neither reported nor penalized.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Lets content draw under a translucent status bar and hides navigation with sticky
            // immersive mode, so swiped-in bars hide again by themselves.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Registers with ClientApplication, whose finishAllActivities closes the tracked screens
        // on a 401 reply.
        ClientApplication.addActivity(this);
    }

}
