package com.pririnor.news.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;

import java.net.URISyntaxException;

class LoanWebViewClient extends WebViewClient {
    final LoanActivity activity;

    LoanWebViewClient(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The placeholder background is hidden once the page content is there.
        this.activity.tempBg.setVisibility(View.GONE);
        this.activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.showLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            LogUtils.logDebug("LoanActivity url1111====", url);
            // A link such as tel: or mailto: fails both checks and is handed off below.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                if (url.startsWith("intent://")) {
                    LogUtils.logDebug("ArticalDetailActivity intent:// test", "");
                    try {
                        // Only let the parsed intent reach browsable activities
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // Request code -1 asks for no result; startActivityIfNeeded starts nothing
                        // when this activity would be the one to handle the intent.
                        activity.startActivityIfNeeded(intent, -1);

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    // The loan page closes once control passes to the other app.
                    activity.finish();
                }

            } else if (Uri.parse(url).getHost() != null && Uri.parse(url).getHost()
                    .equalsIgnoreCase(Uri.parse(activity.getIntent().getStringExtra("Url")).getHost())) {
                // Only the opened page's own site loads here, where the "AndroidWebView" bridge is;
                // any other site goes to the browser.
                view.loadUrl(url);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            // The placeholder is also hidden after each handled link, not only when a page
            // finishes.
            this.activity.tempBg.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("LoanActivity shouldOverrideUrlLoading 异常:", e.toString());
            ExceptionReporter.logException("LoanActivity shouldOverrideUrlLoading 异常:" + e.toString(), activity);
        }
        return true;
    }
}
