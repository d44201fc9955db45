/*
 * Decides where the splash screen goes next: with no stored login it opens MainActivity, passing
 * on any push message; otherwise it parses the stored login and hands off to
 * SplashActivity.checkLogin.
 */
package com.pririnor.news.Activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Model.Login;

class SplashLaunchRunnable implements Runnable{

    final SplashActivity activity;

    SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (CommonUtils.isEmpty(activity.loginInfo)) {
            // A MainActivity held in the static instance field is finished first, so the new one
            // replaces it.
            if (MainActivity.instance != null) {
                MainActivity.instance.finish();
            }
            Intent intent = new Intent(activity, MainActivity.class);
            // The notification id is passed along only when a push message is present.
            if (!CommonUtils.isEmpty(activity.pushMessage)) {
                intent.putExtra("PushMessage", activity.pushMessage);
                intent.putExtra("Notificationid", activity.notificationId);
            }
            activity.startActivity(intent);
            ClientApplication.finishAllActivities();
        } else {
            // Gson maps the stored JSON string to a Login, which is set on the activity before
            // checkLogin reads it.
            activity.login = new Gson().fromJson(activity.loginInfo, Login.class);
            activity.checkLogin();
        }
    }

}
