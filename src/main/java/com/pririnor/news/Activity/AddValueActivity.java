/*
 * Shows a recharge web page in a WebView and lets that page choose a photo through a JavaScript
 * bridge, then uploads the image and passes the server's answer back into the page. onCreate
 * creates a private EventBus, binds the views and calls initWebView. initWebView reads the saved
 * login JSON for the token, picks the page URL, and exposes the bridge only when the page shares
 * scheme, host and port with the base URL. A picked image arrives in onActivityResult and goes
 * through loadPhotoFromPath to uploadAvatar; the upload's response or error comes back on the bus
 * to the onEvent handlers, which close the loading dialog. The bitmap field is shared by these
 * steps and is recycled before each new decode, after a failed upload and on destroy.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.BitmapUtils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.ImagePicker;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UriUtil;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
   AddValueActivity 充值
 */
public class AddValueActivity extends FragmentActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, so it is null before that call and is set back to
     * null in onDestroy.
     */
    @BindView(R.id.AddValue)
    WebView addValue;

    private WebSettings webSettings;
    private Login login;
    /**
     * Stays an empty string unless a saved login exists; initWebView copies it into tokenParameter
     * as "token=<value>".
     */
    private String token = "";
    private String tokenParameter = "";
    private String url = "";

    private ImagePicker imagePicker;
    private JsInterface jsInterface;
    private EventBus eventBus;
    private PrefStore preferenceStore;
    /**
     * Holds the single most recent decoded photo; whatever it held before is recycled before a new
     * one is decoded.
     */
    private Bitmap bitmap;
    /**
     * Created lazily by showLoading on its first call and reused afterwards.
     */
    private AlertDialog loadingDialog;

    //上传头像
    private void uploadAvatar(Bitmap bitmap) {
        // Request code 0 matches case 0 in the CommonResponse handler, and the per-activity bus
        // routes the reply back to this instance. With no login an empty token is sent.
        AccessRequest.uploadImage(this, bitmap, login != null ? login.getToken() : "", CommonUtils.getBaseUrl(this) + "/api/avatar/upload", 0, eventBus);
        // The dialog stays up until one of the onEvent handlers calls hideLoading.
        showLoading();
    }

    private void loadPhotoFromPath(String path) {
        LogUtils.logDebug("PersonalInfoActivity uri=", "" + path);
        // The rotation is read from the file before decoding so that rotateBitmap can turn the
        // decoded image upright.
        int degree = BitmapUtils.readPictureDegree(path);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        // Decoded at a target size of 350 by 350, which limits memory compared with loading the
        // full photo.
        bitmap = BitmapUtils.decodeSampledBitmapFromFile(path, 350, 350);
        bitmap = BitmapUtils.rotateBitmap(bitmap, degree);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = new String(Base64.encode(imageBytes, Base64.DEFAULT));
        // The rotated bitmap, not the file path, is what gets uploaded.
        uploadAvatar(bitmap);
    }

    //初始化WebView
    private void initWebView() {
        // Login info is stored as JSON under the name "LoginInfo"; when it is empty, login stays
        // null and token stays "".
        preferenceStore = new PrefStore(this, "LoginInfo");
        String info = preferenceStore.getContent();
        if (!CommonUtils.isEmpty(info)) {
            login = new Gson().fromJson(info, Login.class);
            token = login.getToken();
        }
        addValue.setVerticalScrollbarOverlay(true);
        webSettings = addValue.getSettings();
        webSettings.setBlockNetworkImage(false);
        // JavaScript has to be on because the page calls into the bridge and receives setPhotoData
        // calls.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setAppCacheEnabled(false);
        // With no cache, each load fetches the page from the server again.
        addValue.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tokenParameter = "token=" + token;

        // The default URL carries the current time in seconds as its timestamp query parameter.
        String timeStamp = CommonUtils.currentTimeSeconds();
        // An "Url" intent extra replaces the default page; when it is null or empty, the recharge
        // URL under the base URL is used instead.
        url = getIntent().getStringExtra("Url");
        if (CommonUtils.isEmpty(url)) {
            url = CommonUtils.getBaseUrl(this) + "/web/recharge?timestamp=" + timeStamp;
        }
        LogUtils.logDebug("AddValueActivity url=", url);

        imagePicker = new ImagePicker(this);
        jsInterface = new JsInterface(this);
        jsInterface.setSelectImage(imagePicker);
        // The bridge is added under the name "AndroidWebView" only for pages on the base origin;
        // any other URL loads without it.
        if (isBaseOrigin(url)) {
            addValue.addJavascriptInterface(jsInterface, "AndroidWebView");
        }

        addValue.loadUrl(url);//打开响应的网页
        addValue.setWebViewClient(new AddValueWebViewClient(this));
    }

    /**
     * Compares scheme and host without regard to letter case, and compares ports exactly. A page
     * with a null scheme or host returns false. An explicit port such as 8080 on one side against
     * the default -1 on the other does not match.
     */
    private boolean isBaseOrigin(String pageUrl) {
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(CommonUtils.getBaseUrl(this));
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // For 119 the image is read from the file held by the picker, and only if that file
        // exists; for 136 the gallery Uri is turned into a path.
        switch (requestCode) {
            case 119://拍照
                File file = imagePicker.getFile();
                if (file != null) {
                    if (file.exists()) {
                        loadPhotoFromPath((file.getAbsolutePath()));
                    }
                }
                break;

            case 136://相册
                if (intent != null) {
                    Uri selectedImage = intent.getData();
                    if (selectedImage != null) {
                        LogUtils.logDebug("PersonalInfoActivity selectedImage=", "" + selectedImage);
                        // Converts the content Uri into a filesystem path, because
                        // loadPhotoFromPath reads the image's rotation from a path.
                        String path = UriUtil.getDataPath(this, selectedImage);
                        loadPhotoFromPath(path);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_value);
        // Registered in the application's activity list so that finishAllActivities, which runs on
        // a 401 reply, also closes this screen.
        ClientApplication.addActivity(this);

        // A private bus rather than the default one, so that only requests started here deliver
        // events to these handlers.
        eventBus = new EventBus();
        eventBus.register(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addValue = null;
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        // On a failed request the dialog is closed and the photo is freed before the error is
        // reported with its request code.
        hideLoading();
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        ExceptionReporter.logException("AddValueActivity onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        // Declared outside the try block so the catch block can include the raw body in its
        // report.
        String result = "";
        try {
            hideLoading();
            result = response.getResponse().body().string();
            LogUtils.logDebug("AddValueActivity code=" + response.getCode() + ",result===", result);
            switch (response.getCode()) {
                case 0://上传头像返回结果
                    // On "200" the returned string goes to the page's setPhotoData inside single
                    // quotes. On "401" every activity is closed and a Login event is posted on
                    // the default bus.
                    CommonResultData<String> urlData = new Gson().fromJson(result, new AddValueResultType(this).getType());
                    if (urlData.getStatus().getCode().equals("200")) {
                        // The returned data is inserted unchanged between single quotes as the
                        // argument of the page's setPhotoData call.
                        addValue.loadUrl("javascript:setPhotoData('" + urlData.getData() + "')");
                    } else if (urlData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, urlData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(this, urlData.getStatus().getMessage());
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Any failure while reading or parsing the reply, including a missing status, lands
            // here; the photo is freed and the raw body is reported.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            ExceptionReporter.logException("AddValueActivity onEvent 接口编号:" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }


    /**
     * Back can dismiss the dialog but a touch outside it cannot. The isShowing check keeps
     * repeated calls from showing it twice.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already dismissed.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
