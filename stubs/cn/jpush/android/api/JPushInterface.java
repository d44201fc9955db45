/*
 * Stand-in for the JPush client's JPushInterface. There is no push service to reach, so:
 * init makes this install's registration id once (kept in SharedPreferences) and, when it is new,
 * broadcasts ACTION_REGISTRATION_ID with it to the app, as the service does once registered;
 * getRegistrationID returns that id. Pushes are broadcasts with the ACTION_ and EXTRA_ names
 * below, sent to the app's package the way the push service sends them (a run or a test sends
 * them). It opens no connection and shows no notification of its own.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "cn.jpush.android.prefs";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_REGISTRATION_ID, null) != null) {
            return;
        }
        String id = getRegistrationID(app);
        if (debugMode) {
            Log.d(TAG, "registered, registration id " + id);
        }
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        app.sendBroadcast(intent);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
