/*
 * Shows a web page in a WebView whenever the fragment changes from hidden to shown. It POSTs the
 * stored login token and the app's version name to that page. The address comes from the
 * ParamsConfig preference, decoded and appended to the base URL. The page can call into the app
 * through a JsInterface named AndroidWebView, and refresh calls a script function on it. The view
 * is reached through webViewRef, set in onCreateView.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * A simple {@link Fragment} subclass.
 */
public class SignFragment extends Fragment {
    /**
     * Reached only through a weak reference. loadPage and refresh call get()
     * directly, so they require the bound view to still exist.
     */
    WeakReference<WebView> webViewRef;
    private View rootView;
    private PrefStore prefs;

    @BindView(R.id.SignIn)
    WebView wSignIn;

    /**
     * Starts empty and keeps its last value when the LoginInfo content is empty.
     */
    private String token = "";
    private Login login;
    private WebSettings webSettings;
    private String urlParameter = "";
    private String lastParams = "";

    /**
     * Runs on every hidden-to-shown change, so settings, the JavaScript interface and the
     * WebViewClient are applied again and the page is posted again each time.
     */
    private void loadPage()
    {
        prefs = new PrefStore(getActivity(), "LoginInfo");
        String json = prefs.getContent();
        if (!CommonUtils.isEmpty(json))
        {
            login = new Gson().fromJson(json, Login.class);
            token = login.getToken();
        }

        webViewRef.get().setVerticalScrollbarOverlay(true);
        webSettings = webViewRef.get().getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        //缓存模式
        webViewRef.get().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        String version = "";
        try {
            // If the package lookup fails, version stays empty and is still sent.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Form body joined as is, without URL encoding. For example, token t1 and version name v1
        // give token=t1&version=v1.
        urlParameter = "token=" + token + "&version=" + version;

        //从参数配置文件对象中获取url地址
        PrefStore prefStore = new PrefStore(getActivity(), "ParamsConfig");
        Config c = new Gson().fromJson(prefStore.getContent(), Config.class);
        String url = "";
        // Without a config object or a non-empty wm value, url stays empty and an empty address is
        // posted.
        if (c != null && !CommonUtils.isEmpty(c.getWm()))
            url = CommonUtils.getBaseUrl(getActivity()) + com.pririnor.news.Controller.Base64Utils.decode(c.getWm(), getActivity());
        LogUtils.logDebug("SignFragment url=", url);
        // The interface is added before postUrl so that the page loaded by it can reach
        // AndroidWebView.
        webViewRef.get().addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
        // postUrl sends urlParameter as a form-encoded POST body. getBytes uses the platform
        // default charset.
        webViewRef.get().postUrl(url, urlParameter.getBytes());
        webViewRef.get().setWebViewClient(new SignFragmentWebViewClient(this));

    }

    //调用页面脚本刷新视频数量
    public void refresh()
    {
        // Calls the page's changeVideoReadCount script. It only has an effect once a page that
        // defines it has loaded.
        webViewRef.get().loadUrl("javascript:changeVideoReadCount()");
    }

    private AlertDialog loadingDialog;

    /**
     * Same lazy single-dialog pattern as elsewhere: created once, back-cancelable, never shown
     * twice at once.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public SignFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sign, container, false);

        ButterKnife.bind(this, rootView);
        // Wraps the bound WebView right after ButterKnife.bind, so loadPage and refresh can reach
        // it.
        webViewRef = new WeakReference<>(wSignIn);

        LogUtils.logDebug("SignFragment"," onCreateView");

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug("SignFragment"," onDestroy");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logDebug("SignFragment"," onHiddenChanged hidden=" + hidden);
        // The page loads only when this callback reports the fragment visible. Hiding it leaves
        // the current page untouched.
        if (!hidden)
            loadPage();
        // Called on both transitions, whatever the hidden value.
        JPushInterface.getRegistrationID(getActivity());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        LogUtils.logDebug("SignFragment"," onStop");
    }
}
