/*
 * Sends an error text to a remote log service together with device and user details. Each call
 * refreshes static fields with the push registration ID, model, manufacturer, stored source IP and
 * app version. When a login is stored, it also refreshes the token, mobile and user name. The log
 * service credentials, endpoint, project and store are decoded from the stored "ParamsConfig"
 * JSON, and nothing is sent when no config is stored. The post runs asynchronously and its result
 * goes to SlsUploadCallback.
 */
package com.pririnor.news.Controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.SLSLog;
import com.google.gson.Gson;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.Login;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExceptionReporter {
    /**
     * These static fields hold values from the latest call; a value not found on a call keeps what
     * an earlier call set, so the token stays after the login store is emptied.
     */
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
        // A failure reading package info or parsing the login JSON is printed and skipped, so the
        // report still goes out with whatever fields are set.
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
        // Without a stored config there are no credentials, so the report is dropped silently.
        if(!CommonUtils.isEmpty(configContent)) {
            Config config = new Gson().fromJson(configContent, Config.class);
            // Each config value is decoded by Base64Utils with the context before use.
            logAccessKey = Base64Utils.decode(config.getLa(), context);
            logSecret = Base64Utils.decode(config.getLs(), context);
            logEndpoint = Base64Utils.decode(config.getLe(), context);
            logProject = Base64Utils.decode(config.getLp(), context);
            logStore = Base64Utils.decode(config.getLl(), context);

            com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider credentialProvider = new com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider(logAccessKey, logSecret);
            com.aliyun.sls.android.sdk.ClientConfiguration conf = new com.aliyun.sls.android.sdk.ClientConfiguration();
            // 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries
            // on error.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            SLSLog.enableLog();
            LOGClient logClient = new LOGClient(logEndpoint, credentialProvider, conf);
            // The log group's source is the stored IP, or " no ip " when it is empty.
            com.aliyun.sls.android.sdk.model.LogGroup logGroup = new com.aliyun.sls.android.sdk.model.LogGroup("NewsCat Exception Log", TextUtils.isEmpty(ip) ? " no ip " : ip);
            String uuid = CommonUtils.getUuid(context);
            com.aliyun.sls.android.sdk.model.Log logInfo = new com.aliyun.sls.android.sdk.model.Log();
            // The timestamp uses Chinese year, month and day markers, with milliseconds appended
            // directly after the seconds.
            logInfo.PutContent("Current Time", new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ssSSS").format(new Date()));
            logInfo.PutContent("Exception Content", exceptionContent);
            logInfo.PutContent("Version Name", appVersion);
            logInfo.PutContent("Token", token);
            logInfo.PutContent("DeviceId", registrationId);
            logInfo.PutContent("Mobile Model", model);
            logInfo.PutContent("Mobile Manufacturer", manufacturer);
            logInfo.PutContent("Mobile", mobile);
            logInfo.PutContent("User Name", username);
            logInfo.PutContent("UUID", uuid);
            logGroup.PutLog(logInfo);
            com.aliyun.sls.android.sdk.request.PostLogRequest put = new com.aliyun.sls.android.sdk.request.PostLogRequest(logProject, logStore, logGroup);
            // Only a LogException thrown while starting the post is caught here; the delivery
            // result goes to SlsUploadCallback.
            try {
                logClient.asyncPostLog(put, new SlsUploadCallback());
            } catch (LogException e) {
                e.printStackTrace();
            }
        }
    }
}
