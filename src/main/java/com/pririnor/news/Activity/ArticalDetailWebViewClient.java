package com.pririnor.news.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnor.news.Controller.LogUtils;

import java.net.URISyntaxException;

class ArticalDetailWebViewClient extends WebViewClient {
    final ArticalDetailActivity activity;

    ArticalDetailWebViewClient(ArticalDetailActivity articalDetailActivity) {
        this.activity = articalDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.logDebug("ArticalDetailActivity url=", url);
        Intent intent;
        if (url.startsWith("http:") || url.startsWith("https:")) {
            LogUtils.logDebug("ArticalDetailActivity http: test", "");
            webView.loadUrl(url);
            // These fields update only while fullUrl and unusedText differ: the timer is cancelled
            // and set to null, and the pair shifts. For example, fullUrl A, unusedText B and link
            // C give unusedText A, fullUrl C.
            if (!this.activity.fullUrl.equals(this.activity.unusedText)) {
                if (this.activity.awardTimer != null) {
                    this.activity.awardTimer.cancel();
                    this.activity.awardTimer = null;
                }
                if (url.contains("aid=")) {
                    // Takes the text after the first aid= up to any second one, so ...?aid=42&x=1
                    // gives 42&x=1.
                    this.activity.aid = url.split("aid=")[1];
                }
                this.activity.unusedText = this.activity.fullUrl;
                this.activity.fullUrl = url;
            }
        } else if (url.startsWith("intent://")) {
            LogUtils.logDebug("ArticalDetailActivity intent:// test", "");
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME. Clearing the component and selector leaves
                // the intent to be matched only by its data and the BROWSABLE category.
                intent = Intent.parseUri(url, 1);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                this.activity.startActivityIfNeeded(intent, -1);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.logDebug("ArticalDetailActivity else test", "");
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Any other scheme goes to an external app when one handles it, and this screen then closes.
            try {
                this.activity.startActivity(intent);
                this.activity.finish();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // True for every scheme, so the WebView never follows a link on its own; http and https
        // pages load only through the loadUrl call above.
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
        this.activity.tempBg.setVisibility(View.GONE);
        this.activity.hideLoading();
        // After a navigation has set the timer to null, this step starts nothing.
        if (this.activity.awardTimer != null) {
            this.activity.awardTimer.start();
        }
    }
}
