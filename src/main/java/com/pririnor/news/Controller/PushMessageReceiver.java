/*
 * Handles JPush broadcasts; only a received custom message leads to any action. That message's
 * extras JSON is logged, MainActivity.instance may be finished, and showNotification shows the
 * parsed PushMessage with a custom layout on channel "1". The message's hash code serves as
 * notification id, PendingIntent request code and image-target id. Tapping the notification opens
 * SplashActivity with the raw JSON.
 */
package com.pririnor.news.Controller;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.gson.Gson;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.SplashActivity;
import com.pririnor.news.Model.PushMessage;
import com.pririnor.news.R;

import java.util.List;

public class PushMessageReceiver extends BroadcastReceiver {


    public PushMessageReceiver() {
        super();
    }

    //本应用进程存在但不在前台时返回true
    public static boolean isAppInForeground(Context context) {
        // Returns false both when this process is in the foreground and when it is missing from
        // the running list. Any other importance, such as a process running behind other apps,
        // gives true.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : tasks) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, including a failed parse in showNotification, is caught and logged here,
        // so the broadcast still ends normally.
        try {
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
                LogUtils.logDebug("MyReceiver message=", message + ",extras=" + extras + ",messageId=" + msgId);
                // True only when the process is not in the foreground, so MainActivity is finished
                // only while the app runs in the background; the notification is shown either way.
                if (isAppInForeground(context)) {
                    if (MainActivity.instance != null) {
                        MainActivity.instance.finish();
                    }
                }
                showNotification(context,extras);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            }
        } catch (Exception e) {
            Log.e("MyReceiver", "onReceive failed", e);
        }
    }

    //自定义显示推送消息
    //给pendingIntent传入推送消息参数,方便点击Notification时可以获取到该推送消息
    public PendingIntent buildPendingIntent(Context context,String pushStr,int notifactionId) {
        // The id also serves as the request code, so each distinct id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras only when an id repeats.
        Intent intent = new Intent(context,SplashActivity.class);
        intent.putExtra("PushMessage",pushStr);
        intent.putExtra("NotificationId",notifactionId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, notifactionId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void showNotification(Context context,String content) {

        // Gson yields null for a null extras string; the first getter call below then throws into
        // onReceive's catch, and no notification is shown.
        final PushMessage pushMessage = new Gson().fromJson(content,PushMessage.class);


        //获得通知管理
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 用来判断手机版本是否大于等于8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, channel "1" must exist before a notification naming it is
            // posted. Creating it again on each message keeps the same id and adds no new channel.
            NotificationChannel notificationChannel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Starts with a 100 ms wait, then alternates on and off durations in milliseconds: 200
            // on, 300 off, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);
        remoteViews.setTextViewText(R.id.noti_title,pushMessage.getTitle());
        remoteViews.setTextViewText(R.id.noti_context,pushMessage.getContent());

        // The same hash is used for notify and for the Glide target, so the tap intent, the image
        // update and the posted notification all refer to one notification.
        int notifactionId = pushMessage.hashCode();
        //点击自定义消息触发的intent
        PendingIntent pendingIntent = buildPendingIntent(context,content,notifactionId);

        //自定义消息显示
        Notification notification = new NotificationCompat.Builder(context)
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setChannelId("1")
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The expanded view reuses the same RemoteViews as the collapsed one.
            notification.bigContentView = remoteViews;
        }

        NotificationTarget img = new NotificationTarget(context, remoteViews, R.id.noti_icon, notification, pushMessage.hashCode());
        // Without an image URL, noti_icon stays as the layout sets it. Otherwise Glide loads the
        // image asynchronously, and the target re-posts the notification with the bitmap under the
        // same id.
        if (!CommonUtils.isEmpty(pushMessage.getImage_url())){
            Glide.with(context).load(pushMessage.getImage_url()).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).centerCrop().into(img);
        }

        notification.contentIntent = pendingIntent;
        // The assignment replaces all flags with FLAG_AUTO_CANCEL, so the notification clears when
        // tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        //使用全部默认提醒(声音、振动、灯光)
        notification.defaults = NotificationCompat.DEFAULT_ALL;
        //普通推送以Id作为标识更换消息内容
        notificationManager.notify(pushMessage.hashCode(),notification);
    }
}
