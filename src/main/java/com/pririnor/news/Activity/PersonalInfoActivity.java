/*
 * Hosts the web page given by the Url extra and returns photos picked for it as Base64 text.
 * onCreate creates the ImagePicker before initWebView, which reads the saved token, enables
 * JavaScript and registers a JsInterface named AndroidWebView that holds that picker. It then
 * loads the page. Gallery and camera results come back through onActivityResult, where
 * sendPhotoToWeb decodes, rotates and encodes the image, then calls the page's setPhotoData
 * function.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.BitmapUtils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ImagePicker;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UriUtil;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * @function  个人信息
 */
public class PersonalInfoActivity extends FragmentActivity {
    private String token = "";
    private String urlParameter = "";
    private String url = "";

    @BindView(R.id.MyWebView)
    WebView myWebView;
    private WebSettings webSettings;
    private JsInterface jsInterface;
    private PrefStore store; // 本地存储
    private Login login; //存储的登录数据
    /**
     * Created in onCreate before initWebView hands it to the JsInterface; its file is read back
     * after a camera result.
     */
    private ImagePicker photoCapture; // 拍照获取头像
    /**
     * Only the latest decoded photo is kept; the previous one is recycled before each new decode
     * and again in onDestroy.
     */
    private Bitmap bitmap;
    /**
     * Created by the first showLoading call and reused by every later one.
     */
    private AlertDialog loadingDialog;

    // 把图片转成Base64 传给网页
    private void sendPhotoToWeb(String uri) {
        LogUtils.logDebug("PersonalInfoActivity uri=", "" + uri);

        // 摄像头照片需要旋转
        int photoDegree = BitmapUtils.readPictureDegree(uri);
        // 回收bitmap
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        // 按 350x350 采样解码
        bitmap = BitmapUtils.decodeSampledBitmapFromFile(uri, 350, 350);
        // 旋转图片
        bitmap = BitmapUtils.rotateBitmap(bitmap, photoDegree);

        // 转化成字节流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory
        // before the Base64 step.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] photoData = baos.toByteArray();
        // Flags 为 0 就是普通的 Base64 编码,更多的可去android.util.Base64 查看可转型的类型
        String photoBase64Data = new String(Base64.encode(photoData, Base64.NO_WRAP));

        // NO_WRAP keeps the Base64 text on one line, and its characters are only letters, digits,
        // '+', '/' and '=', so it sits inside the single-quoted JavaScript string without
        // escaping; a wrapped newline would end the literal.
        myWebView.loadUrl("javascript:setPhotoData('" + photoBase64Data + "')");
    }

    /**
     * Reads the token only when saved login content exists and otherwise leaves it empty, then
     * configures the WebView and loads url.
     */
    private void initWebView() {
        store = new PrefStore(this, "LoginInfo");
        String content = store.getContent();

        // Gson 编程式使用
        if (!CommonUtils.isEmpty(content)) {
            Gson gson = new Gson();
            login = gson.fromJson(content, Login.class);
            token = login.getToken();
        }

        // 滚动条覆盖在内容之上
        myWebView.setVerticalScrollbarOverlay(true);
        // 获取WebView的配置对象
        webSettings = myWebView.getSettings();
        // 不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 说明web页面支持Js
        webSettings.setJavaScriptEnabled(true);
        // 说明web 页面设置Js 可以打开对应的窗口页面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭 DOM storage
        webSettings.setDomStorageEnabled(false);
        // 关闭应用缓存
        webSettings.setAppCacheEnabled(false);
        // Web 默认是优先应用缓存，如果当前没有缓存，则加载网络; LOAD_NO_CACHE,不使用缓存，只从网络获取数据
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        urlParameter = "token=" + token;
        LogUtils.logDebug("SignFragment url=", url);

        // 注册一个JS调本地的Java接口
        jsInterface = new JsInterface(this); // 把当前上下文环境传入JavaScript 接口
        // The picker must already exist here; the interface is added before loadUrl so the page
        // sees AndroidWebView on its first load.
        jsInterface.setSelectImage(photoCapture);
        myWebView.addJavascriptInterface(jsInterface, "AndroidWebView");
        myWebView.loadUrl(url);

        myWebView.setWebViewClient(new PersonalInfoWebViewClient(this));
    }

    /**
     * Creates the dialog once, cancelable with back but not by touching outside, and shows it only
     * when it is not already visible, so repeated calls show one dialog.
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
     * Does nothing if showLoading never ran or the dialog is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are chosen by requestCode alone; for the camera, whether the file exists decides
        // if a photo is sent.
        switch (requestCode) {
            case 136: // 相册选取
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        LogUtils.logDebug("PersonalInfoActivity selectedImage=", "" + selectedImage);

                        // The gallery Uri is turned into a file path because sendPhotoToWeb reads
                        // and decodes from a path.
                        String fileName = UriUtil.getDataPath(this, selectedImage);
                        sendPhotoToWeb(fileName);
                    }
                }
                break;
            case 119: // 拍照获取
                File srcFile = photoCapture.getFile();
                if (srcFile != null && srcFile.exists()) {
                    sendPhotoToWeb(srcFile.getAbsolutePath());
                }
                break;
        }
    }

    @OnClick({R.id.Back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ClientApplication.addActivity(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        url = intent.getStringExtra("Url");
        // 拍照获取图片
        photoCapture = new ImagePicker(this);

        // Must run after ButterKnife.bind, the Url extra and the picker are ready, since it uses
        // all three.
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 防止WebView 内存泄漏
        myWebView = null;

        // 回收bitmap
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * 改写physical按键返回的逻辑
     */
    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        //是否触发按键为back键
        if (keyCoder == KeyEvent.KEYCODE_BACK
                && myWebView.canGoBack()) { //设置内核浏览的是否可以后退
            // Back walks the page history first; only when there is none does the key fall through
            // to the default handling, which closes the activity.
            myWebView.goBack();//后退
            return true;//已处理
        }
        return super.onKeyDown(keyCoder, event);

    }
}
