/*
 * Shows the calculation detail for a product and period passed in the Intent. requestDetail posts
 * the token, productId and period, and the reply arrives on a private EventBus handled on the main
 * thread. On a 200 status the handler fills in the sum, the bet count and the prize number, and
 * appends the least50 entries to the list's adapter. The arrow toggles a collapsed or expanded
 * state that shows or hides the time tip and the list. onCreate calls requestDetail last because
 * the call needs the extras, the login and the registered bus.
 */
package com.pririnor.news.Activity;

import android.graphics.drawable.Drawable;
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
import com.pririnor.news.Adapter.CalculationResultAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CalculationResult;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculationDetailActivity extends AppCompatActivity {
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.ANum)
    TextView aNum;
    @BindView(R.id.DataList)
    ListView dataList;
    @BindView(R.id.BNum)
    TextView bNum;
    @BindView(R.id.ResultNum)
    TextView resultNum;
    @BindView(R.id.Arrow)
    TextView arrow;
    @BindView(R.id.TimeTip)
    TextView timeTip;
    private EventBus eventBus;
    private CalculationResultAdapter adapter;
    /**
     * The backing list shared with the adapter; it is filled only by a successful reply.
     */
    private ArrayList<String> leastNumbers;
    private String productId, period;
    /**
     * Parsed once in onCreate; it is null when no login is saved, and then an empty token is sent.
     */
    private Login login;
    private PrefStore loginStore;
    /**
     * Starts false to match the time tip and list being hidden in onCreate.
     */
    private boolean expanded = false;
    /**
     * setCompoundDrawables draws nothing without bounds, so both drawables get their intrinsic
     * bounds in onCreate.
     */
    private Drawable arrowUpDrawable = null;
    private Drawable arrowDownDrawable = null;

    @OnClick({R.id.Back, R.id.Arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Arrow:
                // Flips the state first; the new value then decides whether the views are shown
                // with the up arrow or hidden with the down arrow.
                expanded = !expanded;
                if (expanded) {
                    timeTip.setVisibility(View.VISIBLE);
                    dataList.setVisibility(View.VISIBLE);
                    arrow.setCompoundDrawables(null, null, arrowUpDrawable, null);
                } else {
                    timeTip.setVisibility(View.GONE);
                    dataList.setVisibility(View.GONE);
                    arrow.setCompoundDrawables(null, null, arrowDownDrawable, null);
                }
                break;
            case R.id.Back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_detail);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // This activity does not extend BaseActivity, so it applies the immersive flags itself,
        // though without the translucent status flag.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        eventBus = new EventBus();
        eventBus.register(CalculationDetailActivity.this);
        // These extras may be null if the caller did not set them; they are put into the request
        // as they are.
        productId = getIntent().getStringExtra("ProductId");
        period = getIntent().getStringExtra("Period");
        title.setText(getResources().getString(R.string.product_detail16));
        arrowUpDrawable = getResources().getDrawable(R.mipmap.common_arrow_up);
        // Bounds are set to the drawable's own size, because setCompoundDrawables uses the bounds
        // as given.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
        arrowDownDrawable = getResources().getDrawable(R.mipmap.common_arrow_down);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
        loginStore = new PrefStore(this, "LoginInfo");
        String json = loginStore.getContent();
        Gson gson = new Gson();
        login = gson.fromJson(json, Login.class);
        leastNumbers = new ArrayList<>();
        adapter = new CalculationResultAdapter(leastNumbers, this);
        dataList.setFocusableInTouchMode(false);
        dataList.setAdapter(adapter);
        // Both views start hidden so that the first tap on the arrow expands them.
        timeTip.setVisibility(View.GONE);
        dataList.setVisibility(View.GONE);
        requestDetail();
    }

    /**
     * Sends the token both as a form field and to AccessRequest; the trailing 0 matches the only
     * case that onEvent(CommonResponse) handles.
     */
    private void requestDetail() {
        String url = CommonUtils.getBaseUrl(this) + "/bet/calculate/detail";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        params.put("productId", productId);
        params.put("period", period);
        AccessRequest.doPost(this, url, params, token, 0, eventBus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(CalculationDetailActivity.this);
        // Detaches the arrow drawables from the TextView they were last drawn in.
        arrowUpDrawable.setCallback(null);
        arrowDownDrawable.setCallback(null);
    }

    /**
     * 返回数据过程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError) {
        // A network failure only shows a toast and reports it; nothing retries the request.
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("CalculationDetailActivity 异常：", commonError.getE().toString());
        ExceptionReporter.logException("CalculationDetailActivity onEvent CommonError 接口编号:" + commonError.getCode() + ",异常:" + commonError.getE().toString(), this);
    }

    /**
     * 返回数据过程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {
        String result = "";
        try {
            // The body can be read only once, so the string is kept for parsing and for the error
            // report.
            result = commonResponse.getResponse().body().string();
            LogUtils.logLong("CalculationDetailActivity code===", commonResponse.getCode() + ",result=" + result);
            switch (commonResponse.getCode()) {
                case 0:
                    Gson gson = new Gson();
                    // The type token gives Gson the full generic type needed to build a
                    // CalculationResult inside CommonResultData.
                    CommonResultData<CalculationResult> request = gson.fromJson(result, new CalculationResultTypeToken(this).getType());
                    if (request.getStatus().getCode().equals("200")) {
                        // The sum and bet count are prefixed with "=", so a sum of 12345 shows as
                        // "=12345".
                        aNum.setText("=" + request.getData().getSum());
                        bNum.setText("=" + request.getData().getBet_count());
                        resultNum.setText(request.getData().getPrize_number());
                        // Appends to the shared list; a null least50 throws here and lands in the
                        // catch below, after the three numbers are already set.
                        leastNumbers.addAll(request.getData().getLeast50());
                        adapter.notifyDataSetChanged();
                    } else if (request.getStatus().getCode().equals("401")) {
                        // On a rejected token it shows the server's message, closes every tracked
                        // activity, and posts a Login event on the default bus.
                        LogUtils.showToast(this, request.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            // Parsing or reading failures are reported with the request code and raw body instead
            // of crashing the screen.
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("CalculationDetailActivity onEvent 接口编号:" + commonResponse.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking is kept in matching pairs: the page ends here and starts again in
        // onResume under the same name.
        MobclickAgent.onPageEnd("CalculationDetailActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CalculationDetailActivity");
        MobclickAgent.onResume(this);
    }
}
