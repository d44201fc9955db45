package com.pririnor.news.Controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.b_2;
import com.aliyun.sls.android.sdk.d_2;
import com.google.gson.Gson;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.Login;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExceptionReporter {
    private static String appVersion = "";
    private static String token = "";
    private static String registrationId = "";
    private static String model = "";
    private static String manufacturer = "";
    private static String ip = "";
    private static String logAccessKey = "";
    private static String logSecret = "";
    private static String logEndpoint = "";
    private static String logProject = "";
    private static String logStore = "";
    private static String mobile = "";
    private static String username = "";

    public static void logException(String exceptionContent, Context context) {
        registrationId = JPushInterface.getRegistrationID(context);
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        PrefStore ipStore = new PrefStore(context, "SourceIp");
        ip = ipStore.getContent();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            appVersion = pi.versionName;
            PrefStore loginStore = new PrefStore(context, "LoginInfo");
            String loginContent = loginStore.getContent();
            if(!CommonUtils.isEmpty(loginContent)) {
                Login login = new Gson().fromJson(loginContent, Login.class);
                token = login.getToken();
                mobile = login.getMobile();
                username = login.getUsername();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrefStore paramsStore = new PrefStore(context, "ParamsConfig");
        String configContent = paramsStore.getContent();
        if(!CommonUtils.isEmpty(configContent)) {
            Config config = new Gson().fromJson(configContent, Config.class);
            logAccessKey = Base64Utils.decode(config.getLa(), context);
            logSecret = Base64Utils.decode(config.getLs(), context);
            logEndpoint = Base64Utils.decode(config.getLe(), context);
            logProject = Base64Utils.decode(config.getLp(), context);
            logStore = Base64Utils.decode(config.getLl(), context);

            com.aliyun.sls.android.sdk.core.a.d credentialProvider = new com.aliyun.sls.android.sdk.core.a.d(logAccessKey, logSecret);
            com.aliyun.sls.android.sdk.a_2 conf = new com.aliyun.sls.android.sdk.a_2();
            conf.c(15 * 1000);
            conf.b(15 * 1000);
            conf.a(5);
            conf.d(2);
            d_2.a();
            b_2 logClient = new b_2(logEndpoint, credentialProvider, conf);
            com.aliyun.sls.android.sdk.a.b logGroup = new com.aliyun.sls.android.sdk.a.b("NewsCat Exception Log", TextUtils.isEmpty(ip) ? " no ip " : ip);
            String uuid = CommonUtils.getUuid(context);
            com.aliyun.sls.android.sdk.a.a_2 logInfo = new com.aliyun.sls.android.sdk.a.a_2();
            logInfo.a("Current Time", new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ssSSS").format(new Date()));
            logInfo.a("Exception Content", exceptionContent);
            logInfo.a("Version Name", appVersion);
            logInfo.a("Token", token);
            logInfo.a("DeviceId", registrationId);
            logInfo.a("Mobile Model", model);
            logInfo.a("Mobile Manufacturer", manufacturer);
            logInfo.a("Mobile", mobile);
            logInfo.a("User Name", username);
            logInfo.a("UUID", uuid);
            logGroup.a(logInfo);
            com.aliyun.sls.android.sdk.b.a_2 put = new com.aliyun.sls.android.sdk.b.a_2(logProject, logStore, logGroup);
            try {
                logClient.a(put, new SlsUploadCallback());
            } catch (LogException e) {
                e.printStackTrace();
            }
        }
    }
}
