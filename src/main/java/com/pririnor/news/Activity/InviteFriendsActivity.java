package com.pririnor.news.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Adapter.InviteFriendsRankAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.JsInterface;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.InviteRanking;
import com.pririnor.news.Model.InviteRankingList;
import com.pririnor.news.Model.InviteShare;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Invite friends: the award for each friend, the invite page (code and rules) and the invite
 * ranking on two tabs, the invited friends' count and bonus, and Facebook and WhatsApp shares of
 * an invitation link. Replies come back on a private EventBus: 0 ranking, 1 Facebook, 2 WhatsApp.
 */
public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.Award)
    TextView award;
    @BindView(R.id.FriendsNumber)
    TextView friendsNumber;
    @BindView(R.id.Money)
    TextView money;
    @BindView(R.id.FacebookLLayout)
    LinearLayout facebookLLayout;
    @BindView(R.id.WhatsApp)
    LinearLayout whatsApp;
    @BindView(R.id.WeekRankTV)
    TextView weekRankTV;
    @BindView(R.id.WeekRankIcon)
    TextView weekRankIcon;
    @BindView(R.id.MonthRankTV)
    TextView monthRankTV;
    @BindView(R.id.MonthRankIcon)
    TextView monthRankIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.InviteWeb)
    WebView inviteWeb;

    private EventBus eventBus;
    private Login login;
    private InviteFriendsRankAdapter adapter;
    private ArrayList<InviteRanking> ranks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        eventBus = new EventBus();
        eventBus.register(this);
        login = new Gson().fromJson(new PrefStore(this, "LoginInfo").getContent(), Login.class);

        title.setText(getResources().getString(R.string.invite_friend));
        // The award comes from the balance reply of the screen that opened this one.
        String inviterAward = getIntent().getStringExtra("InviterAward");
        if (!CommonUtils.isEmpty(inviterAward)) {
            award.setText(String.format(getResources().getString(R.string.income_invite_award), inviterAward));
        }

        adapter = new InviteFriendsRankAdapter(ranks, 0, this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        initWebView();
        showRanking();
        requestRanking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Loads the invite page that the config names (ParamsConfig "wi"); with none, the tab stays
     * empty.
     */
    private void initWebView() {
        WebSettings webSettings = inviteWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        inviteWeb.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        inviteWeb.setWebViewClient(new InviteWebViewClient(this));
        Config config = new Gson().fromJson(new PrefStore(this, "ParamsConfig").getContent(), Config.class);
        if (config != null && !CommonUtils.isEmpty(config.getWi())) {
            inviteWeb.loadUrl(CommonUtils.getBaseUrl(this) + Base64Utils.decode(config.getWi(), this));
        }
    }

    private String getToken() {
        return login != null ? login.getToken() : "";
    }

    private void requestRanking() {
        String url = CommonUtils.getBaseUrl(this) + "/api/inviter/list";
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", "1");
        AccessRequest.doPost(this, url, params, getToken(), 0, eventBus);
    }

    /**
     * Asks for an invitation link for the channel; code 1 is Facebook and code 2 WhatsApp.
     */
    private void requestInvite(String channel, int code) {
        String url = CommonUtils.getBaseUrl(this) + "/api/generate/invitation_code";
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("channel", channel);
        AccessRequest.doPost(this, url, params, getToken(), code, eventBus);
    }

    private void showRanking() {
        weekRankTV.setTextColor(Color.BLACK);
        weekRankIcon.setVisibility(View.VISIBLE);
        monthRankTV.setTextColor(getResources().getColor(R.color.hint_color9));
        monthRankIcon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        inviteWeb.setVisibility(View.GONE);
    }

    private void showInvitePage() {
        monthRankTV.setTextColor(Color.BLACK);
        monthRankIcon.setVisibility(View.VISIBLE);
        weekRankTV.setTextColor(getResources().getColor(R.color.hint_color9));
        weekRankIcon.setVisibility(View.GONE);
        inviteWeb.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @OnClick({R.id.Back, R.id.FacebookLLayout, R.id.WhatsApp, R.id.FriendsDetail, R.id.WeekRank, R.id.MonthRank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.FacebookLLayout:
                facebookLLayout.setEnabled(false);
                requestInvite("facebook", 1);
                break;
            case R.id.WhatsApp:
                whatsApp.setEnabled(false);
                requestInvite("whatsapp", 2);
                break;
            case R.id.FriendsDetail:
                startActivity(new Intent(this, FriendsDetailActivity.class));
                break;
            case R.id.WeekRank:
                showRanking();
                break;
            case R.id.MonthRank:
                showInvitePage();
                break;
        }
    }

    /**
     * As in ExchangeShareActivity: shares to the app when installed, otherwise opens its store page.
     */
    private void shareToApp(String packageName, String googleMarketUrl, String title, String link) {
        PackageManager packageManager = getPackageManager();
        Intent i = packageManager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(googleMarketUrl));
            startActivity(it);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getShareText(this, title, link));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        facebookLLayout.setEnabled(true);
        whatsApp.setEnabled(true);
        LogUtils.showToast(this, R.string.network_exception);
        ExceptionReporter.logException("InviteFriendsActivity onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            result = response.getResponse().body().string();
            LogUtils.logDebug("InviteFriendsActivity result===", result);
            CommonResultData<InviteShare> share = null;
            switch (response.getCode()) {
                case 0:
                    CommonResultData<InviteRankingList> rankData = new Gson().fromJson(result, new InviteRankingTypeToken(this).getType());
                    if (rankData.getStatus().getCode().equals("200")) {
                        friendsNumber.setText(rankData.getData().getIntiver().getCount());
                        money.setText(getResources().getString(R.string.unit_) + " " + rankData.getData().getIntiver().getBonus());
                        ranks.clear();
                        if (rankData.getData().getRank() != null) {
                            ranks.addAll(rankData.getData().getRank());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rankData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, rankData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 1:
                    facebookLLayout.setEnabled(true);
                    share = new Gson().fromJson(result, new InviteShareTypeToken1(this).getType());
                    break;
                case 2:
                    whatsApp.setEnabled(true);
                    share = new Gson().fromJson(result, new InviteShareTypeToken2(this).getType());
                    break;
            }
            if (share != null) {
                if (share.getStatus().getCode().equals("200")) {
                    if (response.getCode() == 1) {
                        shareToApp("com.facebook.katana", "https://play.google.com/store/apps/details?id=com.facebook.katana", share.getData().getTitle(), share.getData().getLink());
                    } else {
                        shareToApp("com.whatsapp", "https://play.google.com/store/apps/details?id=com.whatsapp", share.getData().getTitle(), share.getData().getLink());
                    }
                } else if (share.getStatus().getCode().equals("401")) {
                    LogUtils.showToast(this, share.getStatus().getMessage());
                    ClientApplication.finishAllActivities();
                    EventBus.getDefault().post(new Login());
                } else {
                    LogUtils.showToast(this, share.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            facebookLLayout.setEnabled(true);
            whatsApp.setEnabled(true);
            LogUtils.showToast(this, R.string.network_exception);
            LogUtils.logDebug("InviteFriendsActivity 异常：", e.toString());
            ExceptionReporter.logException("InviteFriendsActivity onEvent 接口编号:" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteFriendsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteFriendsActivity");
        MobclickAgent.onResume(this);
    }
}
