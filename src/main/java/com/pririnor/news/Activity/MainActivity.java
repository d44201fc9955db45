/*
 * Hosts the app's bottom-tab fragments in one container and switches between them from tab clicks,
 * EventBus events and push-message payloads. showTab resets every tab icon to grey, hides each
 * fragment already created, then adds the chosen fragment on first visit or shows it later, and
 * commits. A rewarded video ad is set up in onCreate and shown on a googleRewardAd event.
 * onRewarded posts a prize request; the async response handler stores the body in responseJson and
 * reposts the ad object so a main-thread handler can parse it into rewardResult, which
 * onRewardedVideoAdClosed reads and clears.
 */
package com.pririnor.news.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UriUtil;
import com.pririnor.news.Fragment.GoldCoinFragment;
import com.pririnor.news.Fragment.HomeNewsFragment;
import com.pririnor.news.Fragment.Mine2Fragment;
import com.pririnor.news.Fragment.NewsFragment;
import com.pririnor.news.Fragment.SignFragment;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.Model.Banner;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.GotoClass;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.MyIncome;
import com.pririnor.news.Model.NoticeStatus;
import com.pririnor.news.Model.PushMessage;
import com.pririnor.news.R;
import com.pririnor.news.Service.JobHandlerService;
import com.pririnor.news.Service.LocalService;
import com.pririnor.news.Service.RemoteService;
import com.pririnor.news.View.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the rewarded-ad listener in onCreate, so every ad lifecycle callback below
 * runs against this activity.
 */
public class MainActivity extends FragmentActivity implements RewardedVideoAdListener {

    /**
     * Tab bar whose children are the clickable tabs; initTabs tags each child with its position.
     */
    @BindView(R.id.MainActivity_Llayouts)
    LinearLayout mainActivity_Llayouts;
    @BindView(R.id.FirstPage)
    ImageView firtPage;
    @BindView(R.id.WorkOrder)
    ImageView workOrder;
    @BindView(R.id.Plan)
    ImageView plan;
    @BindView(R.id.FirstPage_Tip)
    TextView firstPage_Tip;
    @BindView(R.id.WorkOrder_Tip)
    TextView workOrder_Tip;
    @BindView(R.id.Plan_Tip)
    TextView plan_Tip;
    @BindView(R.id.Sign_Tip)
    TextView sign_Tip;
    @BindView(R.id.Sign)
    ImageView sign;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long lastBackPressTime = 0;

    /**
     * Rebuilt on every showTab call, so it only ever holds the transaction currently being
     * prepared.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Fragment made visible by the most recent showTab call.
     */
    private Fragment currentFragment;

    private HomeNewsFragment homeFragment;

    private NewsFragment newsFragment;

    private Mine2Fragment mineFragment;
    private GoldCoinFragment goldCoinFragment;
    private SignFragment signFragment;

    /**
     * Passed to the IP lookup started in onCreate, which reports its result through this handler.
     */
    private Handler handler = new SourceIpHandler(this);

    /**
     * Filled from NoticeStatus events; getBanners returns this same list object, so callers see
     * later replacements.
     */
    private ArrayList<Banner> banners = new ArrayList<>();

    /**
     * Parsed prize response, set on the main thread in onEvent(RewardedVideoAd) and read then
     * cleared when the ad closes.
     */
    private CommonResultData<MyIncome> rewardResult;
    /**
     * Written on an EventBus background thread, then read on the main thread after the ad object
     * is reposted.
     */
    private String responseJson;

    private RewardedVideoAd rewardedVideoAd;
    /**
     * True while a requested ad is waiting to load; onRewardedVideoAdLoaded shows the ad and
     * clears it.
     */
    private static boolean rewardPending = false;

    /**
     * Hides only fragments that already exist; the isShowGoldCoin branch must match the one
     * showTab uses for index 2, or the other fragment stays visible.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (signFragment != null) {
            transaction.hide(signFragment);
        }
        if (!AppConfig.isShowGoldCoin) {
            if (newsFragment != null) {
                transaction.hide(newsFragment);
            }
        } else {
            if (goldCoinFragment != null) {
                transaction.hide(goldCoinFragment);
            }
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Dispatches on the message's string type; the user counts as logged in when the LoginInfo
     * preference is non-empty. Types 4, 5, 6, 7, 8, 10 and 20 act only when logged in, type 1 and
     * unlisted types do nothing, and reportPushClick runs in every case that reaches the end.
     * Example: type "5" while logged in switches to tab 2 and then opens the treasure view in the
     * gold-coin fragment.
     */
    void handlePushMessage(PushMessage message) {
        String type = message.getType();
        LogUtils.logDebug("SplashActivity test3333 type", type);
        boolean isLogin = true;
        PrefStore store = new PrefStore(this, "LoginInfo");
        String loginInfoJson = store.getContent();
        if (!CommonUtils.isEmpty(loginInfoJson)) {
            isLogin = true;
        } else {
            isLogin = false;
        }
        switch (type) {
            case "1":
                break;
            case "2":
                showGoldMallTab();
                break;
            case "3":
                // The message data is an Articles JSON; its first image, when the list is
                // non-empty, is passed as ImageUri.
                Intent mIntent = new Intent(this, ArticalDetailActivity.class);
                Articles articles = new Gson().fromJson(message.getData(), Articles.class);
                LogUtils.logDebug("MainActivity json====", new Gson().toJson(articles));
                mIntent.putExtra("Aid", articles.getAid());
                mIntent.putExtra("Duration", articles.getDuration());
                mIntent.putExtra("Title", articles.getTitle());
                mIntent.putExtra("Popup", articles.getPopup());
                mIntent.putExtra("PopupTime", articles.getPopup_time());
                LogUtils.logDebug("NewsListFragment url=", articles.getUrl());
                if (articles.getImages() != null && articles.getImages().size() > 0) {
                    mIntent.putExtra("ImageUri", articles.getImages().get(0));
                    LogUtils.logDebug("NewsListFragment imageUri=", articles.getImages().get(0));
                }
                startActivity(mIntent);
                break;
            case "4":
                if (isLogin) {
                    Intent gotoGoldDetail = new Intent(this, ExchangeCashRecordActivity.class);
                    startActivity(gotoGoldDetail);
                }
                break;
            case "5":
                if (isLogin) {
                    showGoldMallTab();
                    if (goldCoinFragment != null) {
                        goldCoinFragment.openMyTreasure();
                    }
                }
                break;
            case "6":
                if (isLogin) {
                    showMineTab();
                    if (mineFragment != null) {
                        mineFragment.onPushType6();
                    }
                }
                break;
            case "7":
                if (isLogin) {
                    showMineTab();
                    if (homeFragment != null) {
                        homeFragment.openMessageCenter(0);
                    }
                }
                break;
            case "8":
                if (isLogin) {
                    showMineTab();
                    if (homeFragment != null) {
                        homeFragment.openMessageCenter(1);
                    }
                }
                break;
            case "9":
                showTaskTab();
                break;
            case "10":
                if (isLogin) {
                    showMineTab();
                    if (mineFragment != null) {
                        mineFragment.onPushType10();
                    }
                }
                break;
            case "11":
                showGoldMallTab();
                if (goldCoinFragment != null) {
                    goldCoinFragment.openAllComments();
                }
                break;
            case "20":
                if (isLogin) {
                    Intent gotoAddValue = new Intent(this, AddValueActivity.class);
                    gotoAddValue.putExtra("Url", message.getSkip_url());
                    startActivity(gotoAddValue);
                }
                break;
        }
        reportPushClick(message.getMessage_id());
    }

    /**
     * Sends a click report with the token (empty when logged out), the push message id, the JPush
     * registration id and the device id. It runs on a new thread so the network call stays off the
     * UI thread.
     */
    private void reportPushClick(String pushMessageId) {
        String url = CommonUtils.getBaseUrl(this) + "/api/pushmessage/click/event";

        Map<String, String> requestParams = new HashMap<>();
        PrefStore store = new PrefStore(this, "LoginInfo");
        String temp = store.getContent();
        String token = "";
        if (!CommonUtils.isEmpty(temp)) {
            Login loginInfo = new Gson().fromJson(temp, Login.class);
            token = loginInfo.getToken();
        }
        requestParams.put("token", token);
        requestParams.put("pushmessageId", pushMessageId);
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String imei = "";
        // The device id is read only when READ_PHONE_STATE is granted; otherwise an empty string
        // is sent.
        int hasPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            imei = manager.getDeviceId();
        }
        requestParams.put("imei", imei);
        String deviceId = JPushInterface.getRegistrationID(this);
        requestParams.put("deviceId", deviceId);
        Thread recordTask = new Thread(new RecordNotificationTask(this, url, requestParams, token));
        recordTask.start();
    }

    /**
     * Index 0 is home, 1 sign-in, 2 news or gold mall depending on AppConfig.isShowGoldCoin, and 3
     * mine; other indexes only grey out every tab and hide the fragments. Example: showTab(2) with
     * isShowGoldCoin true hides the rest, adds a new GoldCoinFragment on the first call, and only
     * shows it on later calls.
     */
    final void showTab(int index) {
        System.gc();
        // Greying every tab first leaves only the chosen tab highlighted once the switch below
        // recolors it.
        resetTabColors();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (index) {
            case 0:
                MobclickAgent.onEvent(this, "Home");
                firstPage_Tip.setTextColor(getResources().getColor(R.color.yellow));
                firtPage.setBackgroundResource(R.mipmap.shouye_lan);
                if (homeFragment == null) {
                    homeFragment = new HomeNewsFragment();
                    fragmentTransaction.add(R.id.fragment_ui, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                currentFragment = homeFragment;
                break;
            case 1:
                //签到
                MobclickAgent.onEvent(this, "SignIn");
                sign_Tip.setTextColor(getResources().getColor(R.color.yellow));
                sign.setBackgroundResource(R.mipmap.sign);
                if (signFragment == null) {
                    signFragment = new SignFragment();
                    fragmentTransaction.add(R.id.fragment_ui, signFragment);
                } else {
                    fragmentTransaction.show(signFragment);
                }
                currentFragment = signFragment;
                break;
            case 2:
                //页签
                workOrder_Tip.setTextColor(getResources().getColor(R.color.yellow));
                workOrder.setBackgroundResource(R.mipmap.renwu_lan);
                if (!AppConfig.isShowGoldCoin) {
                    MobclickAgent.onEvent(this, "News");
                    if (newsFragment == null) {
                        newsFragment = new NewsFragment();
                        fragmentTransaction.add(R.id.fragment_ui, newsFragment);
                    } else {
                        fragmentTransaction.show(newsFragment);
                    }
                    currentFragment = newsFragment;
                } else {
                    MobclickAgent.onEvent(this, "GoldCoinMall");
                    if (goldCoinFragment == null) {
                        goldCoinFragment = new GoldCoinFragment();
                        fragmentTransaction.add(R.id.fragment_ui, goldCoinFragment);
                    } else {
                        fragmentTransaction.show(goldCoinFragment);
                    }
                    currentFragment = goldCoinFragment;
                }
                break;
            case 3:
                MobclickAgent.onEvent(this, "Mine");
                plan_Tip.setTextColor(getResources().getColor(R.color.yellow));
                plan.setBackgroundResource(R.mipmap.jihua_lan);
                if (mineFragment == null) {
                    mineFragment = new Mine2Fragment();
                    fragmentTransaction.add(R.id.fragment_ui, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                currentFragment = mineFragment;
                break;
        }
        // Every switch adds a back-stack entry; onCreate pops leftover entries before initTabs
        // runs.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Tab shown at the end of initTabs; static, so it carries over to a new instance of this
     * activity.
     */
    static int selectedTab = 0;

    /**
     * Calling showTab for each child creates those fragments up front, so push and event handlers
     * that call into them find them non-null. The final showTab(selectedTab) leaves the selected
     * tab visible.
     */
    private void initTabs() {
        for (int i = 0; i < mainActivity_Llayouts.getChildCount(); i++) {
            showTab(i);
            LinearLayout iconView = (LinearLayout) mainActivity_Llayouts.getChildAt(i);
            iconView.setTag(i);
            iconView.setOnClickListener(new ChannelTagClickListener(this, iconView));
        }
        showTab(selectedTab);
    }

    /**
     * Sets every tab label to the hint colour and every icon to its grey image.
     */
    private void resetTabColors() {
        firstPage_Tip.setTextColor(getResources().getColor(R.color.hint_color3));
        firtPage.setBackgroundResource(R.mipmap.shouye_hui);
        workOrder_Tip.setTextColor(getResources().getColor(R.color.hint_color3));
        workOrder.setBackgroundResource(R.mipmap.renwu_hui);
        plan_Tip.setTextColor(getResources().getColor(R.color.hint_color3));
        plan.setBackgroundResource(R.mipmap.jihua_hui);
        sign_Tip.setTextColor(getResources().getColor(R.color.hint_color3));
        sign.setBackgroundResource(R.mipmap.sign_gray);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Started below Lollipop; onCreate starts the job service instead on newer versions.
     */
    private void startServices() {
        Intent myService = new Intent(MainActivity.this, LocalService.class);
        startService(myService);

        Intent remoteService = new Intent(MainActivity.this, RemoteService.class);
        startService(remoteService);
    }

    private void startJobService() {
        Intent intent = new Intent();
        intent.setClass(this, JobHandlerService.class);
        startService(intent);
    }

    /**
     * Requests an ad only when none is loaded, so repeated calls do not replace a ready ad.
     */
    private void loadRewardedAd() {
        if (!rewardedVideoAd.isLoaded()) {
            //正式广告ID
            rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        }
    }

    /**
     * Posts the token, the current time in seconds and a signature over both. The 0 passed to
     * doPost comes back as the CommonResponse code, which onEvent(CommonResponse) matches in its
     * case 0.
     */
    private void requestRewardPrize() {
        String url = CommonUtils.getBaseUrl(this) + "/api/rewardedvideoad/prize";
        Map<String, String> requestParams = new HashMap<>();
        PrefStore store = new PrefStore(this, "LoginInfo");
        String temp = store.getContent();
        String token = "";
        if (!CommonUtils.isEmpty(temp)) {
            Login loginInfo = new Gson().fromJson(temp, Login.class);
            token = loginInfo.getToken();
        }
        requestParams.put("token", token);
        String time = CommonUtils.currentTimeSeconds();
        requestParams.put("time", time);
        requestParams.put("sign", CommonUtils.signTimeToken(this, token, time));
        AccessRequest.doPost(this, url, requestParams, token, 0, EventBus.getDefault());
    }

    /**
     * Content Uri string of the picture deleteCachedPic removes; null or empty means there is
     * nothing to delete.
     */
    String cachedPicUri;

    /**
     * Resolves the Uri to a file path through UriUtil and sends a media-scan broadcast for that
     * file before deleting it if it exists.
     */
    final void deleteCachedPic() {
        if (!CommonUtils.isEmpty(cachedPicUri)) {
            Uri tempUri = Uri.parse(cachedPicUri);
            String path = UriUtil.getDataPath(this, tempUri);
            File file = new File(path);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            sendBroadcast(scanIntent);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Created on first use and reused for later calls.
     */
    private AlertDialog loadingDialog;

    /**
     * The dialog can be dismissed with back but not by touching outside it, and show is skipped
     * while it is already visible.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Keeps the label of the index-2 tab in step with whichever fragment showTab uses for that
     * tab.
     */
    public void updateWorkOrderTitle() {
        LogUtils.logDebug("MainActivity isShowGoldCoin=", "" + AppConfig.isShowGoldCoin);
        if (AppConfig.isShowGoldCoin) {
            workOrder_Tip.setText(getResources().getString(R.string.second_fragment));
        } else {
            workOrder_Tip.setText(getResources().getString(R.string.news));
        }
    }

    public void showMineTab() {
        showTab(3);
    }

    /**
     * Shows index 0, the HomeNewsFragment tab.
     */
    public void showNewsTab() {
        showTab(0);
    }

    public void showTaskTab() {
        showTab(1);
    }

    public void showGoldMallTab() {
        showTab(2);
    }

    /**
     * Set in onCreate and cleared in onDestroy, so other code reading it gets null once the
     * activity is gone.
     */
    public static MainActivity instance;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    /**
     * Views are bound before initTabs because showTab recolors them, and EventBus registration
     * follows initTabs so the events that call fragments arrive after the fragments exist. 120 is
     * the permission request code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = this;
        // A permit-all thread policy turns off StrictMode's checks on this thread, including
        // network access on the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        getWindow().setBackgroundDrawableResource(R.color.white);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        com.githang.statusbar.StatusBarCompat.setLightStatusBar(getWindow(), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Clears back-stack entries that earlier showTab commits left behind.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
        initTabs();

        EventBus.getDefault().register(this);

        ActivityCompat.requestPermissions(MainActivity.this, AppConfig.PERMISSIONS, 120);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startJobService();
        } else {
            startServices();
        }

        // With no Notificationid extra (the spelling SplashActivity writes), notification 0 is cancelled.
        String tempPushMessage = getIntent().getStringExtra("PushMessage");
        int notificationId = getIntent().getIntExtra("Notificationid", 0);
        NotificationManager m = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        m.cancel(notificationId);
        LogUtils.logDebug("MainActivity tempPushMessage==", tempPushMessage);
        // The payload is handled 500 ms later, after the fragment transactions queued by initTabs
        // have had time to run.
        if (!CommonUtils.isEmpty(tempPushMessage)) {
            Handler h = new Handler();
            Runnable r = new ParsePushTask(this, tempPushMessage);
            h.postDelayed(r, 500);
        }

        // A failure in the IP lookup is only printed, so startup continues.
        try {
            com.aliyun.sls.android.sdk.utils.IPService.getInstance().asyncGetIp("https://api.ipify.org?format=text", handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached before loadRewardedAd so the loaded callback reaches this
        // activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad and clears the static reference before unregistering from EventBus.
        rewardedVideoAd.destroy(this);
        instance = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The ad object serves only as a main-thread signal that responseJson holds a prize response.
     * Code 200 opens ArticleGold2Activity with the gold and bonus and refreshes the sign fragment.
     * Code 401 stays silent here because the close callback handles it, and any other code shows
     * the server message as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardedVideoAd useless) {
        LogUtils.logLong("MainActivity result=", responseJson);
        rewardResult = new Gson().fromJson(responseJson, new IncomeResultType(this).getType());
        if (rewardResult.getStatus().getCode().equals("200")) {
            Intent intent = new Intent(this, ArticleGold2Activity.class);
            intent.putExtra("Gold", rewardResult.getData().getGold());
            intent.putExtra("Bonus", rewardResult.getData().getInviter_bonus());
            intent.putExtra("IsLogin", true);
            intent.putExtra("PopupTime", 2);
            startActivity(intent);
            if (signFragment != null) {
                signFragment.refresh();
            }
        } else if (!rewardResult.getStatus().getCode().equals("401")) {
            LogUtils.showToast(this, rewardResult.getStatus().getMessage());
        }
    }

    /**
     * Runs on a background thread so the response body is read off the UI thread. Code 0 marks the
     * prize request, and reposting the ad object moves handling to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CommonResponse<okhttp3.Response> response) {
        try {
            responseJson = response.getResponse().body().string();
            switch (response.getCode()) {
                case 0:
                    EventBus.getDefault().post(rewardedVideoAd);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.deleteCachePic useless) {
        deleteCachedPic();
    }

    /**
     * Shows the ad at once when loaded; otherwise it starts a load, and the pending flag lets
     * onRewardedVideoAdLoaded show the ad when it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.googleRewardAd useless) {
        rewardPending = true;
        LogUtils.logDebug("MainActivity 谷歌激励视频广告", " playFlag=" + rewardPending);
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            LogUtils.logDebug("MainActivity", " show Ads");
        } else {
            LogUtils.logDebug("MainActivity", " load Ads");
            loadRewardedAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.gotoGoldMall useless) {
        showGoldMallTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.gotoMe useless) {
        showMineTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.gotoNewsList useless) {
        showNewsTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.gotoPersonal useless) {
        showMineTab();
        if (mineFragment != null) {
            mineFragment.openPersonal();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.gotoTask useless) {
        showTaskTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.refreshNewsCategory useless) {
        if (homeFragment != null) {
            homeFragment.refreshData();
        }
    }

    /**
     * Shows the loading dialog, then loads the image as a centre-cropped bitmap with no disk
     * caching into a WhatsAppShareTarget built from this message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.shareWhatsAppPic message) {
        showLoading();
        com.bumptech.glide.Glide.with(this).load(message.getImageUri()).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(new WhatsAppShareTarget(this, message));
    }

    /**
     * After a login change, switches to the mine tab and tells its fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Login message) {
        showMineTab();
        if (mineFragment != null) {
            mineFragment.onLoginChanged();
        }
    }

    /**
     * Replaces the list contents in place, so the list returned by getBanners stays the same
     * object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeStatus message) {
        banners.clear();
        banners.addAll(message.getAds());
    }

    /**
     * A second back press within 2000 ms closes all activities and kills the process. Example: a
     * press at 10000 ms shows the toast; one at 11500 ms (gap 1500) exits, while one at 12500 ms
     * (gap 2500) shows the toast again and resets the time. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if ((currentTime - lastBackPressTime) < 2000) {
                    ClientApplication.finishAllActivities();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                } else {
                    LogUtils.showToast(this, R.string.frag_notice_back_second_click);
                    lastBackPressTime = System.currentTimeMillis();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the ad and ends the analytics page session; onResume below mirrors both.
     */
    @Override
    public void onPause() {
        super.onPause();
        rewardedVideoAd.pause(this);
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rewardedVideoAd.resume(this);
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Requests the prize from the server, whose answer arrives later through EventBus.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        LogUtils.logDebug("MainActivity onRewardedonRewarded! currency: ", rewardItem.getType() + "  amount: " + rewardItem.getAmount());
        requestRewardPrize();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        LogUtils.logDebug("", "MainActivity onRewardedVideoAdLeftApplication");
    }

    /**
     * Clears the pending flag and preloads the next ad. If the prize response has already arrived
     * with 401, it opens ArticalGoldActivity with IsLogin false; any stored result is then
     * dropped. If the response comes only after the close, onEvent(RewardedVideoAd) handles it
     * alone.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        LogUtils.logDebug("", "MainActivity onRewardedVideoAdClosed");
        rewardPending = false;
        loadRewardedAd();
        if (rewardResult != null) {
            if (rewardResult.getStatus().getCode().equals("401")) {
                Intent intent = new Intent(this, ArticalGoldActivity.class);
                intent.putExtra("Gold", rewardResult.getData().getGold());
                intent.putExtra("Bonus", rewardResult.getData().getInviter_bonus());
                intent.putExtra("IsLogin", false);
                startActivity(intent);
            }
            rewardResult = null;
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        LogUtils.logDebug("", "MainActivity onRewardedVideoAdFailedToLoad i=" + i);
    }

    /**
     * Shows the ad only when a googleRewardAd request is still waiting for it.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        LogUtils.logDebug("", "MainActivity onRewardedVideoAdLoaded playFlag=" + rewardPending);
        if (rewardPending) {
            rewardPending = false;
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        LogUtils.logDebug("", "MainActivity onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        LogUtils.logDebug("", "MainActivity onRewardedVideoStarted");
    }
}
