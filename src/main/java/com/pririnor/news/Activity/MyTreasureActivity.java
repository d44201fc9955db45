/*
 * Shows the signed-in user's records in three tabs: in progress (1), waiting (2) and over (3).
 * Each tab has its own list, adapter and RecyclerView, and only one of them is visible. currentTab
 * and the shared page field decide what loadRecords asks for, and the tab number doubles as the
 * request code so replies for a tab the user has left are dropped. Tapping a tab resets its page
 * to 1, restyles the tabs, disables the tapped one, clears the other lists and loads. onEvent
 * files a "200" reply into the current tab's list and re-enables that tab, while a "401" closes
 * every tracked activity and errors re-enable all tabs.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.OverAdapter;
import com.pririnor.news.Adapter.ProcessAdapter;
import com.pririnor.news.Adapter.WaitingAdapter;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.MyTreasure;
import com.pririnor.news.Model.RecordList;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;
import com.pririnor.news.View.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**我的夺宝页面*/
public class MyTreasureActivity extends AppCompatActivity {

    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.ProcessRecyclerView)
    RecyclerView processRecyclerView;
    @BindView(R.id.WaitingRecyclerView)
    RecyclerView waitingRecyclerView;
    @BindView(R.id.OverRecyclerView)
    RecyclerView overRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ProcessTV)
    TextView processTV;
    @BindView(R.id.ProcessIcon)
    TextView processIcon;
    @BindView(R.id.WaitingTV)
    TextView waitingTV;
    @BindView(R.id.WaitingIcon)
    TextView waitingIcon;
    @BindView(R.id.OverTV)
    TextView overTV;
    @BindView(R.id.OverIcon)
    TextView overIcon;
    @BindView(R.id.OverLLayout)
    LinearLayout overLLayout;
    @BindView(R.id.WaitingLLayout)
    LinearLayout waitingLLayout;
    @BindView(R.id.ProcessLLayout)
    LinearLayout processLLayout;
    /**
     * Private bus passed with every request, so only this screen receives replies and errors;
     * registered in onCreate and unregistered in onDestroy.
     */
    private EventBus eventBus; //事件总线管理类
    /**
     * Set by loadRecords for the current tab and cleared only when a "200" reply for that tab is
     * filed; an error or a dropped reply leaves it set.
     */
    boolean processLoading; //进行中loading
    boolean waitingLoading; //待开奖loading
    boolean overLoading; //已结束loading
    /**
     * Per-tab page numbers. A tab tap or onActivityResult resets the tab's value to 1, and a value
     * of 1 when the reply is filed means the list is replaced rather than appended.
     */
    int processPage = 1; //进行中页码
    int waitingPage = 1; //待开奖页码
    int overPage = 1; //已结束页码
    /**
     * The page value actually sent by loadRecords; callers copy the tab's page into it before each
     * call.
     */
    int page = 1; //页码
    /**
     * 1 = in progress, 2 = waiting, 3 = over; also sent as the request code, so it must match the
     * cases handled in onEvent.
     */
    int currentTab = 1; //当前标签页

    /**
     * Each list is given to its adapter in onCreate and only changed in place, with each change
     * followed by notifyDataSetChanged on that adapter.
     */
    private ArrayList<MyTreasure> processList;  //我的夺宝列表(进行中)


    private ArrayList<MyTreasure> waitingList;
    private ArrayList<MyTreasure> overList;

    ProcessAdapter processAdapter;
    WaitingAdapter waitingAdapter;
    OverAdapter overAdapter;
    WrapContentLinearLayoutManager processLayoutManager;
    WrapContentLinearLayoutManager waitingLayoutManager;
    WrapContentLinearLayoutManager overLayoutManager;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private AlertDialog loadingDialog; //等待提示消息框
    private PrefStore loginStore; //登陆信息(保存用户信息)
    /**
     * Parsed from the saved JSON in onCreate; null when nothing usable is stored, in which case
     * loadRecords sends an empty token.
     */
    private Login login;


    /**
     * 点击事件
     *
     * @param view 控件
     */
    @SuppressWarnings("unused")
    @OnClick({
            R.id.Back,
            R.id.OverLLayout,
            R.id.WaitingLLayout,
            R.id.ProcessLLayout})
    public void onClick(View view) {
        // Every tab case follows the same order: set currentTab and reset page, restyle, disable
        // the tapped tab, clear the other two lists, switch the visible list, then load and show
        // the dialog. currentTab and page must be set before loadRecords, which reads both.
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;

            //点击已结束
            case R.id.OverLLayout:
                // Example: tapping "over" while on tab 1 sets currentTab to 3 and page to 1, so
                // the request goes out with code 3, page "1" and type "over".
                currentTab = 3;
                overPage = 1;
                page = overPage;

                //设置标签页文本颜色 已结束文本颜色变成红色
                overTV.setTextColor(getResources().getColor(R.color.product_detail_red));
                overIcon.setVisibility(View.VISIBLE);
                waitingTV.setTextColor(getResources().getColor(R.color.black));
                waitingIcon.setVisibility(View.GONE);
                processTV.setTextColor(getResources().getColor(R.color.black));
                processIcon.setVisibility(View.GONE);

                //设置 已结束标签页不可用
                overLLayout.setEnabled(false);

                //设置其他标签页可用
                waitingLLayout.setEnabled(true);
                // The tapped tab stays disabled until its reply is filed or an error path
                // re-enables all three, which blocks a second request for it meanwhile.
                processLLayout.setEnabled(true);

                /* Clear waiting list and process list*/
                waitingList.clear();
                // Only the hidden lists are cleared here; the newly shown list keeps its rows
                // until its page-1 reply replaces them.
                waitingAdapter.notifyDataSetChanged();
                processList.clear();
                processAdapter.notifyDataSetChanged();

                //设置 已结束列表可见
                overRecyclerView.setVisibility(View.VISIBLE);
                waitingRecyclerView.setVisibility(View.GONE);
                processRecyclerView.setVisibility(View.GONE);

                /* 加载这个页面 */
                loadRecords("over");
                // The dialog is shown only for tab taps; the first load in onCreate and reloads
                // from onActivityResult run without it, and hideLoading copes with a dialog that
                // was never shown.
                showLoading();
                break;

            //点击待开奖
            case R.id.WaitingLLayout:
                currentTab = 2;
                waitingPage = 1;
                page = waitingPage;

                //设置标签页文本颜色 待开奖文本颜色变成红色
                waitingTV.setTextColor(getResources().getColor(R.color.product_detail_red));
                waitingIcon.setVisibility(View.VISIBLE);
                overTV.setTextColor(getResources().getColor(R.color.black));
                overIcon.setVisibility(View.GONE);
                processTV.setTextColor(getResources().getColor(R.color.black));
                processIcon.setVisibility(View.GONE);

                //设置 待开奖页签不可用
                waitingLLayout.setEnabled(false);

                //设置其他标签页可用
                processLLayout.setEnabled(true);
                overLLayout.setEnabled(true);

                /*Clear process list and over list*/
                processList.clear();
                processAdapter.notifyDataSetChanged();
                overList.clear();
                overAdapter.notifyDataSetChanged();

                //设置 待开奖列表可见
                waitingRecyclerView.setVisibility(View.VISIBLE);
                overRecyclerView.setVisibility(View.GONE);
                processRecyclerView.setVisibility(View.GONE);

                /* 加载这个页面 */
                loadRecords("waiting");
                showLoading();
                break;

            //点击进行中页签
            case R.id.ProcessLLayout:
                currentTab = 1;
                processPage = 1;
                page = processPage;

                //设置标签页文本颜色 进行中文本颜色变成红色
                processTV.setTextColor(getResources().getColor(R.color.product_detail_red));
                processIcon.setVisibility(View.VISIBLE);
                overTV.setTextColor(getResources().getColor(R.color.black));
                overIcon.setVisibility(View.GONE);
                waitingTV.setTextColor(getResources().getColor(R.color.black));
                waitingIcon.setVisibility(View.GONE);

                //设置 进行中页签不可用
                processLLayout.setEnabled(false);

                //设置其他标签页可用
                waitingLLayout.setEnabled(true);
                overLLayout.setEnabled(true);

                /*Clear over list and waiting list*/
                waitingList.clear();
                waitingAdapter.notifyDataSetChanged();
                overList.clear();
                overAdapter.notifyDataSetChanged();

                //设置 进行中列表可见
                processRecyclerView.setVisibility(View.VISIBLE);
                overRecyclerView.setVisibility(View.GONE);
                waitingRecyclerView.setVisibility(View.GONE);

                /* 加载这个页面 */
                loadRecords("processing");
                showLoading();
                break;
        }
    }

    //Activity加载
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_treasure);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);

        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Content is drawn behind the status bar, navigation is hidden in sticky immersive mode,
        // and status bar icons are dark on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        //注册事件总线
        eventBus = new EventBus();
        // Registered before the loadRecords call at the end of onCreate so the first reply has a
        // subscriber.
        eventBus.register(this);

        //页面标题 我的夺宝
        title.setText(getResources().getString(R.string.my_treasure));

        //读取保存的登陆信息
        loginStore = new PrefStore(this, "LoginInfo");
        String json = loginStore.getContent();
        // If the stored JSON is null or empty, Gson yields null and login stays null.
        login = new Gson().fromJson(json, Login.class);

        // * 进行中列表

        //新建进行中列表
        processList = new ArrayList<>();

        //列表适配器
        processAdapter = new ProcessAdapter(processList, this);

        //WrapContentLinearLayoutManager自定义子项的测量规则
        processLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        //设置进行中列表
        processRecyclerView.setLayoutManager(processLayoutManager);
        // Each tab gets its own layout manager, adapter and scroll listener; the three lists share
        // only this activity's fields.
        processRecyclerView.setAdapter(processAdapter);

        //设置监听器
        processRecyclerView.addOnScrollListener(new MyTreasureProcessingScrollListener(this));

        // * 待开奖列表

        //新建 待开奖列表
        waitingList = new ArrayList<>();

        //列表适配器
        waitingAdapter = new WaitingAdapter(waitingList, this);

        //自定义子项的测量规则
        waitingLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        //设置待开奖列表
        waitingRecyclerView.setLayoutManager(waitingLayoutManager);
        waitingRecyclerView.setAdapter(waitingAdapter);

        //设置监听器
        waitingRecyclerView.addOnScrollListener(new MyTreasureWaitingScrollListener(this));

        // * 已结束列表
        //新建 已结束列表
        overList = new ArrayList<>();

        //列表适配器
        overAdapter = new OverAdapter(overList, this);

        //自定义子项的测量规则
        overLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        //设置已结束列表
        overRecyclerView.setLayoutManager(overLayoutManager);
        overRecyclerView.setAdapter(overAdapter);

        //设置监听器
        overRecyclerView.addOnScrollListener(new MyTreasureOverScrollListener(this));

        //下拉刷新
        swipeRefreshLayout.setRefreshing(false);
        // The refresh spinner is stopped by both onEvent handlers, whatever the outcome of the
        // request.
        swipeRefreshLayout.setOnRefreshListener(new MyTreasureRefreshListener(this));

        //默认显示进行中列表
        processRecyclerView.setVisibility(View.VISIBLE);
        // Matches the starting currentTab of 1, so the visible list and the request code agree
        // before any tab is tapped.
        overRecyclerView.setVisibility(View.GONE);
        waitingRecyclerView.setVisibility(View.GONE);

        //请求进行中记录
        loadRecords("processing");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * 触发异常接口
     *
     * @param error 接收到的异常信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        //停止加载动画
        hideLoading();

        //停止加载
        swipeRefreshLayout.setRefreshing(false);

        //设置标签页都可用
        overLLayout.setEnabled(true);
        // All tabs are re-enabled because the failed request may have left the tapped one
        // disabled; page numbers and loading flags are left as they were.
        waitingLLayout.setEnabled(true);
        processLLayout.setEnabled(true);

        //提示网络异常
        LogUtils.showToast(this, R.string.network_exception);

        //输出异常
        LogUtils.logDebug("MyTreasureActivity 异常：", error.getE().toString());
        // The request code in the report is the tab that sent the request.
        String exception = "MyTreasueActivity onEvent CommonError 接口编号：" + error.getCode() + ",异常:" + error.getE().toString();
        ExceptionReporter.logException(exception,this);
    }


    /**
     * Runs on the main thread because it changes views. The request code is the tab that sent the
     * request, so a reply is filed only if that tab is still current when it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        // Declared before the try so the catch report can include whatever body text was read.
        String result = "";
        try {

            //停止加载动画和下拉加载
            hideLoading();
            swipeRefreshLayout.setRefreshing(false);
            // Read only after the dialog and the refresh spinner are stopped, so both stop even if
            // reading or parsing throws.
            result = response.getResponse().body().string();
            LogUtils.logLong("MyTreasureActivity flag=" + currentTab + "code===", response.getCode() + ",result=" + result);
            switch (response.getCode()) {

                //请求编号即发出请求时的标签页
                case 1:
                case 2:
                case 3:
                    //忽略已切换走的标签页的请求结果
                    if (response.getCode() != currentTab) {
                        // For example, a code-1 reply that arrives after the user tapped tab 3 is
                        // dropped here without touching any list.
                        break;
                    }

                    //对接口返回结果进行处理
                    Gson gson = new Gson();
                    MyTreasureRecordTypeToken myTreasureRecordTypeToken = new MyTreasureRecordTypeToken(this);
                    // The Type from the token lets Gson build CommonResultData with a RecordList
                    // payload, whose getResult supplies the rows.
                    CommonResultData<RecordList> myTreasureRecordRecordLists = gson.fromJson(result, myTreasureRecordTypeToken.getType());

                    //获取code
                    String code = myTreasureRecordRecordLists.getStatus().getCode();

                    //登陆信息失效
                    if (code.equals("401")) {
                        LogUtils.showToast(this, myTreasureRecordRecordLists.getStatus().getMessage());
                        // Closes every tracked activity, then posts an empty Login on the default
                        // bus so subscribers outside this screen can react to the expired login.
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    } else if (code.equals("200")) {
                        //我的夺宝进行中页面
                        if (currentTab == 1) {

                            // Repeats the clearing and visibility switch done on a tab tap, so the
                            // screen matches currentTab even when the request came from onCreate,
                            // a pull-to-refresh or onActivityResult.
                            waitingList.clear();
                            waitingAdapter.notifyDataSetChanged();
                            overList.clear();
                            overAdapter.notifyDataSetChanged();
                            processRecyclerView.setVisibility(View.VISIBLE);
                            waitingRecyclerView.setVisibility(View.GONE);
                            overRecyclerView.setVisibility(View.GONE);
                            processLLayout.setEnabled(true);
                            // Clears the in-flight mark that loadRecords set for this tab.
                            processLoading = false;
                            // Page 1 replaces the list and any later page appends: with
                            // processPage at 2 and 10 rows already shown, a reply of 10 rows makes
                            // 20.
                            if (processPage == 1) {
                                processList.clear();
                            }
                            processList.addAll(myTreasureRecordRecordLists.getData().getResult());

                            //通知数据已改变
                            processAdapter.notifyDataSetChanged();

                            //我的夺宝待开奖页面
                        } else if (currentTab == 2) {
                            processList.clear();
                            processAdapter.notifyDataSetChanged();
                            overList.clear();
                            overAdapter.notifyDataSetChanged();
                            processRecyclerView.setVisibility(View.GONE);
                            waitingRecyclerView.setVisibility(View.VISIBLE);
                            overRecyclerView.setVisibility(View.GONE);
                            // Re-enabling the current tab means tapping it again reloads its first
                            // page.
                            waitingLLayout.setEnabled(true);
                            waitingLoading = false;

                            //第一页时清空列表
                            if (waitingPage == 1) {
                                waitingList.clear();
                            }

                            //加入本页结果
                            waitingList.addAll(myTreasureRecordRecordLists.getData().getResult());

                            /*通知数据已改变*/
                            waitingAdapter.notifyDataSetChanged();

                            //已结束页面
                        } else if (currentTab == 3) {

                            /*clear process list and waiting list*/
                            processList.clear();

                            /*通知数据已改变*/
                            processAdapter.notifyDataSetChanged();
                            waitingList.clear();

                            /*通知数据已改变*/
                            waitingAdapter.notifyDataSetChanged();
                            processRecyclerView.setVisibility(View.GONE);
                            waitingRecyclerView.setVisibility(View.GONE);
                            overRecyclerView.setVisibility(View.VISIBLE);
                            overLLayout.setEnabled(true);
                            overLoading = false;

                            // Same replace-or-append rule as the other tabs, keyed on overPage
                            // rather than on the shared page value that was sent.
                            if (overPage == 1) {
                                overList.clear();
                            }
                            overList.addAll(myTreasureRecordRecordLists.getData().getResult());

                            /*通知数据已改变*/
                            overAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure while reading or parsing re-enables all tabs so the user can retry; the
            // lists keep their previous contents.
            overLLayout.setEnabled(true);
            waitingLLayout.setEnabled(true);
            processLLayout.setEnabled(true);
            LogUtils.logDebug("test 异常：", e.toString());
            String exception = "MyTreasueActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果：" + result + ",异常:" + e.toString();
            ExceptionReporter.logException(exception,this);
        }
    }

    /*加载我的夺宝记录*/
    void loadRecords(String type) {
        /*判断哪个标签页激活*/
        if (currentTab == 1) {
            // Marks the current tab as having a request in flight before sending; callers must
            // already have set currentTab to the tab that type names.
            processLoading = true;
        } else if (currentTab == 2) {
            waitingLoading = true;
        } else if (currentTab == 3) {
            overLoading = true;
        }

        /*构建请求参数*/
        String loadMoreUrl = CommonUtils.getBaseUrl(this) + "/bet/my";
        // Posts token, page and type ("processing", "waiting" or "over") to "/bet/my" under the
        // configured base URL.
        Map<String, String> param = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        param.put("token", token);
        param.put("page", page + "");
        param.put("type", type);
        // currentTab is sent as the request code, echoed back on the response event and compared
        // with currentTab in onEvent.
        AccessRequest.doPost(this, loadMoreUrl, param, token, currentTab, eventBus);
    }


    /*用于显示弹出窗口*/
    public void showLoading() {
        // Built once with the dialog_loading layout; later calls reuse the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.layout.dialog_loading, -1);
            // The back key can dismiss it, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calling show only while hidden keeps repeated calls from showing the dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /*隐藏弹出窗口*/
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden, as after the first
        // load from onCreate.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /*从其他页面返回后重新加载当前标签页*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any of these three request codes reloads page 1 of whatever tab is current, whichever
        // code came back; resultCode and data are not checked, and other request codes are
        // ignored.
        if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
            if (currentTab == 1) {
                processPage = 1;
                page = processPage;
                loadRecords("processing");
            } else if (currentTab == 2) {
                waitingPage = 1;
                page = waitingPage;
                loadRecords("waiting");
            } else if (currentTab == 3) {
                overPage = 1;
                page = overPage;
                loadRecords("over");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the page start and resume calls in onResume for the analytics agent's page
        // timing.
        MobclickAgent.onPageEnd("MyTreasureActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyTreasureActivity");
        MobclickAgent.onResume(this);
    }
}
