package com.pririnor.news.Controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pririnor.news.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class CommonUtils {
    public static long getTimeDifference(String timeStart, String timeEnd, Context context) {
        long diff = 0;
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start = sd.parse(timeStart);
            Date end = sd.parse(timeEnd);
            diff = start.getTime() - end.getTime();
        } catch (Exception e) {
            LogUtils.logDebug("StringUtil getDay2 异常:", e.toString());
            ExceptionReporter.logException("StringUtils getDay3 异常:" + e.toString(), context);
        }
        return diff;
    }

    public static String currentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    public static String formatDouble(double d) {
        BigDecimal bg = BigDecimal.valueOf(d);
        return "" + bg.setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Formats a plain decimal string with a DecimalFormat pattern such as "0.00", cutting off the
     * digits beyond it like formatDouble does.
     */
    public static String formatDisplayStr3(String number, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(new BigDecimal(number));
    }

    public static String getDeviceUniqueId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String imei;
        String imsi;
        try {
            imei = tm.getDeviceId();
            imsi = tm.getSubscriberId();
        } catch (SecurityException e) {
            imei = "no_phone_state_permission";
            imsi = "no_phone_state_permission";
            ExceptionReporter.logException("StringUtils getImei 异常:" + e.toString(), context);
        }

        return imei + "_"
                + imsi
                + "_"
                + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)
                + "_"
                + new UniqueIdStore(context).getUniqueId().toString();
    }

    public static String signTimeToken(Context context,String token,String time) {
        String temp = "time=" + time + "&token=" + token + "&key=SIGN_KEY_PLACEHOLDER";
        return Md5Utils.md5(temp, context).toUpperCase();
    }

    public static String signParams(Context context,String accountId, String mobile, String token, String deviceId) {
        String temp = "accountId=" + accountId
                + "&deviceId=" + deviceId
                + "&mobile=" + mobile
                + "&token=" + token + "&key=SIGN_KEY_PLACEHOLDER";
        return Md5Utils.md5(temp, context).toUpperCase();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void recycleDrawingCache(View view) {
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    public static boolean hasPermission(Context instance, String storagePermission) {
        return instance.checkCallingOrSelfPermission(storagePermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEmpty(String str) {
        return str == "null" || str == null || str.length() == 0 || str.replace(" ", "").length() == 0
                || str.equals("null");
    }

    private static final String releaseUrl = "https://www.portal.example";

    public static String getBaseUrl(Context context) {
        String baseUrl = releaseUrl;
        if (LogUtils.debugEnabled) {
            PrefStore store = new PrefStore(context, "PreUrl");
            baseUrl = store.getContent();
            if (CommonUtils.isEmpty(baseUrl)) {
                baseUrl = releaseUrl;
            }
        }
        return baseUrl;
    }

    public static String getShareText(Context context,String shareContent, String shareUrl) {
        String shareText = context.getString(R.string.share_tip,
                shareContent, shareUrl);
        return shareText;
    }

    public static String getUuid(Context context)
    {
        PrefStore store = new PrefStore(context, "UUID");
        String uuid = store.getContent();
        if (CommonUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            store.setContent(uuid);
        }
        return uuid;
    }
}
