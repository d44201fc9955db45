/*
 * Shows a single web page in a WebView for a category of type "link", loading the URL held in the
 * Slug argument. onCreateView clears the WebView, turns on JavaScript and DOM storage with caching
 * off, and exposes a JsInterface under the name AndroidWebView. It then loads the page and
 * installs a web client and key listener that each receive this fragment. showLoading and
 * hideLoading manage one lazily created dialog, and onDestroy tears the WebView down.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;

import java.lang.ref.WeakReference;

public class LoanFragment extends Fragment {

    @BindView(R.id.MyWebView)
    WebView wMyWebView;

    private View rootView;
    private String name;
    private String slug;
    private WebSettings webSettings;
    /**
     * Every WebView call below goes through this reference; onDestroy sets it to null after
     * destroying the view.
     */
    WeakReference<WebView> webViewRef;

    private AlertDialog loadingDialog;

    public LoanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loan, container, false);
        ButterKnife.bind(this, rootView);

        webViewRef = new WeakReference<>(wMyWebView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("Name");
            slug = bundle.getString("Slug");
        }
        // Any exception during setup is only logged; the view is still returned, possibly with no
        // page loaded.
        try {
            webViewRef.get().clearCache(true);
            webViewRef.get().clearHistory();
            webSettings = webViewRef.get().getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);
            // Together with app cache off, every load goes to the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Page scripts can reach this JsInterface under the name AndroidWebView.
            webViewRef.get().addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
            LogUtils.logDebug("LoanFragment url slug==",slug);
            // the slug of a link category holds the page URL
            webViewRef.get().loadUrl(slug);
            // The web client and key listener are set after loadUrl, both with a reference to this
            // fragment.
            webViewRef.get().setWebViewClient(new LoanWebViewClient(this));
            webViewRef.get().setOnKeyListener(new LoanKeyListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("LoanFragment web \u5f02\u5e38:", e.toString());
        }
        return rootView;
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; it can be cancelled with back but
     * not by touching outside.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears cache, history and form data, detaches the WebView from its parent and destroys
        // it before the reference is dropped; the loading dialog is closed last.
        webViewRef.get().clearCache(true);
        webViewRef.get().clearHistory();
        webViewRef.get().clearFormData();
        if (webViewRef.get().getParent() != null) {
            ((ViewGroup) webViewRef.get().getParent()).removeView(webViewRef.get());
        }
        webViewRef.get().destroy();
        webViewRef = null;
        hideLoading();
    }
}
