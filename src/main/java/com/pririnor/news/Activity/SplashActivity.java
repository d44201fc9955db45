/*
 * Startup screen. onCreate relaxes StrictMode, reads the stored login and any push extras,
 * registers a private EventBus and posts SplashLaunchRunnable. The response handler acts on the
 * request code. Code 0 carries the login check: its data is saved under "IfLogin", then
 * MainActivity is started with the push extras and ClientApplication.finishAllActivities is
 * called. Code 1 carries a boolean that is stored in AppConfig.flag, and SplashNoPushRunnable is
 * scheduled three seconds later. checkLogin sends the code 0 request with the stored token.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.IfLogin;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends FragmentActivity {

    /**
     * Store for "LoginInfo". The response handler reaches it as this.prefStore, because a local
     * variable of the same name shadows it there.
     */
    private PrefStore prefStore;
    Login login;
    String loginInfo;

    public EventBus eventBus;

    String pushMessage;
    int notificationId;

    /**
     * Posts the stored token as the single form field, or an empty string when login is null.
     * Request code 0 leads to the MainActivity launch in the handler.
     */
    final void checkLogin() {
        String token = CommonUtils.getBaseUrl(this) + "/api/user/isLogin";
        Map<String, String> params = new HashMap<String, String>();
        String content = "";
        if (login != null) {
            content = login.getToken();
        }
        params.put("token", content);
        AccessRequest.doPost(this, token, params, content, 0, eventBus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        ClientApplication.addActivity(this);
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts every thread policy check, so disk and network calls on the main
            // thread are not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        JPushInterface.getRegistrationID(getApplicationContext());

        prefStore = new PrefStore(this, "LoginInfo");
        loginInfo = prefStore.getContent();


        eventBus = new EventBus();
        eventBus.register(this);


        pushMessage = getIntent().getStringExtra("PushMessage");
        // Defaults to 0 when the extra is absent.
        notificationId = getIntent().getIntExtra("NotificationId", 0);
        LogUtils.logDebug("SplashActivity tempNotificationId=" + notificationId + ",tempPushMessage=", pushMessage);

        // Even with a zero delay, the runnable runs on a later pass of the main looper, after
        // onCreate and the bus registration have finished.
        new Handler().postDelayed(new SplashLaunchRunnable(this), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Only shows a toast and logs; no screen is started on this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> c) {
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("SplashActivity 异常：", c.getE().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> r) {
        try {
            String result = r.getResponse().body().string();
            LogUtils.logDebug("SplashActivity code===", r.getCode() + ",result=" + result);
            switch (r.getCode()) {
                case 0:
                    Gson gson = new Gson();
                    CommonResultData<IfLogin> checkLogin = gson.fromJson(result, new SplashIfLoginTypeToken(this).getType());
                    PrefStore prefStore = new PrefStore(this, "IfLogin");
                    prefStore.setContent(gson.toJson(checkLogin.getData()));
                    // Finishes any existing MainActivity so the new one started below replaces it.
                    if (MainActivity.instance != null) {
                        MainActivity.instance.finish();
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    if (!CommonUtils.isEmpty(pushMessage)) {
                        intent.putExtra("PushMessage", pushMessage);
                        intent.putExtra("Notificationid", notificationId);
                    }

                    // The stored login is cleared only when the status is "200" and is_login is
                    // anything but "1", for example "0". Other statuses leave it as it is.
                    if (checkLogin.getStatus().getCode().equals("200")) {
                        if (!checkLogin.getData().getIs_login().equals("1")) {
                            this.prefStore.setContent("");
                        }
                    }
                    startActivity(intent);
                    // Called after startActivity, so the launch is already requested when the
                    // tracked activities are finished.
                    ClientApplication.finishAllActivities();
                    break;
                case 1:
                    gson = new Gson();
                    CommonResultData<Boolean> flag = gson.fromJson(result, new SplashBooleanTypeToken(this).getType());
                    AppConfig.flag = flag.getData();
                    // SplashNoPushRunnable runs 3000 ms after the flag is stored.
                    new Handler().postDelayed(new SplashNoPushRunnable(this), 3000);
                    break;
            }
        } catch (Exception e) {
            LogUtils.logDebug("test 异常：", e.toString());
            // If handling the code 0 response throws, MainActivity is still started with the push
            // extras, but "IfLogin" is not saved and the login is not cleared. A failure for code
            // 1 only logs.
            if (r.getCode() == 0) {
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                Intent intent = new Intent(this, MainActivity.class);
                if (!CommonUtils.isEmpty(pushMessage)) {
                    intent.putExtra("PushMessage", pushMessage);
                    intent.putExtra("Notificationid", notificationId);
                }
                startActivity(intent);
                ClientApplication.finishAllActivities();
            }
        }
    }

    /**
     * Paired with onResume; both report the page start and end to MobclickAgent under the same
     * name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashActivity");
        MobclickAgent.onResume(this);
    }

}
