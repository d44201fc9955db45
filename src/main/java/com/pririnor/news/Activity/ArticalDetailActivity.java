/*
 * Shows a news article in a WebView, waits out a reading countdown, then claims a reading award
 * from the server and lets the reader share the article. onCreate reads the stored login and
 * config from PrefStore, builds the article URL, loads it and starts ImageCacheTask. When that
 * task ends, onImageCached starts AwardCountDownTimer, and its onFinish calls requestAward.
 * Replies to the award request (code 0) and the share request (code 1) come back on the activity's
 * own EventBus to onEvent, which updates the stored login and opens a reward page or the share
 * dialog. The award and showGoldPage fields hold a reward that arrives while the invite page is
 * open, and onActivityResult shows it on return.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.BitmapUtils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UriUtil;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.MyIncome;
import com.pririnor.news.R;
import com.pririnor.news.View.BottomWebView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯详情页
 */

public class ArticalDetailActivity extends LeftSlideActivity {
    @BindView(R.id.InviteFriend)
    ImageView inviteFriend;
    @BindView(R.id.ArticalContent)
    BottomWebView articalContent;
    private WebSettings webSettings;
    /**
     * Private bus instance passed to AccessRequest, so request replies reach this activity's
     * onEvent methods; Login events for the rest of the app go to EventBus.getDefault() instead.
     */
    private EventBus eventBus;
    /**
     * Parsed from loginInfoJson; Gson yields null for empty JSON, so this is null when nothing is
     * stored, which share() checks for.
     */
    private Login login;
    private String loginInfoJson = "";
    /**
     * Reading time in seconds, kept as a string; it is multiplied by 1000 to get the award timer
     * length.
     */
    private String duration = "";
    String aid = "";
    @BindView(R.id.TempBg)
    ImageView tempBg;
    private File imageFile;
    String title = "";
    private String imagePath = "";
    String unusedText = "";
    String fullUrl = "";
    String imageUri = "";
    private ImageCacheTask imageTask;
    String shareImageUri;
    private String tempPath;
    ArticalDetailActivity.AwardCountDownTimer awardTimer;
    private String articleUrl;
    /**
     * True only when both a duration and stored login JSON exist; it decides whether requests
     * carry a token, how long the timer runs and which reward page opens.
     */
    private boolean isLogin = false;
    /**
     * When the intent sets this, one delayed runnable is posted 500 ms after creation and another
     * 500 ms after the image task ends.
     */
    private boolean webViewBottom = false;
    private PrefStore loginInfoStore;
    private String award; //分享鼓励金
    private String inviterBonus; //邀请人获取的鼓励金
    /**
     * Turned off while the invite page is open, so an award reply that lands then is stored
     * instead of opening a reward page over it.
     */
    private boolean showGoldPage = true; //是否要跳转至鼓励金分享页
    private int popupType; //2 进入新版鼓励金分享页，其余进入普通鼓励金分享页
    private int popupTime; //传递给新版鼓励金分享页

    /**
     * Weak, so the bitmap Glide returned can still be collected; onDestroy recycles it only if it
     * is still reachable.
     */
    private WeakReference<Bitmap> cachedBitmap = null;
    /**
     * Path written by BitmapUtils.saveBitmapToFile; it stays empty if the bitmap was already
     * recycled.
     */
    private String cachedImagePath = "";

    /**
     * Reads every intent extra and stored setting before anything depends on them, then configures
     * and loads the WebView and starts the image task, which in turn starts the award countdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artical_detail);
        ClientApplication.addActivity(this);
        ActivityCompat.requestPermissions(this, AppConfig.PERMISSIONS, 120);
        ButterKnife.bind(this);
        loginInfoStore = new PrefStore(this, "LoginInfo");
        loginInfoJson = loginInfoStore.getContent();
        Gson gson = new Gson();
        // Gson returns null for empty input, so a user who never logged in ends up with a null
        // login here.
        login = gson.fromJson(loginInfoJson, Login.class);
        aid = getIntent().getStringExtra("Aid");
        duration = getIntent().getStringExtra("Duration");
        imageUri = getIntent().getStringExtra("ImageUri");
        popupType = getIntent().getIntExtra("Popup", 0);
        popupTime = getIntent().getIntExtra("PopupTime", 0);
        webViewBottom = getIntent().getBooleanExtra("WebViewBottom", false);

        // A missing or empty duration falls back to 10 seconds, so Long.parseLong later never gets
        // an empty string.
        if (CommonUtils.isEmpty(duration)) {
            duration = "10";
        }
        title = getIntent().getStringExtra("Title");

        eventBus = new EventBus();
        eventBus.register(this);
        PrefStore paramsStore = new PrefStore(this, "ParamsConfig");
        Gson paramsConfigGson = new Gson();
        Config params = paramsConfigGson.fromJson(paramsStore.getContent(), Config.class);
        // The config's wn value goes through Base64Utils.decode to give the article page path,
        // which is added to the base URL.
        String wn = Base64Utils.decode(params.getWn(), this);
        // Example: aid "42" gives base URL + decoded path + "?aid=42&uAgent=newscat"; fullUrl
        // keeps the same string.
        articleUrl = CommonUtils.getBaseUrl(this) + wn + "?aid=" + aid + "&uAgent=newscat";
        fullUrl = articleUrl;
        webSettings = articalContent.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setJavaScriptEnabled(true);
        // DOM storage, the app cache and the HTTP cache are all off, so each visit loads the
        // article from the network again.
        webSettings.setDomStorageEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach JsInterface under the name AndroidWebView.
        articalContent.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        articalContent.loadUrl(articleUrl);
        articalContent.setWebViewClient(new ArticalDetailWebViewClient(this));
        LogUtils.logDebug("ArticialDetailActivity duration=", duration + ",uri=" + articleUrl);
        if (!CommonUtils.isEmpty(duration) && !CommonUtils.isEmpty(loginInfoJson)) {
            isLogin = true;
        } else {
            isLogin = false;
        }
        // tempBg covers the page until onImageCached hides it.
        tempBg.setVisibility(View.VISIBLE);
        // Caches the article's picture for sharing; its end hides tempBg and starts the award timer.
        imageTask = new ImageCacheTask();
        imageTask.activity = this;
        imageTask.context = this;
        imageTask.execute(new String[]{imageUri});
        // This timer is only built here; onImageCached makes a new one and starts it, so the
        // countdown begins after the image step. Example: duration "10" gives 10 × 1000 = 10000 ms
        // with 1000 ms ticks; without login the timer runs 2000 ms.
        if (!CommonUtils.isEmpty(duration) && !CommonUtils.isEmpty(loginInfoJson)) {
            isLogin = true;
            awardTimer = new ArticalDetailActivity.AwardCountDownTimer((Long.parseLong(duration)) * 1000, 1000);
        } else {
            isLogin = false;
            awardTimer = new ArticalDetailActivity.AwardCountDownTimer(1000 * 2, 1000);
        }

        if (webViewBottom) {
            new Handler().postDelayed(new ArticalContentLoadRunnable(this), 500);
        }
    }

    /**
     * Only the end of the countdown matters: ticks do nothing, and onFinish claims the reading
     * award once.
     */
    class AwardCountDownTimer extends CountDownTimer {

        public AwardCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

            requestAward();
        }
    }

    /**
     * Releases everything that could call back into a finished activity. It unregisters the bus,
     * cancels the timer so requestAward cannot fire, stops a running image task and removes the
     * cached share images.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (awardTimer != null) {
            awardTimer.cancel();
            awardTimer = null;
        }

        // The weak reference may already be cleared, so both the holder and its bitmap are checked
        // before recycling.
        if (cachedBitmap != null && cachedBitmap.get() != null) {
            cachedBitmap.get().recycle();
        }
        if (imageTask != null && imageTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageTask.cancel(true);
        }
        CommonUtils.recycleDrawingCache(tempBg);
        CommonUtils.recycleDrawingCache(inviteFriend);
        cleanupTempFiles();
    }

    @OnClick({R.id.Back, R.id.RightContent, R.id.InviteFriend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                cleanupTempFiles();
                finish();
                break;
            case R.id.InviteFriend:
                // A guest who taps invite gets every activity closed and a Login event on the
                // default bus instead of the invite page.
                if (!isLogin) {
                    ClientApplication.finishAllActivities();
                    EventBus.getDefault().post(new Login());
                    break;
                }
                // Holds back reward pages while the invite page is open; onActivityResult for
                // request 1 shows any saved award and turns this back on.
                showGoldPage = false;
                PrefStore paramsStore = new PrefStore(this, "ParamsConfig");
                Gson paramsConfigGson = new Gson();
                Config params = paramsConfigGson.fromJson(paramsStore.getContent(), Config.class);
                if (!CommonUtils.isEmpty(params.getWi())) {
                    // The invite page URL is the base URL plus the decoded wi path; request code 1
                    // is what onActivityResult looks for.
                    String wi = CommonUtils.getBaseUrl(this) + Base64Utils.decode(params.getWi(), this);
                    Intent intent = new Intent(this, AddValueActivity.class);
                    intent.putExtra("Url", wi);
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.RightContent:
                LogUtils.logDebug("ArticalDetailActivity imageUri=", imageUri + ",path=" + imagePath + ",p2=" + shareImageUri);
                share();
                break;
        }
    }

    /**
     * Guests share the plain article URL right away. Logged-in users first ask /api/article/share
     * for a link under code 1, and onEvent passes that link to showShareDialog while the loader
     * shows.
     */
    private void share() {
        System.out.println("test lee isLogin=" + isLogin);
        if (!isLogin) {
            showShareDialog(articleUrl);
        } else {
            String url = CommonUtils.getBaseUrl(this) + "/api/article/share";
            Map<String, String> params = new HashMap<>();
            String token = "";
            // A null login sends an empty token instead of failing.
            if (login != null) {
                token = login.getToken();
            }
            params.put("token", token);
            params.put("aid", aid);
            AccessRequest.doPost(this, url, params, token, 1, eventBus);
            showLoading();
        }
    }

    /**
     * Runs the Glide download off the main thread and returns to it in onPostExecute; it reaches
     * the activity through the activity field, which must be set before execute.
     */
    class ImageCacheTask extends AsyncTask {
        ArticalDetailActivity activity;
        private Context context;

        protected Object doInBackground(Object[] params) {
            return cacheImage((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onImageCached((File) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private File cacheImage(String... imageUrls) {
            try {
                // get() blocks until Glide delivers the full-size bitmap, which is why this runs
                // in doInBackground; with DiskCacheStrategy.NONE, each run downloads the image
                // again.
                Bitmap bitmap = Glide.with(context).load(activity.imageUri).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().dontAnimate().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                activity.cachedBitmap = new WeakReference<>(bitmap);
                // The bitmap is always written to the same temp.jpg on external storage, so each
                // run replaces the last file; cleanupTempFiles deletes it.
                activity.tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "temp.jpg";
                if (!bitmap.isRecycled()) {
                    activity.cachedImagePath = BitmapUtils.saveBitmapToFile(activity.tempPath, bitmap);
                }
                // The saved file is also put into the gallery, and cleanupTempFiles later resolves
                // and deletes the URI kept here.
                activity.shareImageUri = BitmapUtils.insertImageToGallery(activity, activity.cachedImagePath, activity.imageUri);
                LogUtils.logDebug("ArticalDetailActivity p1=", activity.cachedImagePath + ",p2=" + activity.shareImageUri);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logDebug("ArticalDetailActivity 异常：", e.toString());
                ExceptionReporter.logException("ArticalDetailActivity GetImageCacheAsyncTask doInBackground 异常:" + e.toString(), activity);
            }
            return null;
        }

        /**
         * Runs on the main thread after the background step, whether it succeeded or not; this is
         * where the award countdown really starts.
         */
        protected void onImageCached(File result) {
            activity.tempBg.setVisibility(View.GONE);
            if (!CommonUtils.isEmpty(activity.duration) && !CommonUtils.isEmpty(activity.loginInfoJson)) {
                activity.isLogin = true;
                // activity.new is needed because AwardCountDownTimer is an inner class tied to an
                // activity instance.
                activity.awardTimer = activity.new AwardCountDownTimer((Long.parseLong(activity.duration)) * 1000, 1000);
                activity.awardTimer.start();
            } else {
                activity.isLogin = false;
                activity.awardTimer = activity.new AwardCountDownTimer(1000 * 2, 1000);
                activity.awardTimer.start();
            }

            if (activity.webViewBottom) {
                new Handler().postDelayed(new ArticalContentHolderRunnable(this), 500);
            }
            // A null result leaves imagePath and imageFile unset.
            if (result == null) {
                LogUtils.logDebug("", "ArticalDetailActivity result为空");
            } else {
                activity.imagePath = result.getAbsolutePath();
                activity.imageFile = result;
                LogUtils.logDebug("ArticalDetailActivity 下载 path==", activity.imagePath);
            }
        }
    }

    /**
     * Posts aid and token to /api/article/award under code 0, which onEvent handles as the income
     * reply; guests send an empty token.
     */
    private void requestAward() {
        String url = CommonUtils.getBaseUrl(this) + "/api/article/award";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (isLogin) {
            token = login.getToken();
            params.put("token", token);
        } else {
            params.put("token", "");
        }
        params.put("aid", aid);
        AccessRequest.doPost(this, url, params, token, 0, eventBus);
    }

    /**
     * Handles any failed request on the main thread: it hides the loader, shows a network error
     * toast and reports which request code failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> response) {
        hideLoading();
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("ArticalDetailActivity 异常：", response.getE().toString());
        ExceptionReporter.logException("ArticalDetailActivity onEvent CommonError 接口编号:" + response.getCode() + ",异常:" + response.getE().toString(), this);
    }

    /**
     * Switches on the code given to AccessRequest.doPost: 0 for the award, 1 for the share link.
     * In both cases status "200" means success and "401" shows the message, closes all activities
     * and posts Login; other statuses do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            // An OkHttp body can be read only once, so the text is kept in result for the
            // exception report below.
            result = response.getResponse().body().string();
            LogUtils.logLong("ArticalDetailActivity result===", result + ",code=" + response.getResponse().code());
            hideLoading();
            Gson gson;
            CommonResultData bean;
            switch (response.getCode()) {
                case 0:
                    gson = new Gson();
                    // ArticalDetailIncomeType gives Gson the generic type, so data is parsed as
                    // MyIncome.
                    bean = gson.fromJson(result, new ArticalDetailIncomeType(this).getType());
                    if (awardTimer != null) {
                        awardTimer.cancel();
                        awardTimer = null;
                    }
                    if (bean.getStatus().getCode().equals("200")) {
                        // Only a logged-in user's stored Login gets the new balance and gold,
                        // which keeps PrefStore in step with the server.
                        if (isLogin) {
                            login.setBalance(((MyIncome) bean.getData()).getBalance());
                            login.setGold(((MyIncome) bean.getData()).getGold());
                            loginInfoStore.setContent(gson.toJson(login));
                        }
                        // The award is kept in a field so onActivityResult can still show it if
                        // the invite page is open now.
                        award = ((MyIncome) bean.getData()).getAward();
                        inviterBonus = ((MyIncome) bean.getData()).getInviter_bonus();
                        if (showGoldPage) {
                            // Login plus popupType 2 opens ArticleGold2Activity, which also gets
                            // popupTime; everything else opens ArticalGoldActivity. Example: a
                            // guest with popupType 2 still gets ArticalGoldActivity.
                            if (isLogin && popupType == 2) {
                                LogUtils.logDebug("", "Test 1111 isLogin=" + isLogin + ",popupTime=" + popupTime);
                                Intent intent = new Intent(this, ArticleGold2Activity.class);
                                intent.putExtra("Gold", ((MyIncome) bean.getData()).getAward());
                                intent.putExtra("Bonus", ((MyIncome) bean.getData()).getInviter_bonus());
                                intent.putExtra("IsLogin", isLogin);
                                intent.putExtra("PopupTime", popupTime);
                                startActivity(intent);
                            } else {
                                LogUtils.logDebug("", "Test 2222 isLogin=" + isLogin);
                                Intent intent = new Intent(this, ArticalGoldActivity.class);
                                intent.putExtra("Gold", ((MyIncome) bean.getData()).getAward());
                                intent.putExtra("Bonus", ((MyIncome) bean.getData()).getInviter_bonus());
                                intent.putExtra("IsLogin", isLogin);
                                startActivity(intent);
                            }
                            // Clearing award once it is shown stops onActivityResult from showing
                            // the same reward again.
                            award = "";
                        }
                    } else if (bean.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, bean.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 1:
                    gson = new Gson();
                    bean = gson.fromJson(result, new ArticalDetailStringResultType(this).getType());
                    if (bean.getStatus().getCode().equals("200")) {
                        // Here data is the share link from the server, and it is used instead of
                        // articleUrl.
                        showShareDialog((String) bean.getData());
                    } else if (bean.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, bean.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }

        } catch (Exception e) {
            hideLoading();
            LogUtils.showToast(this, R.string.network_exception);
            LogUtils.logDebug("ArticalDetailActivity 异常：", e.toString());
            ExceptionReporter.logException("ArticalDetailActivity onEvent 接口编号:" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    /**
     * Opens the share dialog at 73% of the screen width; for example, 1080 px gives (int)(1080 ×
     * 0.73) = 788 px. The Facebook and WhatsApp rows get listeners that receive the dialog and the
     * uri to share.
     */
    private void showShareDialog(String uri) {
        try {

            LogUtils.logDebug("ArticalDetailActivity titleStr=", title + ",uri=" + uri);
            View dialogView = View.inflate(this, R.layout.dialog_share_article, null);
            Dialog shareDialog = DialogUtils.showDialog(this, dialogView, true);
            shareDialog.show();
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            lp.width = (int) (dm.widthPixels * 0.73);
            window.setAttributes(lp);
            View rl_facebook = dialogView.findViewById(R.id.FacebookLLayout);
            rl_facebook.setOnClickListener(new ArticalDetailFacebookShareListener(this, shareDialog, uri));
            View rl_WhatsApp = dialogView.findViewById(R.id.WhatsApp);
            rl_WhatsApp.setOnClickListener(new ArticalDetailShareClickListener(this, shareDialog, uri));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("ArticalDetailActivity shareArticle 异常:", e.toString());
            ExceptionReporter.logException("ArticalDetailActivity shareArticle() 异常:" + e.toString(), this);
        }
    }

    /**
     * Request 1 is the invite page. If an award reply came while it was open, award is still set,
     * so the reward page opens now, always as ArticalGoldActivity whatever popupType is. In every
     * case showGoldPage is turned back on. Example: award "5" arrives during the invite page, is
     * stored, then shown on return and cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (!CommonUtils.isEmpty(award)) {
                Intent intent = new Intent(this, ArticalGoldActivity.class);
                intent.putExtra("Gold", award);
                intent.putExtra("Bonus", inviterBonus);
                intent.putExtra("IsLogin", isLogin);
                startActivity(intent);
                showGoldPage = true;
                award = "";
            }
            showGoldPage = true;
        }
    }

    /**
     * The Umeng calls here pair with those in onResume under the same page name for page tracking.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ArticalDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ArticalDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from Back and from onDestroy, so it may run twice; the exists() checks make a second
     * delete a no-op. It removes temp.jpg and the gallery copy found through shareImageUri.
     */
    private void cleanupTempFiles() {
        if (!CommonUtils.isEmpty(tempPath)) {
            File file = new File(tempPath);
            if (file.exists()) {
                file.delete();
            }
        }
        if (!CommonUtils.isEmpty(shareImageUri)) {
            // UriUtil turns the gallery content URI into a file path so the copy can be deleted
            // directly.
            String path = UriUtil.getDataPath(this, Uri.parse(shareImageUri));
            LogUtils.logDebug("ArticalDetailActivity ", "tempPath====" + tempPath + ",p1=" + cachedImagePath + ",imageUri=" + imageUri + ",p2=" + shareImageUri + ",p2RealPath=" + path);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            // 发送广播，通知刷新图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            this.sendBroadcast(intent);
        }
    }
}
