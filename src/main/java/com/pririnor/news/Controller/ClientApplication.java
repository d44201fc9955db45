/*
 * Application class that starts the analytics, crash-reporting, push and ad SDKs once per process
 * in onCreate, and keeps a static list of open screens. Screens register through addActivity,
 * which drops destroyed entries before adding the new one. finishAllActivities finishes every
 * listed screen, newest first, and then empties the list.
 */
package com.pririnor.news.Controller;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class ClientApplication extends MultiDexApplication {
    final private String miPushAppId = "YOUR_MIPUSH_APP_ID";
    final private String miPushAppKey = "YOUR_MIPUSH_APP_KEY";
    final private String admobAppId = "YOUR_ADMOB_APP_ID";
    private String umengAppKey = "YOUR_UMENG_APP_KEY";
    /**
     * Channel label passed to UMConfigure.init together with the app key, so analytics from this
     * build are grouped under that name.
     */
    private String umengChannel = "NewsCat_FaceBook";

    /**
     * Path that checks whether an amount may be redeemed.
     */
    public static final String BlanceCash_URL = "/api/redeem/amount/check";

    //已打开的界面,用于一次性全部关闭
    private static ArrayList<Activity> activityStack = new ArrayList<Activity>();

    /**
     * Walks the list from the end so the most recently added screen is finished first. finish does
     * not touch this list, so clear empties it afterwards and later addActivity calls start from
     * zero.
     */
    public static void finishAllActivities() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public static void addActivity(Activity act) {
        if (act != null) {
            // Screens destroyed since the last call leave the list, so it holds no closed screen.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i).isDestroyed()) {
                    activityStack.remove(i);
                }
            }
            activityStack.add(act);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The SDK is initialised before activateApp logs the launch event, which depends on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        CrashHandler.getInstance().init(getApplicationContext());

        // UMConfigure.init runs before the MobclickAgent scenario is set, so analytics are
        // configured when the scenario is applied.
        UMConfigure.init(this, umengAppKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //极光推送
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        MobileAds.initialize(this,admobAppId);

    }
}
