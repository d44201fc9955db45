/*
 * Routes page navigation for the loan tab's WebView and shows a loading indicator while a page
 * loads: showLoading at page start and hideLoading at page finish. It reads the fragment's "Slug"
 * argument as the home page address.
 */
package com.pririnor.news.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnor.news.Controller.LogUtils;

class LoanWebViewClient extends WebViewClient
{
    final LoanFragment fragment;

    LoanWebViewClient(LoanFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Always returns true. http and https URLs of the tab page's own site reload in this WebView,
     * where the "AndroidWebView" bridge is; any other site or scheme goes to the system as
     * ACTION_VIEW.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        LogUtils.logDebug("LoanFragment shouldOverrideUrlLoading url====", url);

        // Hosts are compared case-insensitively, so a host that differs only in letter case still
        // loads in place. A URL with no host fails the null check and goes to the system instead.
        if((url.startsWith("http:") || url.startsWith("https:")) && Uri.parse(url).getHost() != null
                && Uri.parse(url).getHost().equalsIgnoreCase(Uri.parse(fragment.getArguments().getString("Slug")).getHost()))
        {
            view.loadUrl(url);
        }
        else
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try
            {
                fragment.startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
                // When no installed app handles the URL, the tap is only logged and the WebView
                // stays on its current page.
                LogUtils.logDebug("LoanFragment no activity for url====", url);
            }
        }

        // Returning true tells the WebView that this client handled the URL, so the WebView never
        // loads the original request itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // Hides the indicator that onPageStarted showed, so each page load is framed by one show
        // and one hide.
        super.onPageFinished(view, url);

        LogUtils.logDebug("LoanFragment onPageFinished url====", url);

        fragment.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);

        fragment.showLoading();
    }
}
