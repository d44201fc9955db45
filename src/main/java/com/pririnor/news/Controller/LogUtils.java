package com.pririnor.news.Controller;

import android.content.Context;

public class LogUtils {
    public static boolean debugEnabled = false;

    public static void showToast(Context context, int stringRes) {
        CustomToast.INSTANCE.showToast(context, stringRes);
    }

    public static void showToast(Context context, String stringRes) {
        CustomToast.INSTANCE.showToast(context, stringRes);
    }

    public static void logDebug(String subTag, String msg) {
        if (debugEnabled) {
            System.out.println(subTag + ":" + msg);
        }
    }


    public static void logLong(String subTag, String msg) {
        if (debugEnabled) {
            int index = 0;
            int maxLength = 1000;
            String sub;
            do {
                if (msg.length() <= index + maxLength) {
                    maxLength = msg.length() - index;
                }
                sub = msg.substring(index, index + maxLength);
                index += maxLength;
                System.out.println("输出内容:" + subTag + sub);
            } while (index < msg.length());
        }
    }
}
