/*
 * Lists the user's feedback entries page by page and lets the user delete all of them. initViews
 * wires pull-to-refresh, a scroll listener and the adapter over the shared feedbacks list, then
 * requests the current page. List requests use request code 0 and delete-all uses code 1, both on
 * a private bus; onEvent(CommonResponse) branches on that code. A reply for page 1 replaces the
 * list, while later pages append, and the empty view follows the final list size. A "401" status
 * closes all activities and posts a Login event on the default bus, and Back, by key or button,
 * returns to CustomFeedbackActivity.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.FeedbackAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Feedback;
import com.pririnor.news.Model.FeedbackList;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackListActivity extends AppCompatActivity {
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.RightContent)
    TextView rightContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.NoMessage)
    LinearLayout noMessage;

    private EventBus eventBus;
    private PrefStore loginCache;
    private Login login;


    /**
     * Shared by reference with the adapter, so every change here is followed by
     * notifyDataSetChanged to keep the RecyclerView in step.
     */
    private ArrayList<Feedback> feedbacks;
    private FeedbackAdapter adapter;
    /**
     * loading and page are package-visible rather than private, so helper classes in this package
     * can read and change them; both network handlers reset loading to false.
     */
    boolean loading = false;
    /**
     * Starts at 1, which the list reply treats as a refresh that empties the list before adding.
     */
    int page = 1;
    WrapContentLinearLayoutManager layoutManager;

    private void initViews() {
        rightContent.setVisibility(View.VISIBLE);
        rightContent.setText(getResources().getString(R.string.message_center5));

        swipeRefreshLayout.setRefreshing(false);
        // Refresh handling lives in FeedBackListRefreshListener, which gets this activity to reach
        // its fields and load methods.
        swipeRefreshLayout.setOnRefreshListener(new FeedBackListRefreshListener(this));

        feedbacks = new ArrayList<>();
        adapter = new FeedbackAdapter(feedbacks, this);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FeedBackListScrollListener(this));
        // The first load runs with page 1, so the list starts from the server's first page.
        loadFeedbackList();
    }

    /**
     * Sends only the token, with no page; its reply is handled under request code 1.
     */
    final void deleteAllFeedback() {
        String url = CommonUtils.getBaseUrl(this) + "/api/feedback/delete";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        AccessRequest.doPost(this, url, params, token, 1, eventBus);
    }

    final void loadFeedbackList() {
        String url = CommonUtils.getBaseUrl(this) + "/api/feedback/list";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        // page is sent as a decimal string; for example, page 2 is sent as "2".
        params.put("page", page + "");
        AccessRequest.doPost(this, url, params, token, 0, eventBus);
    }

    public void showDeleteAllDialog() {
        View viewDelete = View.inflate(FeedBackListActivity.this, R.layout.dialog_delete_all, null);
        final Dialog dialog = DialogUtils.showDialog(this, viewDelete, true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is sized to 80% of the screen width, truncated to an int; for example, 1080
        // px gives 864 px.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);
        //按确定点后操作
        // Local items are cleared only after the server confirms with "200", not here.
        viewDelete.findViewById(R.id.OK).setOnClickListener(new FeedBackListDismissClickListener(this, dialog));
        //取消
        viewDelete.findViewById(R.id.Cancel).setOnClickListener(new FeedBackListDialogDismissListener(this, dialog));
    }

    @OnClick({R.id.RightContent, R.id.Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.RightContent:
               showDeleteAllDialog();
                break;
            case R.id.Back:
                // Opens the feedback form and finishes this screen, so going back from the form
                // does not land here again.
                startActivity(new Intent(FeedBackListActivity.this, CustomFeedbackActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_list);
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        eventBus = new EventBus();
        // Registered before initViews, because initViews already sends the first list request on
        // this bus.
        eventBus.register(this);
        loginCache = new PrefStore(this, "LoginInfo");
        // Parsed before initViews so loadFeedbackList can read the token on its first call.
        login = new Gson().fromJson(loginCache.getContent(), Login.class);
        title.setText(getResources().getString(R.string.custom_feedback13));
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        // Stops the spinner and clears loading whatever request failed, so a later refresh or
        // scroll load can start.
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("FeedBackListActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("FeedBackListActivity onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            // Reset before the body is read, so the spinner and the loading flag are cleared even
            // when parsing throws below.
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
            result = response.getResponse().body().string();
            LogUtils.logDebug("FeedBackListActivity result===", result);
            switch (response.getCode()) {
                case 0:
                    //反馈列表
                    CommonResultData<FeedbackList> list = new Gson().fromJson(result, new FeedBackListTypeToken(this).getType());
                    // The server's status code is compared as a string, so "200" must match
                    // exactly.
                    if (list.getStatus().getCode().equals("200")) {
                        if (page == 1) {//第一页是刷新，先清空原来的数据再添加
                            feedbacks.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Null or empty page data adds nothing; for example, page 1 with 3 items
                        // and then page 2 with 2 items leaves 5 rows.
                        if (list.getData().getFeedbacks() != null && list.getData().getFeedbacks().size() > 0) {
                            feedbacks.addAll(list.getData().getFeedbacks());
                            adapter.notifyDataSetChanged();
                        }
                        // The empty view depends on the total list, not this page: an empty page 2
                        // after a full page 1 keeps the rows shown.
                        if (feedbacks.size() > 0) {
                            noMessage.setVisibility(View.GONE);
                        } else {
                            noMessage.setVisibility(View.VISIBLE);
                        }
                    } else if (list.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, list.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        // Posted on the default bus, not this screen's private one, so subscribers
                        // registered on it receive the Login event.
                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(this, list.getStatus().getMessage());
                    }
                    break;
                case 1:
                    //删除所有
                    CommonResultData resultData = new Gson().fromJson(result, new FeedBackListResultTypeToken(this).getType());
                    if (resultData.getStatus().getCode().equals("200")) {
                        feedbacks.clear();
                        adapter.notifyDataSetChanged();
                        // The list was just cleared, so this check always takes the branch that
                        // shows the empty view.
                        if (feedbacks.size() > 0) {
                            noMessage.setVisibility(View.GONE);
                        } else {
                            noMessage.setVisibility(View.VISIBLE);
                        }
                    } else if (resultData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(this, resultData.getStatus().getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("FeedBackListActivity onEvent 异常:", e.toString());
            ExceptionReporter.logException("FeedBackListActivity onEvent 接口编号:" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like the Back button, and the event is still passed to super
        // afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(FeedBackListActivity.this, CustomFeedbackActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
