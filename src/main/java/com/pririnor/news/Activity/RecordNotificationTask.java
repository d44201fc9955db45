/*
 * Posts a notification record through AccessRequest.doPost when run. It passes the activity,
 * title, params, source, the value 1 and the default EventBus.
 */
package com.pririnor.news.Activity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ExceptionReporter;

class RecordNotificationTask implements Runnable {
    final MainActivity activity;
    final String title;
    final Map params;
    final String source;

    RecordNotificationTask(MainActivity activity1, String title1, Map params1, String source1) {
        activity = activity1;
        title = title1;
        params = params1;
        source = source1;
    }

    @Override
    public void run() {
        // Any exception is printed and sent to ExceptionReporter with a prefix naming MainActivity
        // recordNotification, so a failed post never escapes run.
        try {
            AccessRequest.doPost(activity, title, params, source, 1, EventBus.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionReporter.logException("MainActivity recordNotification 异常:" + e.toString(), activity);
        }
    }
}
