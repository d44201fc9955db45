/*
 * Parses a push message JSON string into a PushMessage with Gson and hands it to
 * MainActivity.handlePushMessage; both steps run on whichever thread calls run.
 */
package com.pririnor.news.Activity;

import com.google.gson.Gson;
import com.pririnor.news.Model.PushMessage;

class ParsePushTask implements Runnable {
    final MainActivity activity;
    final String json;

    ParsePushTask(MainActivity activity1, String json1) {
        activity = activity1;
        json = json1;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        // Malformed JSON throws JsonSyntaxException, which is not caught here.
        PushMessage pushMessage = gson.fromJson(json, PushMessage.class);
        activity.handlePushMessage(pushMessage);
    }
}
