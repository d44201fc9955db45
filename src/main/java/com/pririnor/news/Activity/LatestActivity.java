package com.pririnor.news.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.LatestAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.LatestResult;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.RecordList;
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
 * 最新揭晓: the paged list of the latest drawn results.
 */
public class LatestActivity extends AppCompatActivity {

    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ArrayList<LatestResult> results;

    WrapContentLinearLayoutManager layoutManager;
    private LatestAdapter adapter;

    private EventBus eventBus;
    int page = 1;
    boolean loading = false;

    private Login login;

    final void loadHistory() {
        String url = CommonUtils.getBaseUrl(this) + "/bet/history";
        Map<String, String> params = new HashMap<String, String>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        params.put("page", page + "");
        AccessRequest.doPost(this, url, params, token, 0, eventBus);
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
        setContentView(R.layout.activity_latest);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        eventBus = new EventBus();
        eventBus.register(this);

        title.setText(getResources().getString(R.string.latest_announcement));

        login = new Gson().fromJson(new PrefStore(this, "LoginInfo").getContent(), Login.class);

        results = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new LatestRefreshListener(this));
        adapter = new LatestAdapter(results, this);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LatestScrollListener(this));
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("LatestActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("LatestActivity onEvent CommonError 接口编号：" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            result = response.getResponse().body().string();
            LogUtils.logLong("LatestActivity code===", response.getCode() + ",result=" + result);
            loading = false;
            switch (response.getCode()) {
                case 0:
                    swipeRefreshLayout.setRefreshing(false);
                    CommonResultData<RecordList<LatestResult>> resultData = new Gson().fromJson(result, new LatestResultTypeToken(this).getType());
                    if (resultData.getStatus().getCode().equals("200")) {
                        if (page == 1) {
                            results.clear();
                        }
                        if (resultData.getData().getResult() != null) {
                            results.addAll(resultData.getData().getResult());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (resultData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("LatestActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果：" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LatestActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LatestActivity");
        MobclickAgent.onResume(this);
    }
}
