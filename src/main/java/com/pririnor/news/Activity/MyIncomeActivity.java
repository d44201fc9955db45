/*
 * Shows the user's income totals and three paged detail lists (categories gold, change and
 * activitybalance), of which only one is visible at a time. onCreate binds the views, builds the
 * adapters and reads the saved login. loadData then requests the totals plus the list of the tab
 * chosen by the Type extra. Each request carries a numeric code and a private EventBus, and
 * replies arrive on the main thread in onEvent, which switches on that code to fill the totals or
 * the matching list. Each tab method resets its page to 1, so the next reply replaces that list
 * rather than appending to it.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.DetailAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.DetailsList;
import com.pririnor.news.Model.GoldChangeDetails;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.MyIncome;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIncomeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;
    @BindView(R.id.recyclerViewAB)
    RecyclerView recyclerViewAB;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.MonthRankTV)
    TextView monthRankTV;
    @BindView(R.id.MonthRankIcon)
    TextView monthRankIcon;
    @BindView(R.id.WeekRankTV)
    TextView weekRankTV;
    @BindView(R.id.WeekRankIcon)
    TextView weekRankIcon;
    @BindView(R.id.ActivityBalanceTV)
    TextView activityBalanceTV;
    @BindView(R.id.ActivityBalanceIcon)
    TextView activityBalanceIcon;
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.Gold)
    TextView gold;
    @BindView(R.id.ActivityBalance)
    TextView activityBalance;
    @BindView(R.id.ChangeBalance)
    TextView changeBalance;
    @BindView(R.id.RightContent)
    TextView rightContent;

    /**
     * A private bus, not the default one. It is passed to every request, and only this activity
     * registers on it, so replies reach only these onEvent methods.
     */
    private EventBus eventBus;
    WrapContentLinearLayoutManager goldLayoutManager;
    WrapContentLinearLayoutManager changeLayoutManager;
    WrapContentLinearLayoutManager activityLayoutManager;
    private Login login;
    private PrefStore loginStore;
    DetailAdapter goldAdapter;
    DetailAdapter changeAdapter;
    DetailAdapter activityAdapter;
    /**
     * Backing lists are owned by the adapters built in initViews. They are cleared and refilled in
     * place and never replaced, so each adapter keeps seeing the same object.
     */
    private ArrayList<GoldChangeDetails> goldList;
    private ArrayList<GoldChangeDetails> changeList;
    private ArrayList<GoldChangeDetails> activityList;
    private CreateTimeComparator timeComparator;
    /**
     * Each flag is set back to false when a page of its list loads with status 200. Error and 401
     * replies leave it untouched.
     */
    boolean goldLoading;
    boolean changeLoading;
    boolean activityLoading;
    int selectedTab = 0;              //当前选中项  0-周排名 1-月排名 2-活动余额
    /**
     * Next page number sent for each list. It starts at 1 and the tab methods reset it to 1. In
     * onEvent, page 1 is the signal to clear the list before adding rows.
     */
    int goldPage = 1;
    int changePage = 1;
    int activityPage = 1;
    /**
     * Read from the Type intent extra in onCreate. A value other than 0, 1 or 2 opens no tab, so
     * no list is requested.
     */
    private int incomeType=0;         //初始选中项  0-周排名 1-月排名 2-活动余额

    /**
     * Highlights tab 0, greys the other two, restarts the gold list at page 1 and requests it. It
     * runs both for the first load and on each WeekRank click.
     */
    private void showWeekRank() {      //周排名为选中状态
        weekRankTV.setTextColor(getResources().getColor(R.color.black));
        weekRankIcon.setVisibility(View.VISIBLE);
        monthRankTV.setTextColor(getResources().getColor(R.color.hint_color9));
        monthRankIcon.setVisibility(View.GONE);
        activityBalanceTV.setTextColor(getResources().getColor(R.color.hint_color9));
        activityBalanceIcon.setVisibility(View.GONE);
        // The page is reset before loading so the reply clears goldList instead of appending, and
        // a tab click always shows a fresh first page.
        goldPage = 1;
        selectedTab = 0;
        loadGoldDetails();
    }

    /**
     * Same steps as showWeekRank, applied to tab 1 and the change list.
     */
    private void showMonthRank() {       //月排名为选中状态
        monthRankTV.setTextColor(getResources().getColor(R.color.black));
        monthRankIcon.setVisibility(View.VISIBLE);
        weekRankTV.setTextColor(getResources().getColor(R.color.hint_color9));
        weekRankIcon.setVisibility(View.GONE);
        activityBalanceTV.setTextColor(getResources().getColor(R.color.hint_color9));
        activityBalanceIcon.setVisibility(View.GONE);
        changePage = 1;
        selectedTab = 1;
        loadChangeDetails();
    }

    /**
     * Highlights tab 2, restarts the activity list at page 1 and requests it.
     */
    private void showActivityBalance() {      //活动余额为选中状态
        monthRankTV.setTextColor(getResources().getColor(R.color.hint_color9));
        monthRankIcon.setVisibility(View.GONE);
        weekRankTV.setTextColor(getResources().getColor(R.color.hint_color9));
        weekRankIcon.setVisibility(View.GONE);
        activityBalanceTV.setTextColor(getResources().getColor(R.color.black));
        activityBalanceIcon.setVisibility(View.VISIBLE);
        activityPage = 1;
        selectedTab = 2;
        loadActivityDetails();
    }

    /**
     * 加载变更余额的数据
     */
    final void loadChangeDetails() {
        // The three load methods each set all three lists, leaving exactly one visible: here only
        // recyclerViewRight, the change list.
        recyclerView.setVisibility(View.GONE);
        recyclerViewRight.setVisibility(View.VISIBLE);
        recyclerViewAB.setVisibility(View.GONE);
        String url = CommonUtils.getBaseUrl(this) + "/api/user/myincome/details";

        Map<String, String> map = new HashMap<>();
        // Without a saved login the token stays empty and is still sent, both in the form and as
        // the separate token argument.
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        map.put("token", token);
        map.put("category", "change");
        map.put("page", "" + changePage);
        // Request code 2 routes the reply to case 2 of onEvent(CommonResponse).
        AccessRequest.doPost(this, url, map, token, 2, eventBus);
    }

    /**
     * 加载金币明细
     */
    final void loadGoldDetails() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewRight.setVisibility(View.GONE);
        recyclerViewAB.setVisibility(View.GONE);
        String url = CommonUtils.getBaseUrl(this) + "/api/user/myincome/details";

        Map<String, String> map = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        map.put("token", token);
        map.put("category", "gold");
        // The page is sent as a decimal string; for example, goldPage 3 is sent as "3".
        map.put("page", "" + goldPage);

        // Request code 1 pairs with case 1 of onEvent.
        AccessRequest.doPost(this, url, map, token, 1, eventBus);
    }

    /**
     * 加载我的收入
     */
    private void loadMyIncome() {

        // The totals endpoint takes only the token, with no category or page. It does not change
        // which list is visible.
        String url = CommonUtils.getBaseUrl(this) + "/api/user/myincome";

        Map<String, String> map = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        map.put("token", token);

        // Request code 0 means the reply updates the header totals and the stored login.
        AccessRequest.doPost(this, url, map, token, 0, eventBus);
    }

    /**
     * 加载活动余额
     */
    final void loadActivityDetails() {
        recyclerView.setVisibility(View.GONE);
        recyclerViewRight.setVisibility(View.GONE);
        recyclerViewAB.setVisibility(View.VISIBLE);
        String url = CommonUtils.getBaseUrl(this) + "/api/user/myincome/details";

        Map<String, String> map = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        map.put("token", token);
        map.put("category", "activitybalance");
        map.put("page", "" + activityPage);
        // Request code 3 pairs with case 3 of onEvent.
        AccessRequest.doPost(this, url, map, token, 3, eventBus);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. It must also run before
     * loadData, which needs login and the adapters.
     */
    public void initViews() {
        rightContent.setVisibility(View.VISIBLE);
        rightContent.setText(getResources().getString(R.string.income_rank));
        title.setText("");

        timeComparator = new CreateTimeComparator();
        goldList = new ArrayList<>();
        goldAdapter = new DetailAdapter(goldList, this);
        recyclerView.setAdapter(goldAdapter);

        changeList = new ArrayList<>();
        changeAdapter = new DetailAdapter(changeList, this);
        recyclerViewRight.setAdapter(changeAdapter);

        activityList = new ArrayList<>();
        activityAdapter = new DetailAdapter(activityList, this);
        recyclerViewAB.setAdapter(activityAdapter);

        loginStore = new PrefStore(this, "LoginInfo");
        // login can end up null here. In that case the load methods fall back to an empty token.
        login = new Gson().fromJson(loginStore.getContent(), Login.class);

        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar would return null here.
        getSupportActionBar().setElevation(0);

        // View.setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {

            toolbar.setElevation(0);
        }
        swipeRefreshLayout.setRefreshing(false);

        swipeRefreshLayout.setOnRefreshListener(
                new IncomeRefreshListener(this)
        );

        //GoldList
        goldLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(goldLayoutManager);
        // Each list gets its own layout manager and its own scroll listener class, both built with
        // this activity.
        recyclerView.addOnScrollListener(new IncomeListScrollListener(this));

        //ChangeList
        changeLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewRight.setLayoutManager(changeLayoutManager);
        recyclerViewRight.addOnScrollListener(new IncomeDetailsScrollListener(this));

        //ActivityList
        activityLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewAB.setLayoutManager(activityLayoutManager);
        recyclerViewAB.addOnScrollListener(new IncomeNestedScrollListener(this));
    }

    /**
     * The totals are always requested. Then at most one tab is opened from incomeType, which also
     * makes its list visible and requests page 1.
     */
    public void loadData() {
        loadMyIncome();         //加载我的收入

        if (incomeType == 0) {
            showWeekRank();      //显示周排名
        } else if (1 == incomeType) {     //显示月排名
            showMonthRank();
        }else if (2 == incomeType) {        //显示活动余额
            showActivityBalance();
        }
    }

    /**
     * The generated MyIncomeActivity_ViewBinding attaches a listener to each of these six ids.
     */
    @OnClick({R.id.Back, R.id.RightContent,R.id.WeekRank, R.id.MonthRank, R.id.GetCash, R.id.ActivityBalanceLLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.RightContent:
                startActivity(new Intent(this, IncomeRankingActivity.class));
                break;
            case R.id.WeekRank:
                showWeekRank();
                break;
            case R.id.MonthRank:
                showMonthRank();
                break;
            case R.id.GetCash:
                startActivity(new Intent(this, ExchangeCash2Activity.class));
                break;
            case R.id.ActivityBalanceLLayout:
                showActivityBalance();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // Registered with ClientApplication, whose finishAllActivities is called when a reply
        // reports status 401.
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //设置沉浸式状态栏
            Window window = getWindow();
            View decorView = window.getDecorView();
            //浅色状态栏（黑字）、全屏布局并隐藏导航栏
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
        }
        // Binding must come before initViews. The bus must be created and registered before
        // loadData posts requests that carry it.
        ButterKnife.bind(this);
        eventBus = new EventBus();
        eventBus.register(this);
        // Falls back to tab 0 when the extra is absent.
        incomeType=getIntent().getIntExtra("Type",0);
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies that arrive after destruction from reaching this activity's
        // handlers.
        eventBus.unregister(this);
    }

    /////////////////////////////网络回调方法/////////////////////////////

    /**
     * 异常方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        // A failed request only shows a toast and reports the error with its request code. The
        // loading flags and the refresh indicator are left as they are.
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("MyIncomeActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("MyIncomeActivity onEvent CommonError 接口编号：" + error.getCode() + ",异常:" + error.getE().toString(), this);

    }

    /**
     * 解析数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        // The body is read once into result, so the catch block can report the raw text if parsing
        // or a UI update fails.
        String result = "";
        try {
            result = response.getResponse().body().string();
            LogUtils.logDebug("MyIncomeActivity result===", result);
            switch (response.getCode()) {
                case 0:                                //我的收入
                    CommonResultData<MyIncome> myIncome =
                            new Gson().fromJson(result, new IncomeTypeToken(this).getType());
                    // Only status 200 applies data. Status 401 shows the server message, closes
                    // all activities and posts a new Login on the default bus. Any other status is
                    // ignored.
                    if (myIncome.getStatus().getCode().equals("200")) {
                        login.setBalance(myIncome.getData().getBalance());
                        login.setGold(myIncome.getData().getGold());
                        // The new balance and gold are written back as JSON to the LoginInfo
                        // store, so the saved login stays in step with the displayed totals.
                        loginStore.setContent(new Gson().toJson(login));
                        gold.setText(myIncome.getData().getGold());
                        activityBalance.setText(myIncome.getData().getActivity_balance());
                        changeBalance.setText(myIncome.getData().getChange_balance());
                    } else if (myIncome.getStatus().getCode().equals("401")) {      //Token过期
                        LogUtils.showToast(this, myIncome.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 1:                     //金币列表数据
                    // The refresh indicator stops as soon as the body has been read and before
                    // parsing, so even an unparsable reply ends it.
                    swipeRefreshLayout.setRefreshing(false);
                    CommonResultData<DetailsList> goldDetailsList =
                            new Gson().fromJson(result, new DetailsResultType(this).getType());
                    if (goldDetailsList.getStatus().getCode().equals("200")) {
                        goldLoading = false;
                        // Page 1 replaces the list and later pages append. For example, a reply
                        // for page 2 adds its details after the rows already shown.
                        if (goldPage == 1) {
                            goldList.clear();
                        }
                        goldList.addAll(goldDetailsList.getData().getDetails());
                        goldAdapter.notifyDataSetChanged();
                    } else if (goldDetailsList.getStatus().getCode().equals("401")) {      //Token过期
                        LogUtils.showToast(this, goldDetailsList.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 2:                      //变更余额列表数据
                    swipeRefreshLayout.setRefreshing(false);
                    CommonResultData<DetailsList> changeDetailsList =
                            new Gson().fromJson(result, new DetailsResultTypeTwo(this).getType());
                    if (changeDetailsList.getStatus().getCode().equals("200")) {
                        changeLoading=false;
                        if (changePage == 1) {
                            changeList.clear();
                        }
                        changeList.addAll(changeDetailsList.getData().getDetails());
                        changeAdapter.notifyDataSetChanged();
                    } else if (changeDetailsList.getStatus().getCode().equals("401")) {      //Token过期
                        LogUtils.showToast(this, changeDetailsList.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 3:                               //活动余额列表
                    swipeRefreshLayout.setRefreshing(false);
                    CommonResultData<DetailsList> activityDetailsList =
                            new Gson().fromJson(result, new DetailsResultTypeThree(this).getType());
                    if (activityDetailsList.getStatus().getCode().equals("200")) {
                        activityLoading = false;
                        if (activityPage == 1) {
                            activityList.clear();
                        }
                        activityList.addAll(activityDetailsList.getData().getDetails());
                        activityAdapter.notifyDataSetChanged();
                    } else if (activityDetailsList.getStatus().getCode().equals("401")) {      //Token过期
                        LogUtils.showToast(this, activityDetailsList.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("MyIncomeActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);

        }
    }

    /**
     * Orders GoldChangeDetails by create time. compareDetails passes the second item's time first
     * to CommonUtils.getTimeDifference and maps the result to -1, 0 or 1; for example, a
     * difference of 3600 gives 1.
     */
    public class CreateTimeComparator implements Comparator {

        public int compareDetails(GoldChangeDetails goldChangeDetails1, GoldChangeDetails goldChangeDetails2) {
            long timeDifference = CommonUtils.getTimeDifference(goldChangeDetails2.getCreate_time(),
                    goldChangeDetails1.getCreate_time(), MyIncomeActivity.this);
            if (timeDifference == 0) return 0;
            else if (timeDifference > 0) return 1;
            else return -1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // This is a raw Comparator, so any element that is not a GoldChangeDetails fails with
            // ClassCastException.
            return compareDetails((GoldChangeDetails) o1, (GoldChangeDetails) o2);
        }
    }

    ///////////////////////////////友盟统计///////////////////////////////////////////

    @Override
    public void onPause() {
        super.onPause();
        // The page timing ends before the session pause, the reverse of the start order in
        // onResume.
        MobclickAgent.onPageEnd("MyIncomeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyIncomeActivity");
        MobclickAgent.onResume(this);
    }
}
