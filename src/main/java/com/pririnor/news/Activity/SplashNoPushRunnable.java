/*
 * Makes the same next-step choice as the splash launch path, but without push extras and without
 * finishing an existing MainActivity. Empty loginInfo opens MainActivity and calls
 * finishAllActivities; otherwise the JSON is parsed into Login and checkLogin runs.
 */
package com.pririnor.news.Activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Model.Login;

class SplashNoPushRunnable implements Runnable{

    final SplashActivity activity;

    SplashNoPushRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (CommonUtils.isEmpty(activity.loginInfo)) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            ClientApplication.finishAllActivities();
        } else {
            activity.login = new Gson().fromJson(activity.loginInfo, Login.class);
            activity.checkLogin();
        }
    }

}
