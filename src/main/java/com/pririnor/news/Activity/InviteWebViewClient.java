/*
 * Keeps navigation inside the invite page's WebView and mirrors page loads in the activity: a
 * loading indicator shows when a page starts and hides when it finishes.
 */
package com.pririnor.news.Activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InviteWebViewClient extends WebViewClient {
  final InviteFriendsActivity activity;

  InviteWebViewClient(InviteFriendsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    this.activity.hideLoading();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    this.activity.showLoading();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Loading the link here and returning true keeps it from being handed to another app.
    view.loadUrl(url);
    return true;
  }
}
