/*
 * WebView client that shows the fragment's loading indicator when a page starts, hides it when the
 * page finishes, and loads navigated URLs inside the same WebView.
 */
package com.pririnor.news.Fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnor.news.Controller.LogUtils;

class SignFragmentWebViewClient extends WebViewClient {

    final SignFragment fragment;

    SignFragmentWebViewClient(SignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.fragment.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.fragment.showLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.logDebug("SignFragment shouldOverrideUrlLoading url=", url);
        // Loading the URL here and returning true keeps the navigation in this WebView rather than
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }
}
