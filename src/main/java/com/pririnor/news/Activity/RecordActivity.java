/*
 * Shows a paged list of records for one product and period. onCreate reads the product id, period
 * and stored login, wires the list, the refresh listener and the scroll listener, then calls
 * loadRecords for page 1. loadRecords posts the page request on a private EventBus. The two
 * onEvent handlers on that bus either fill the shared records list or report a failure. The page
 * and loading fields are the state shared between the request, the handlers and the listeners that
 * are handed this activity.
 */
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
import com.pririnor.news.Adapter.RecordAdapter;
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
import com.pririnor.news.Model.Record;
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

public class RecordActivity extends AppCompatActivity {

    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the rows currently shown. The response handler clears it on page 1 and appends later
     * pages, then notifies the adapter.
     */
    private ArrayList<Record> records;

    WrapContentLinearLayoutManager layoutManager;
    private RecordAdapter adapter;

    private PrefStore prefStore;
    private EventBus eventBus;
    /**
     * Page number sent with the next request, starting at 1. A value of 1 makes a successful
     * response replace the list instead of extending it. This field and loading are
     * package-visible, so classes in this package can read and change them.
     */
    int page = 1;
    /**
     * Reset to false whenever a response or error arrives, including when parsing fails.
     */
    boolean loading = false;

    private Login login;
    private String productId, period;
    /**
     * Sends the record query for the current page as form fields: token, product_id, period, and
     * page as text (page 3 becomes "3"). With no stored login the token is an empty string.
     * Request code 0 is the value the case 0 branch of the response handler matches.
     */
    final void loadRecords() {
        String recordUrl = CommonUtils.getBaseUrl(this) + "/bet/product/record";
        Map<String, String> records = new HashMap<String, String>();
        String content = "";
        if (login != null) {
            content = login.getToken();
        }
        records.put("token", content);
        records.put("product_id", productId);
        records.put("period", period);
        records.put("page", page + "");
        AccessRequest.doPost(this, recordUrl, records, content, 0, eventBus);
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
        setContentView(R.layout.activity_record);
        ClientApplication.addActivity(this);
        // Must follow setContentView so the bound views exist; the view fields stay null until
        // this runs.
        ButterKnife.bind(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // A private bus, not the default one, so only responses to requests started here reach
        // these handlers. It is registered before loadRecords so the first response already has a
        // subscriber.
        eventBus = new EventBus();
        eventBus.register(this);

        title.setText(getResources().getString(R.string.product_detail9));

        // Either extra may be absent, in which case it goes into the request map as null.
        productId = getIntent().getStringExtra("Id");
        period = getIntent().getStringExtra("Period");
        prefStore = new PrefStore(this, "LoginInfo");
        String loginInfo = prefStore.getContent();

        Gson gson =new Gson();
        // When nothing usable is stored this yields null, and requests then carry an empty token.
        login = gson.fromJson(loginInfo, Login.class);

        records = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
        adapter = new RecordAdapter(records);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecordScrollListener(this));
        // Loads page 1 at startup.
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the private bus so a late response is no longer delivered to this activity.
        eventBus.unregister(this);
    }

    /**
     * Handles network failure: stops the refresh spinner, shows a toast, clears loading, and
     * reports the request code together with the exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> c) {
        swipeRefreshLayout.setRefreshing(false);
        LogUtils.showToast(this, R.string.network_exception);
        loading = false;
        LogUtils.logDebug("RecordActivity 异常：", c.getE().toString());
        ExceptionReporter.logException("RecordActivity onEvent CommonError 接口编号：" + c.getCode() + ",异常:" + c.getE().toString(), this);
    }

    /**
     * Reads the body once as text, then handles only request code 0. On status "200" for page 1 it
     * empties the list first, then appends any non-empty result: page 1 with 10 rows shows 10, and
     * page 2 with 10 more shows 20. On status "401" it shows the server message, calls
     * ClientApplication.finishAllActivities and posts a Login event on the default bus rather than
     * the private one. Any exception, such as unparseable JSON, lands in the catch block, which
     * resets loading and the spinner and logs the raw result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> r) {
        String result = "";
        try {
            result = r.getResponse().body().string();
            LogUtils.logLong("RecordActivity code===", r.getCode() + ",result=" + result);
            // Cleared before parsing so it is reset even when the status is neither "200" nor
            // "401".
            loading = false;
            switch (r.getCode()) {
                case 0:
                    swipeRefreshLayout.setRefreshing(false);
                    Gson gson = new Gson();
                    CommonResultData<RecordList> recordList = gson.fromJson(result, new RecordTypeToken(this).getType());
                    if (recordList.getStatus().getCode().equals("200")) {
                        if (page == 1) {
                            records.clear();
                            // The adapter is notified right after clearing so the list shows empty
                            // even if this page returns no results.
                            adapter.notifyDataSetChanged();
                        }
                        if (recordList.getData().getResult() != null && recordList.getData().getResult().size() > 0) {
                            records.addAll(recordList.getData().getResult());
                            adapter.notifyDataSetChanged();
                        }
                    } else if (recordList.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, recordList.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("RecordActivity onEvent 接口编号：" + r.getCode() + ",后台返回结果：" + result + ",异常:" + e.toString(), this);
        }
    }

    /**
     * Paired with onResume; both report the page start and end to MobclickAgent analytics under
     * the same name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecordActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RecordActivity");
        MobclickAgent.onResume(this);
    }

}
