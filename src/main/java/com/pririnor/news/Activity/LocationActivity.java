/*
 * Lists regions fetched from the server. onCreate binds the views and creates a private EventBus.
 * It then wires a LocationAdapter over a shared list and requests the top-level regions through
 * loadRegions. Requests go out through AccessRequest with that bus. Main-thread subscribers parse
 * a successful response into the list and refresh the adapter. A "401" status calls
 * ClientApplication.finishAllActivities and posts a Login event. Network errors and parse failures
 * are logged and sent to ExceptionReporter.
 */
package com.pririnor.news.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.LocationAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Location;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationActivity extends AppCompatActivity {

    /**
     * A separate bus instance rather than the default one, so only requests made with it reach
     * this activity's subscribers.
     */
    private EventBus eventBus;
    /**
     * The adapter holds this same list object, so updates must change it in place; assigning a new
     * list would leave the adapter showing the old data.
     */
    ArrayList<Location> locations;

    @BindView(R.id.DataList)
    ListView dataList;

    private LocationAdapter adapter;

    @OnClick({R.id.Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
        }
    }

    @BindView(R.id.Title)
    TextView title;

    /**
     * Starting arguments for the loadRegions call in onCreate.
     */
    String regionType = "province";
    String regionCode = "1";

    String searchKey = "", keyword = "", filter = "", extra = "";


    /**
     * Reads the login JSON that LoginActivity stores under "LoginInfo" and sends its token with
     * the GET; when that JSON parses to null the token stays empty. With the starting values the
     * request goes to the base URL followed by /bet/region/province/1.
     */
    final void loadRegions(String type, String code) {
        PrefStore ps = new PrefStore(this, "LoginInfo");
        String countStr = ps.getContent();
        Gson gson = new Gson();
        Login login = gson.fromJson(countStr, Login.class);
        String token = "";
        if (login != null)
            token = login.getToken();
        String url = CommonUtils.getBaseUrl(this) + "/bet/region/" + type + "/" + code;
        AccessRequest.doGet(this, url, token, 0, eventBus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registration happens before loadRegions below, so a response is never posted to a bus
        // without this subscriber.
        eventBus = new EventBus();
        eventBus.register(this);

        locations = new ArrayList<>();
        adapter = new LocationAdapter(locations, this);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new LocationItemClickListener(this));
        loadRegions(regionType, regionCode);

        title.setText(getResources().getString(R.string.product_detail59));
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops any response that arrives later from reaching the destroyed screen.
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError) {
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("LocationActivity 异常：", commonError.getE().toString());
        ExceptionReporter.logException("LocationActivity onEvent CommonError 接口编号:" + commonError.getCode()
                + ",异常:" + commonError.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            Response responseBody = response.getResponse();
            // An OkHttp body can be read only once, so its text is kept in result for logging,
            // parsing and the error report in the catch.
            result = responseBody.body().string();
            LogUtils.logLong("LocationActivity code===", response.getCode() + ",result=" + result);
            // Only 0 is handled, the same number loadRegions passes to AccessRequest.doGet; any
            // other code is ignored.
            switch (response.getCode()) {
                case 0:{
                    Gson gson = new Gson();
                    // A missing status or data field makes the lines below throw; the catch then
                    // reports the exception instead of letting it escape.
                    CommonResultData<ArrayList<Location>> lotteryMain = gson.fromJson(result, new LocationListTypeToken(this).getType());

                    if (lotteryMain.getStatus().getCode().equals("200")) {
                        locations.clear();
                        locations.addAll(lotteryMain.getData());
                        adapter.notifyDataSetChanged();
                    } else if(lotteryMain.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, lotteryMain.getStatus().getMessage());
                        // The Login event goes to the default bus, not this activity's private
                        // one, so this activity's own subscribers do not receive it.
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                }
                default:
                    break;

            }
        } catch (Exception e) {
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("LocationActivity onEvent 接口编号:" + response.getCode()
                    + "，后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LocationActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LocationActivity");
        MobclickAgent.onResume(this);
    }
}
