/*
 * Shows a web page in a WebView, taking the page address and the header text from the "Url" and
 * "Title" intent extras. onCreate binds the views and sets up the WebView with JavaScript, DOM
 * storage and no caching. It then exposes a JsInterface to the page and loads the address. The
 * back key steps through the web history before it closes the screen. onDestroy tears the WebView
 * down and nulls it, so later key events are ignored. A loading dialog is built on first use, and
 * resume and pause report page start and end to Umeng analytics.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class LoanActivity extends AppCompatActivity {

    @BindView(R.id.Loan)
    WebView loan;

    /**
     * Both values come from intent extras in onCreate and are null when the caller does not supply
     * them.
     */
    private String url, titleText;

    private WebSettings webSettings;

    @BindView(R.id.Title)
    TextView title;

    @BindView(R.id.TempBg)
    ImageView tempBg;

    private AlertDialog loadingDialog;

    /**
     * The dialog is built only on the first call, and show runs only while it is hidden, so two
     * calls in a row still leave a single dialog on screen.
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
     * Does nothing when the dialog was never built or is already hidden, so onDestroy can call it
     * without checking first.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come after setContentView because the lookups run against the inflated
        // layout; title is used just below and is still null before this call.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("Url");
        titleText = getIntent().getStringExtra("Title");

        title.setText(titleText);

        LogUtils.logDebug("", "LoanActivity url====" + url + ",titleName=" + titleText);

        webSettings = loan.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setUseWideViewPort(true); // 支持 viewport 属性
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);//设置文本的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置 WebView 的显示模式
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(false);//关闭 Application Caches 功能
        // Every page load skips the WebView cache and goes to the network.
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);
        // Page scripts reach the JsInterface object through the global name AndroidWebView.
        loan.addJavascriptInterface(new JsInterface(this), "AndroidWebView");

        loan.loadUrl(url);

        loan.setWebViewClient(new LoanWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so none stays attached to a window that is being
        // destroyed.
        hideLoading();
        if (loan != null) {
            // Loading stops before the view is destroyed. The field is nulled after
            // super.onDestroy, and that lets the guard in onKeyDown detect the torn-down view.
            loan.stopLoading();
            loan.destroy();
        }
        super.onDestroy();
        loan = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // loan is null only after onDestroy; returning false then leaves the key unhandled.
        if (loan == null) return false;
        // Back key: go back in the web history, or close the page when there is none
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (loan.canGoBack()) {
                loan.goBack();
            } else {
                finish();
            }
            // Both branches consume the back key, so the default back handling never runs as well.
            return true;
        }
        // Other keys fall back to the default system behavior
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd comes before onPause, mirroring onResume where onPageStart comes before
        // onResume, so each visible span is reported as one "LoanActivity" page.
        MobclickAgent.onPageEnd("LoanActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoanActivity");
        MobclickAgent.onResume(this);
    }
}
