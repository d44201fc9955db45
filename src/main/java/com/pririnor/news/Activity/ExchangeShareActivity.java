/*
 * Shows an exchanged amount with a currency prefix and lets the user share an invitation through
 * one of two messaging apps. Each share button disables itself and posts a request for an
 * invitation code, tagged with request code 0 or 1, on a bus private to this activity. The two
 * onEvent handlers are picked by parameter type, and both use that code to decide which button to
 * re-enable; on a successful reply the handler also picks which app package gets the returned
 * title and link. shareToApp then opens that app's send screen, or the app's store page when the
 * package has no launch intent. The login token is read once in onCreate and reused by both
 * requests.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteShare;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeShareActivity extends FragmentActivity {
    /**
     * A private instance, separate from EventBus.getDefault(). It is handed to every doPost call
     * here, registered in onCreate and unregistered in onDestroy.
     */
    private EventBus eventBus;
    private PrefStore loginCache;
    /**
     * Null when the stored LoginInfo content yields no Login; both requests then send an empty
     * token.
     */
    private Login login;
    @BindView(R.id.FacebookLLayout)
    LinearLayout facebookLLayout;
    @BindView(R.id.WhatsApp)
    LinearLayout whatsApp;
    @BindView(R.id.Money)
    TextView money;
    private String exchangeMoney;
    /**
     * 1 selects the "Rp " prefix and 2 the "Rpc " prefix; the intent default 0, or any other
     * value, leaves the Money text as the layout defines it.
     */
    private int exchangeType;

    /**
     * OK sends no request and only closes the screen.
     */
    @OnClick({R.id.FacebookLLayout, R.id.WhatsApp, R.id.OK})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.FacebookLLayout:
                requestFacebookInvite();
                break;
            case R.id.WhatsApp:
                requestWhatsAppInvite();
                break;
            case R.id.OK:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exchange_share);
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);  //实现状态栏图标和文字颜色为暗色
        //隐藏底部虚拟按键
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Binding must happen before money.setText below, because the bound fields are null until
        // this call.
        ButterKnife.bind(this);
        eventBus = new EventBus();
        // Registered before any button can be tapped, so a reply to a request cannot arrive ahead
        // of the subscription.
        eventBus.register(this);
        loginCache = new PrefStore(this, "LoginInfo");
        login = new Gson().fromJson(loginCache.getContent(), Login.class);

        exchangeMoney = getIntent().getStringExtra("Money");
        // Example: Money "50000" with ExchangeType 1 shows "Rp 50000"; with ExchangeType 2 it
        // shows "Rpc 50000".
        exchangeType = getIntent().getIntExtra("ExchangeType", 0);
        if (exchangeType == 1) {
            money.setText("Rp " + exchangeMoney);
        } else if (exchangeType == 2) {
            money.setText("Rpc " + exchangeMoney);
        }
    }

    private void requestFacebookInvite() {
        // Stays disabled until the code-0 reply or a code-0 network error enables it again, so
        // repeated taps don't send duplicate requests.
        facebookLLayout.setEnabled(false);
        String url = CommonUtils.getBaseUrl(this) + "/api/generate/invitation_code";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        //分享渠道
        params.put("channel", "facebook");
        // Request code 0 is the value both onEvent handlers check to re-enable facebookLLayout and
        // to pick the first app.
        AccessRequest.doPost(this, url, params, token, 0, eventBus);
    }

    private void requestWhatsAppInvite() {
        // Disabled for the same reason as the other button; request code 1 below is what lets the
        // handlers re-enable it.
        whatsApp.setEnabled(false);
        String url = CommonUtils.getBaseUrl(this) + "/api/generate/invitation_code";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        //分享渠道
        params.put("channel", "whatsapp");
        AccessRequest.doPost(this, url, params, token, 1, eventBus);
    }

    /**
     * 分享页面点击分享按钮检查app是否安装，没有安装跳转 Google 市场下载
     */
    private void shareToApp(String packageName, String googleMarketUrl, String title, String link) {
        PackageManager packageManager = getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and that null selects the store branch.
        Intent i = packageManager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            //跳转Google市场
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(googleMarketUrl);
            it.setData(uri);
            startActivity(it);
        } else {
            //分享app
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // setPackage limits the send intent to this single app instead of letting the system
            // offer every text receiver.
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            // CommonUtils.getShareText builds the message body from the server's title and link.
            intent.putExtra(Intent.EXTRA_TEXT, CommonUtils.
                    getShareText(this, title, link));
            //清空堆栈
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this the bus no longer delivers events
        // to this activity.
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        // Error codes mirror the request codes: 0 re-enables the first button and 1 the second;
        // any other code re-enables neither, though the toast and report still run.
        if (error.getCode() == 0) {
            facebookLLayout.setEnabled(true);
        } else if (error.getCode() == 1) {
            whatsApp.setEnabled(true);
        }
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("InviteFriendsActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("ExchangeShareActivity onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        // Declared outside the try so the catch can include the raw body in its report; it stays
        // empty if reading the body throws.
        String result = "";
        try {
            // OkHttp's string() consumes the body, so it is read exactly once and the text is
            // reused below.
            result = response.getResponse().body().string();
            LogUtils.logDebug("InviteFriendsActivity result===", result);
            switch(response.getCode()) {
                case 0:
                    //分享给朋友
                    facebookLLayout.setEnabled(true);
                    // The token class supplies the generic type CommonResultData<InviteShare>,
                    // which Gson can't infer from a raw class. Missing data throws into the catch.
                    CommonResultData<InviteShare> exchangeFriends = new Gson().fromJson(result, new ExchangeShareInviteToken1(this).getType());
                    // Package name and store URL are fixed for this channel; only the title and
                    // link come from the server's data object.
                    shareToApp("com.facebook.katana", "https://play.google.com/store/apps/details?id=com.facebook.katana", exchangeFriends.getData().getTitle(), exchangeFriends.getData().getLink());
                    break;
                case 1:
                    //分享给朋友
                    whatsApp.setEnabled(true);
                    CommonResultData<InviteShare> exchangeContent = new Gson().fromJson(result, new ExchangeShareInviteToken2(this).getType());
                    shareToApp("com.whatsapp", "https://play.google.com/store/apps/details?id=com.whatsapp", exchangeContent.getData().getTitle(), exchangeContent.getData().getLink());
                    break;
            }
        } catch (Exception e) {
            // The failure may come from either request, so both buttons are re-enabled rather than
            // the one matching the code.
            facebookLLayout.setEnabled(true);
            whatsApp.setEnabled(true);
            LogUtils.showToast(this, R.string.network_exception);
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("ExchangeShareActivity onEvent 接口编号:" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause pair with the page start and resume calls in onResume to bound this
        // screen's analytics session.
        MobclickAgent.onPageEnd("ExchangeShareActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExchangeShareActivity");
        MobclickAgent.onResume(this);
    }
}
