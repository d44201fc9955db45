/*
 * Handles messages on the Looper of the thread that created it. A message with what 1530101
 * carries a String in obj, which is saved to the "SourceIp" PrefStore and logged; other codes are
 * ignored.
 */
package com.pririnor.news.Activity;

import android.os.Handler;
import android.os.Message;

import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;

class SourceIpHandler extends Handler {
    final MainActivity activity;

    SourceIpHandler(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1530101:
                // For this code obj must be a String, or the cast throws ClassCastException.
                String source_ip = (String) msg.obj;
                PrefStore ps2 = new PrefStore(activity, "SourceIp");
                ps2.setContent(source_ip);
                LogUtils.logDebug("MainActivity source_ip=====", source_ip);
                break;
            default:
                break;
        }
        // The base Handler call runs for every message, including ones that were matched.
        super.handleMessage(msg);
    }
}
