/*
 * Shows two income leaderboards in one ListView, with week and month tabs switching between them.
 * onCreate binds the views, registers on a private EventBus, creates both empty lists and calls
 * requestRankList. The result of that request comes back as a CommonResponse or CommonError event
 * on the same bus. A successful reply fills goldRanks and balanceRanks from a single response and
 * shows the week view. After that, onClick's tab branches only change which list is displayed,
 * each time by creating a new adapter.
 */
package com.pririnor.news.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Adapter.SecondRankAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.SecondRank;
import com.pririnor.news.Model.SecondRankList;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeRankingActivity extends BaseActivity {

    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.DataList)
    ListView dataList;

    /**
     * A private bus instance, so only responses posted to this instance reach the onEvent handlers
     * below.
     */
    private EventBus eventBus;
    // 金币榜单
    private ArrayList<SecondRank> goldRanks;
    /**
     * Replaced on every tab switch; it holds whichever list is currently shown.
     */
    private SecondRankAdapter adapter;
    // 余额榜单
    private ArrayList<SecondRank> balanceRanks;
    @BindView(R.id.MonthRankTV)
    TextView monthRankTV;
    @BindView(R.id.MonthRankIcon)
    TextView monthRankIcon;
    @BindView(R.id.WeekRankTV)
    TextView weekRankTV;
    @BindView(R.id.WeekRankIcon)
    TextView weekRankIcon;

    /**
     * Reads the token from the stored login on each call and sends the GET with an empty token
     * when parsing yields null. The 0 is the request code that the response handler's switch
     * matches.
     */
    private void requestRankList() {
        PrefStore loginInfoStore = new PrefStore(this, "LoginInfo");
        String loginInfoStr = loginInfoStore.getContent();
        Gson gson = new Gson();
        Login loginBody = gson.fromJson(loginInfoStr, Login.class);
        String token = "";
        if (loginBody != null) {
            token = loginBody.getToken();
        }
        String baseUrl = CommonUtils.getBaseUrl(this);
        String url = baseUrl + "/api/rank/list";
        AccessRequest.doGet(this, url, token, 0, eventBus);
    }

    /**
     * Sets a fresh adapter over balanceRanks with 1 as its third argument, against 0 in the week
     * view.
     */
    private void showMonthRank() {
        adapter = new SecondRankAdapter(balanceRanks, this, 1);
        dataList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The default view after loading: a fresh adapter over goldRanks with 0 as its third argument.
     */
    private void showWeekRank() {
        adapter = new SecondRankAdapter(goldRanks, this, 0);
        dataList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * A tab click turns the chosen label yellow and shows its indicator, resets the other label to
     * black and hides its indicator, then swaps the adapter. No request is made, because both
     * lists arrive in the same reply.
     */
    @OnClick({R.id.Back, R.id.WeekRank, R.id.MonthRank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.MonthRank:
                monthRankTV.setTextColor(getResources().getColor(R.color.yellow));
                monthRankIcon.setVisibility(View.VISIBLE);
                weekRankTV.setTextColor(getResources().getColor(R.color.black));
                weekRankIcon.setVisibility(View.GONE);
                showMonthRank();
                break;
            case R.id.WeekRank:
                weekRankTV.setTextColor(getResources().getColor(R.color.yellow));
                weekRankIcon.setVisibility(View.VISIBLE);
                monthRankTV.setTextColor(getResources().getColor(R.color.black));
                monthRankIcon.setVisibility(View.GONE);
                showWeekRank();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_ranking);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        eventBus = new EventBus();
        // Registered before requestRankList so the response has a subscriber; both lists are
        // created before the request because the handler appends to them.
        eventBus.register(this);
        title.setText(getResources().getString(R.string.income_rank));
        goldRanks = new ArrayList<SecondRank>();
        balanceRanks = new ArrayList<SecondRank>();
        requestRankList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError) {
        // Network failure: hides the loading indicator, shows a generic error toast and reports
        // the exception with its request code.
        hideLoading();
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("IncomeRankingActivity 异常：", commonError.getE().toString());
        ExceptionReporter.logException("IncomeRankingActivity onEvent CommonError 接口编号:" + commonError.getCode() + ",异常:" + commonError.getE().toString(), this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {
        // Declared before the try so the catch report can include the raw body, which is empty if
        // reading it failed.
        String result = "";
        try {
            hideLoading();
            result = commonResponse.getResponse().body().string();
            LogUtils.logLong("IncomeRankingActivity result===", result);
            switch (commonResponse.getCode()) {
                case 0:
                    Gson gson = new Gson();
                    // The type token gives Gson CommonResultData<SecondRankList>, so both nested
                    // rank arrays are parsed into SecondRank objects.
                    CommonResultData<SecondRankList> commonResultData = gson.fromJson(result, new IncomeRankingTypeToken(this).getType());
                    if (commonResultData.getStatus().getCode().equals("200")) {
                        // Both lists are filled from one reply, goldrank for the week view and
                        // balancerank for the month view, and each is appended to whatever its
                        // list already holds.
                        goldRanks.addAll(commonResultData.getData().getGoldrank());
                        balanceRanks.addAll(commonResultData.getData().getBalancerank());
                        // 默认显示周排行榜
                        showWeekRank();
                    } else if (commonResultData.getStatus().getCode().equals("401")) {
                        // On "401", shows the server message, closes the tracked activities and
                        // posts a Login event on the default bus rather than the private one.
                        LogUtils.showToast(this, commonResultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            // Loading is hidden here as well, because the exception may come before the
            // hideLoading call at the top of the try.
            hideLoading();
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("IncomeRankingActivity onEvent 接口编号:" + commonResponse.getCode() + "," + "后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPause here pair with onPageStart and onResume in onResume, under the
        // same page name.
        MobclickAgent.onPageEnd("IncomeRankingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IncomeRankingActivity");
        MobclickAgent.onResume(this);
    }
}
