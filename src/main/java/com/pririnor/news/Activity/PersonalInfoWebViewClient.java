/*
 * Keeps navigation inside the activity's WebView and ties PersonalInfoActivity's loading indicator
 * to page loads: showLoading runs when a page starts, hideLoading when it finishes.
 */
package com.pririnor.news.Activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnor.news.Controller.LogUtils;

class PersonalInfoWebViewClient extends WebViewClient {

    final PersonalInfoActivity activity;

    PersonalInfoWebViewClient(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.logDebug("SignFragment shouldOverrideUrlLoading url=", url);
        //在当前WebView中打开新地址
        view.loadUrl(url);
        // Returning true after loadUrl tells WebView the app has handled the URL, so each link
        // opens in this same view.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideLoading();
    }

}
