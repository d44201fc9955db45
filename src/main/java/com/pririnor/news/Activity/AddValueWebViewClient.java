/*
 * Makes links clicked in AddValueActivity's WebView open in that same WebView, and shows the
 * activity's loading indicator from the start of each page load until it finishes.
 */
package com.pririnor.news.Activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnor.news.Controller.LogUtils;

class AddValueWebViewClient extends WebViewClient {
    final AddValueActivity activity;

    AddValueWebViewClient(AddValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.logDebug("AddValueActivity shouldOverrideUrlLoading url=", url);
        // Returning true after calling loadUrl here stops the WebView's default handling, so the
        // page loads once, in this view.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        this.activity.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.hideLoading();
    }
}
