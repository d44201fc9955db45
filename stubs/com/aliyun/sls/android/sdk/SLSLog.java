/*
 * Stand-in for the Aliyun log service (SLS) Android client's SLSLog: enableLog switches the client's own
 * debug logging (to android.util.Log) on.
 */
package com.aliyun.sls.android.sdk;

import android.util.Log;

public class SLSLog {
    private static final String TAG = "SLS";
    private static volatile boolean enabled = false;

    public static void enableLog() {
        enabled = true;
    }

    static void logDebug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
