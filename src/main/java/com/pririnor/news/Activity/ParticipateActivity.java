/*
 * Lets the user enter how many times to bet on one product period, checks the user's gold balance,
 * and submits the bet. onCreate reads the price, product and period from the Intent, loads the
 * saved login and sends the balance request. Both that request and the bet request from submitBet
 * deliver their replies to an EventBus of this activity's own. The two onEvent methods switch on
 * the request tag, 0 for balance and 1 for bet, to update the screen. A successful bet opens
 * PaySuccessActivity with the same product and period, while three failure codes open the dialog
 * built by showNoCoinDialog.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.BalanceResult;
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

public class ParticipateActivity extends FragmentActivity {
    @BindView(R.id.NoMoenyTip)
    LinearLayout noMoenyTip; // 没钱提示
    @BindView(R.id.MoneyTip)
    TextView moneyTip;
    @BindView(R.id.InputTimes)
    EditText inputTimes; //输入的次数
    @BindView(R.id.Next)
    TextView next;
    private PrefStore store; // 本地存储
    private Login login; //存储的登录数据
    /**
     * A bus of this activity's own, created and registered in onCreate and unregistered in
     * onDestroy, and handed to AccessRequest for replies; the 401 handling posts its Login event
     * to the default bus instead.
     */
    private EventBus eventBus;

    /**
     * Parsed from the Price extra in onCreate, and used as the divisor when the balance reply
     * computes maxTimes.
     */
    long price = 0; //商品单价
    /**
     * Whole bets the balance covers, set from the balance reply; the cast applies before the
     * division, so gold "25.7" with price 10 gives (long) 25.7 = 25, then 25 / 10 = 2.
     */
    private long maxTimes; // 当前用户最大的抢购次数
    /**
     * The balance as the server sent it, kept as text and parsed to double only for the comparison
     * with zero.
     */
    String gold = "0"; // 金币余额
    private String productId; // 产品种类
    private String period; // 当前期数

    /**
     * Sends the token both as a form parameter and as the request token, tagged 0 so the reply
     * lands in the balance branch of onEvent; with no saved login the token is an empty string.
     */
    private void fetchUserInfo() {
        String url = CommonUtils.getBaseUrl(this) + "/api/user/info";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);

        AccessRequest.doPost(this, url, params, token, 0, eventBus);
    }

    /**
     * @param message 提示内容
     * @param code 错误代码
     */
    private void showNoCoinDialog(String message, String code) {
        // Builds the dialog from dialog_no_coin and shows the server message in its Content view;
        // the reply code is passed on to the Next button's listener together with the dialog.
        View view = View.inflate(this, R.layout.dialog_no_coin, null);
        TextView content = (TextView) view.findViewById(R.id.Content);
        content.setText(message);

        // 使用自定义的布局文件来显示
        Dialog dialog = DialogUtils.showDialog(this, view, true);
        dialog.show();

        //设置dialog的宽度为屏幕宽度的92%
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is 92% of the screen width truncated to whole pixels and is set on the window
        // after show(); a 1080 px screen gives 993.6, stored as 993.
        params.width = (int) (dm.widthPixels * 0.92);
        window.setAttributes(params);

        // These Next and Finish IDs are looked up inside the inflated dialog view, so they are the
        // dialog's buttons and not the activity's.
        view.findViewById(R.id.Next).setOnClickListener(new ParticipateExchangeClickListener(this, dialog, code));
        view.findViewById(R.id.Finish).setOnClickListener(new ParticipateCloseClickListener(this, dialog));
    }

    // 开始参与
    private void submitBet() {
        // 验证抢拍的次数
        String times = inputTimes.getText().toString();
        // Rejects an empty field and the exact text "0" with a toast; any other text is sent as
        // typed, and the server's status decides the outcome.
        if (CommonUtils.isEmpty(times) || times.equals("0")) {
            LogUtils.showToast(this, R.string.product_detail54);
            return;
        }

        String url = CommonUtils.getBaseUrl(this) + "/bet/record";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        params.put("productId", productId);
        params.put("period", period);
        params.put("bet_times", inputTimes.getText().toString());

        // Next stays disabled while the request tagged 1 is pending; the finally block of the
        // reply handler and the error handler both enable it again.
        next.setEnabled(false);
        AccessRequest.doPost(this, url, params, token, 1, eventBus);
    }


    /**
     * Handles the activity's own Next button, which submits the bet, and its Finish button, which
     * closes the screen.
     */
    @OnClick({R.id.Next, R.id.Finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Next:
                submitBet();
                break;
            case R.id.Finish:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android only accepts window feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_participate);
        ClientApplication.addActivity(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);
        // The immersive fullscreen flags are applied only on API 19 and later, the level at which
        // IMMERSIVE_STICKY exists.
        if (Build.VERSION.SDK_INT >= 19){
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Fills the view fields; every later line that touches inputTimes or next depends on this
        // having run.
        ButterKnife.bind(this);

        eventBus = new EventBus();
        eventBus.register(this);

        // 获取商品参数
        String price = getIntent().getStringExtra("Price");
        productId = getIntent().getStringExtra("ProductId");
        period = getIntent().getStringExtra("Period");
        // The Price extra must be a decimal integer string; Long.parseLong throws
        // NumberFormatException when the extra is missing or has a fraction.
        this.price = Long.parseLong(price);

        store = new PrefStore(this, "LoginInfo");
        Gson gson = new Gson();
        // Gson returns null for empty saved content, so login may be null here; both request
        // methods then fall back to an empty token.
        login = gson.fromJson(store.getContent(), Login.class);

        // 监听按钮状态
        inputTimes.addTextChangedListener(new ParticipateTimesWatcher(this));
        // Runs after the watcher is attached, so the setText("1") in the balance reply passes
        // through ParticipateTimesWatcher.
        fetchUserInfo(); // 获取用户信息
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Handles a network failure of either request. For the bet request (tag 1) Next gets its red
     * background back and is enabled again; every failure shows a toast and is logged and reported
     * with its tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> obj) {
        if (obj.getCode() == 1) {
            next.setBackgroundResource(R.drawable.red_solid_rectangle);
            next.setEnabled(true);
        }

        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("ParticipateActivity 异常：", obj.getE().toString());
        ExceptionReporter.logException("ParticipateActivity onEvent CommonError 接口编号:"
                + obj.getCode() + ",异常:" + obj.getE().toString(), this);
    }

    // 接收后台返回的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> obj) {
        String result = "";

        try {
            // An OkHttp body can be read only once, so the text is kept in result, where the catch
            // block can also report it.
            result = obj.getResponse().body().string();
            LogUtils.logLong("ParticipateActivity code===", obj.getCode() + ",result=" + result);
            switch (obj.getCode()) {

                case 0: // 获取余额
                    CommonResultData<BalanceResult> commonResultData =
                            new Gson().fromJson(result, new ParticipateBalanceTypeToken(this).getType());

                    // On "200" the gold is stored and compared with zero. On "401" every activity
                    // registered with ClientApplication is finished and a Login event goes to the
                    // default bus; other codes leave the screen unchanged.
                    if (commonResultData.getStatus().getCode().equals("200")) {
                        gold = commonResultData.getData().getGold();
                        double total = Double.parseDouble(gold);

                        // 金币大于0 信息展示
                        if (total > 0) {
                            inputTimes.setEnabled(true);
                            noMoenyTip.setVisibility(View.GONE);
                            maxTimes = (long) total / price;
                            // Both branches start the field at 1, but only a positive balance
                            // enables editing and hides the no-money tip.
                            inputTimes.setText("1");
                        } else {
                            inputTimes.setText("1");
                            noMoenyTip.setVisibility(View.VISIBLE);
                        }
                    } else if (commonResultData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, commonResultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 1: // 支付
                    CommonResultData<ArrayList<String>> commonResultData1 =
                            new Gson().fromJson(result, new ParticipateStringListTypeToken(this).getType());

                    // On "200" the product and period are passed on to PaySuccessActivity and this
                    // screen closes.
                    if (commonResultData1.getStatus().getCode().equals("200")) {
                        Intent intent = new Intent(this, PaySuccessActivity.class);
                        intent.putExtra("Period", period);
                        intent.putExtra("ProductId", productId);
                        startActivity(intent);
                        finish();
                    } else if (commonResultData1.getStatus().getCode().equals("1017")) {
                        showNoCoinDialog(commonResultData1.getData().get(0), commonResultData1.getStatus().getCode());
                    } else if (commonResultData1.getStatus().getCode().equals("1022")) {
                        showNoCoinDialog(commonResultData1.getData().get(0), commonResultData1.getStatus().getCode());
                    } else if (commonResultData1.getStatus().getCode().equals("1009")) {
                        showNoCoinDialog(commonResultData1.getData().get(0), commonResultData1.getStatus().getCode());
                    } else if (commonResultData1.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, commonResultData1.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(this, commonResultData1.getStatus().getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            // Parsing and body errors are logged and reported with the tag and the raw result
            // instead of being rethrown, leaving the screen as it was.
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("ParticipateActivity onEvent 接口编号:" + obj.getCode()
                    + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        } finally {
            // Runs after every bet reply, whether it succeeded, failed or threw, so Next is usable
            // again once the request is done.
            if (obj.getCode() == 1) {
                next.setEnabled(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page timing, paired with the onPageStart call under the same page name in
        // onResume.
        MobclickAgent.onPageEnd("ParticipateActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ParticipateActivity");
        MobclickAgent.onResume(this);
    }
}
