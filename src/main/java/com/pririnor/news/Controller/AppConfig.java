package com.pririnor.news.Controller;

import android.Manifest;

/**
 * App-wide settings and flags that the screens share while the app runs.
 */
public class AppConfig {
    /**
     * The permissions the app asks for: the phone state for the device headers, storage for
     * pictures and downloads, the camera for photos.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Whether the third tab is the gold coin mall (true) or the news list (false).
     */
    public static boolean isShowGoldCoin = true;

    public static boolean flag;
    public static boolean isAdmin;
    public static boolean settingEnabled;
    public static boolean hasWorkOrder;
}
