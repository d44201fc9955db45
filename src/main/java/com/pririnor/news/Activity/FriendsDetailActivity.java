/*
 * Shows the signed-in user's invited-friends list, with the total invite count and bonus, loading
 * it page by page from the inviter-list endpoint. onCreate binds the views, creates and registers
 * a private EventBus, and then calls setupViews, which reads the stored login and wires up the
 * list. requestInviteList then posts the request. The reply comes back as a CommonResponse or
 * CommonError event on that same bus and is handled on the main thread. The page field and the
 * friends list are shared between the request and the response handler: page 1 replaces the list
 * and fills the header, while later pages append to it.
 */
package com.pririnor.news.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.InviteFriendsRankAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteFriends;
import com.pririnor.news.Model.InviteRankingList;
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

public class FriendsDetailActivity extends AppCompatActivity {

    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.FriendsNumber)
    TextView friendsNumber;
    @BindView(R.id.Money)
    TextView money;

    // 当前页数,初始第1页
    int page = 1;
    /**
     * Parsed from the LoginInfo preference in setupViews; when parsing yields null, requests go
     * out with an empty token.
     */
    private Login login;
    private PrefStore loginInfoStore;
    /**
     * A private bus instance rather than the default one, so only responses posted to this
     * instance reach the onEvent handlers here; the 401 branch posts to the default bus instead.
     */
    private EventBus eventBus;
    // 回刷适配器
    InviteFriendsRankAdapter adapter;
    // 是否正在上拉加载
    boolean loadingMore;
    /**
     * Handed to the adapter by reference; the response handler changes it in place and then calls
     * notifyDataSetChanged, so it must keep being the same list object.
     */
    private ArrayList<InviteFriends> friends;
    WrapContentLinearLayoutManager layoutManager;

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views, and before
     * requestInviteList, which needs login for the token and whose response needs friends and
     * adapter to exist.
     */
    private void setupViews() {
        title.setText(getResources().getString(R.string.invite_friend));
        loginInfoStore = new PrefStore(this, "LoginInfo");
        String loginInfoStr = loginInfoStore.getContent();
        Gson gson = new Gson();
        login = gson.fromJson(loginInfoStr, Login.class);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setElevation(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new FriendsDetailRefreshListener(this));

        friends = new ArrayList<InviteFriends>();
        // The adapter shares the friends list, which starts empty and is filled by the response
        // handler.
        adapter = new InviteFriendsRankAdapter(friends, 1, this);
        recyclerView.setAdapter(adapter);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new FriendsDetailScrollListener(this));
        adapter.setListener(new FriendsDetailItemClickListener(this));
    }

    // 请求当前页的邀请好友列表
    final void requestInviteList() {
        String baseUrl = CommonUtils.getBaseUrl(this);
        String url = baseUrl + "/api/inviter/list";
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string form field, so page 2 becomes "2"; the token goes
        // both in the form body and as the separate token argument.
        map.put("page", page + "");
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        map.put("token", token);
        // The 0 is the request code that the response handler's switch matches on; the result is
        // delivered through eventBus rather than returned.
        AccessRequest.doPost(this, url, map, token, 0, eventBus);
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
        setContentView(R.layout.activity_friends_detail);
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Requests dark status-bar icons over the white status bar, lays content out behind
            // the system bars and hides the navigation bar in sticky immersive mode.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        ButterKnife.bind(this);
        eventBus = new EventBus();
        // Registration has to happen before requestInviteList so that the response event has a
        // subscriber when it arrives.
        eventBus.register(this);
        setupViews();
        requestInviteList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the private bus so that late responses are no longer delivered to a
        // destroyed activity.
        eventBus.unregister(this);
    }

    /**
     * Network failure path: stops the refresh spinner, shows a generic network-error toast and
     * reports the exception together with its request code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError) {
        swipeRefreshLayout.setRefreshing(false);
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("InviteFriendsActivity 异常：", commonError.getE().toString());
        ExceptionReporter.logException("FriendsDetailActivity onEvent CommonError 接口编号:" + commonError.getCode() + ",异常:" + commonError.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {
        // Declared outside the try so the catch block can put the raw body in its report; it stays
        // empty if reading the body failed.
        String result = "";
        try {
            // An OkHttp response body can be read only once, so it is read into result here and
            // parsed from that string.
            result = commonResponse.getResponse().body().string();
            LogUtils.logDebug("InviteFriendsActivity result===", result);
            switch (commonResponse.getCode()) {
                case 0:
                    swipeRefreshLayout.setRefreshing(false);
                    Gson gson = new Gson();
                    // The type token gives Gson the full generic type
                    // CommonResultData<InviteRankingList>, so the nested list is parsed into
                    // InviteFriends objects.
                    CommonResultData<InviteRankingList> commonResultData = gson.fromJson(result, new FriendsDetailRankTypeToken(this).getType());
                    // Status codes are compared as strings: "200" is success and "401" ends the
                    // session; any other code changes nothing beyond the spinner stopped above.
                    if (commonResultData.getStatus().getCode().equals("200")) {
                        // Page 1, as on first load or after a refresh, replaces the list; later
                        // pages are appended after the existing entries.
                        if (page == 1) {
                            friends.clear();
                        }
                        loadingMore = false;
                        friends.addAll(commonResultData.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The header is filled only from page 1, and an empty count or bonus
                        // leaves the earlier text in place. For a bonus of "12.5", the money view
                        // shows the unit_ string, a space, then "12.5".
                        if (page == 1) {
                            String count = commonResultData.getData().getIntiver().getCount();
                            String bonus = commonResultData.getData().getIntiver().getBonus();
                            if (!CommonUtils.isEmpty(count)) {
                                friendsNumber.setText(count);
                            }
                            if (!CommonUtils.isEmpty(bonus)) {
                                money.setText(getResources().getString(R.string.unit_) + " " + bonus);
                            }
                        }
                    } else if (commonResultData.getStatus().getCode().equals("401")) {
                        // Shows the server message, closes the tracked activities and posts a
                        // Login event on the default bus, not on the private one, so subscribers
                        // elsewhere receive it.
                        LogUtils.showToast(this, commonResultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure in reading, parsing or null data lands here and is only logged and
            // reported.
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("FriendsDetailActivity onEvent 接口编号:" + commonResponse.getCode() + "," + "后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPause here pair with onPageStart and onResume in onResume, under the
        // same page name.
        MobclickAgent.onPageEnd("FriendsDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FriendsDetailActivity");
        MobclickAgent.onResume(this);
    }
}
