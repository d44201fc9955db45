/*
 * Shows the user's withdrawal history as a list with pull-to-refresh. loadHistory posts the
 * current page to the history endpoint under request code 0 on this activity's own EventBus, and
 * onEvent fills the shared records list that the adapter displays. A reply for page 1 replaces the
 * list and later pages are appended. The refresh, scroll and item listeners get this activity as a
 * constructor argument.
 */
package com.pririnor.news.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Adapter.ExchangeRecordAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.ExchangeRecord;
import com.pririnor.news.Model.HistoryList;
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

public class ExchangeCashRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//列表
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;//下拉刷新
    @BindView(R.id.Title)
    TextView title;//标题
    private PrefStore loginStore;
    private Login login;
    private EventBus eventBus;
    private ExchangeRecordAdapter adapter;
    /**
     * The same list object is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ExchangeRecord> records;
    WrapContentLinearLayoutManager layoutManager;
    /**
     * Cleared in both onEvent handlers once a reply or failure arrives.
     */
    boolean isLoading = false;
    /**
     * Starts at 1 and is sent as the "page" parameter on each loadHistory call; onEvent treats 1
     * as a fresh load.
     */
    int page = 1;

    public ExchangeCashRecordActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_cash_record);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        // A private bus; it is passed to doPost and unregistered in onDestroy.
        eventBus = new EventBus();
        eventBus.register(this);
        loginStore = new PrefStore(this, "LoginInfo");
        login = new Gson().fromJson(loginStore.getContent(), Login.class);
        title.setText(getResources().getString(R.string.exchange_cash2));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new ExchangeCashRecordRefreshListener(this));

        records = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(records, this);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ExchangeCashRecordScrollListener(this));
        adapter.setListener(new ExchangeCashRecordItemClickListener(this));
        // The first load asks for page 1.
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * 获取记录
     */
    public void loadHistory() {
        //type =0
        String url = CommonUtils.getBaseUrl(this) + "/api/user/redeem/history";
        Map<String, String> params = new HashMap<String, String>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        params.put("page", page + "");
        // Request code 0 selects the history branch in onEvent; no loading indicator is shown for
        // this request.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> exception) {
        // Only resets loading state and reports the error; the user sees no message.
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        ExceptionReporter.logException("ExchangeCashRecordActivity onEvent CommonError 接口编号:" + exception.getCode() + ",异常:" + exception.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String mResult = "";
        try {
            mResult = response.getResponse().body().string();
            LogUtils.logLong("ExchangeCashRecordActivity code===", response.getCode() + ",result=" + mResult);
            // isLoading is cleared before parsing, so a later parse failure still leaves loading
            // off.
            isLoading = false;
            CommonResultData<HistoryList> result;
            switch (response.getCode()) {
                case 0://提现记录
                    swipeRefreshLayout.setRefreshing(false);
                    result = new Gson().fromJson(mResult, new ExchangeCashRecordHistoryToken(this).getType());
                    if (result.getStatus().getCode().equals("200")) {
                        // Page 1 clears the list first so a refresh replaces old rows; for
                        // example, on page 2 the new rows are added after the existing ones.
                        if (page == 1) records.clear();
                        // A null or empty history adds nothing, but the adapter is still notified.
                        if (result.getData().getHistory() != null && result.getData().getHistory().size() > 0) {
                            records.addAll(result.getData().getHistory());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (result.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, result.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("ExchangeCashRecordActivity onEvent 异常", e.toString());
            ExceptionReporter.logException("ExchangeCashRecordActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果：" + mResult + ",异常:" + e.toString(), this);
        }
    }
}
