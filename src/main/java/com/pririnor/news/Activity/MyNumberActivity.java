/*
 * Shows the numbers the signed-in user holds for one product and period. onCreate reads the
 * product and period from the launching intent and restores the saved login from preferences. It
 * then binds an empty list to the grid and sends one POST, whose reply comes back on a private
 * event bus and is handled in onEvent on the main thread. A "200" status appends the returned
 * numbers and updates the count tip, and a "401" status closes every tracked activity and posts
 * Login on the default bus. Network errors and parse failures are shown or logged, then reported.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.StringListAdapter;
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
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的号码页面
 */

public class MyNumberActivity extends AppCompatActivity {


    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.DataList)
    GridView dataList;
    @BindView(R.id.Tip)
    TextView tip;
    /**
     * The same list instance is handed to the adapter in onCreate, so results are added to it in
     * place and then announced with notifyDataSetChanged instead of a new list being set.
     */
    private ArrayList<String> numbers; //我的号码列表
    private StringListAdapter numberAdapter; //号码适配器
    private EventBus eventBus; //事件总线管理类
    private PrefStore loginStore;//登陆信息
    private Login login; //登陆实体类
    /**
     * Filled by setTitle from the "ProductId" and "Period" intent extras; either stays null when
     * its extra is absent and is then put into the request map as null.
     */
    private String productId; //商品编号
    private String period; //期号



    @SuppressWarnings("unused")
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
        setContentView(R.layout.activity_my_number);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        //设置系统界面显示标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lays the content out behind the status bar and hides the navigation bar in sticky
            // immersive mode. It also asks for dark status bar icons to suit the white status bar
            // set just above.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        //Activity初始化
        //注册事件总线
        eventBus = new EventBus();
        // A private bus, not the default one. It is handed to AccessRequest with the request, so
        // replies and errors come back only to this screen. It is registered before loadNumbers so
        // the reply has a subscriber.
        eventBus.register(this);
        // Must run before loadNumbers, which sends productId and period as request parameters.
        setTitle();
        loginStore = new PrefStore(this, "LoginInfo");
        // If the stored JSON is null or empty, Gson returns null for login, and loadNumbers then
        // sends an empty token.
        String json = loginStore.getContent();

        //设置登陆信息
        login = new Gson().fromJson(json, Login.class);

        //Title标题名称
        title.setText(getResources().getString(R.string.product_detail29));

        //号码列表
        numbers = new ArrayList<>();
        // Starts empty, so the tip set below shows a count of "0" until the reply arrives.
        numberAdapter = new StringListAdapter(numbers, this);
        dataList.setAdapter(numberAdapter);

        //小提示
        tip.setText(String.format(getResources().getString(R.string.product_detail30), "0"));

        //加载我的号码
        loadNumbers();

    }

    private void setTitle() {
        // Only copies the two intent extras into fields; the visible title text is set separately
        // in onCreate.
        Intent intent = getIntent();

        //商品编号
        productId = intent.getStringExtra("ProductId");

        //期号
        period = intent.getStringExtra("Period");
    }

    private void loadNumbers() {
        //加载我的号码
        String loadMoreUrl = CommonUtils.getBaseUrl(this) + "/bet/mynumber";
        // Posts token, productId and period to "/bet/mynumber" under the configured base URL.
        Map<String, String> param = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        param.put("token", token);
        param.put("productId", productId);
        param.put("period", period);
        // Request code 0x0000 is echoed back on the response event and selects the matching case
        // in onEvent; the token goes both into the form fields and as its own argument.
        AccessRequest.doPost(this, loadMoreUrl, param, token, 0x0000, eventBus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        //Request throws an exception
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("MyNumberActivity 异常：", error.getE().toString());
        String exception = "MyNumberActivity onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString();
        ExceptionReporter.logException(exception,this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        // Declared outside the try so the catch block can put whatever body text was read into its
        // report.
        String result = "";
        try {
            // An OkHttp body can be read only once, so its text is kept in result and reused for
            // logging, parsing and the error report.
            result = response.getResponse().body().string();
            LogUtils.logLong("MyNumberActivity code===", response.getCode() + ",result=" + result);
            switch (response.getCode()) {
                //加载我的号码
                case 0x0000:
                    //Handle the result of request
                    Gson gson = new Gson();
                    NumberResultType myNumberResultType = new NumberResultType(this);
                    // The Type from NumberResultType lets Gson fill the generic CommonResultData
                    // with an ArrayList<String> payload.
                    CommonResultData<ArrayList<String>> commonData = gson.fromJson(result, myNumberResultType.getType());
                    // A missing status throws here and lands in the catch below; codes other than
                    // "200" and "401" change nothing on screen.
                    String code = commonData.getStatus().getCode();

                    //请求成功
                    if (code.equals("200")) {
                        // Appended rather than replaced; loadNumbers runs only from onCreate, so
                        // this adds to the still-empty list.
                        numbers.addAll(commonData.getData());
                        numberAdapter.notifyDataSetChanged();
                        // The count comes from the list size, so a reply with 5 numbers formats
                        // "5" into the tip text.
                        String data = "" + numbers.size();
                        tip.setText(String.format(getResources().getString(R.string.product_detail30), data));
                        //登陆信息无效
                    } else if (code.equals("401")) {
                        LogUtils.showToast(this, commonData.getStatus().getMessage());
                        // Closes every tracked activity, then posts an empty Login on the default
                        // bus rather than this screen's private one, so subscribers elsewhere can
                        // react to the expired login.
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;

            }
        } catch (Exception e) {
            // A null body, bad JSON or a missing status all end here; the report carries the
            // request code and the raw body.
            LogUtils.logDebug("test 异常：", e.toString());
            String exception = "MyNumberActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString();
            ExceptionReporter.logException(exception, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the page start and resume calls in onResume for the analytics agent's page
        // timing.
        MobclickAgent.onPageEnd("MyNumberActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyNumberActivity");
        MobclickAgent.onResume(this);
    }
}
