/*
 * Runs the screen that converts gold (shown as Rpc) into a balance (shown as Rp) and back, against
 * either the activity balance or the change balance. onCreate reads the stored login token and
 * creates a private EventBus, then initView picks the balance type, which posts a user-info
 * request. Each reply comes back to onEvent with the code it was sent under. Code 0 fills
 * balanceData and refreshes the views. Code 1 handles an exchange result and opens the share
 * screen, whose return re-enables the button and may show an interstitial ad. exchangeMode,
 * balanceType and exchangeRate are shared by the text watcher, the mode switches and the request
 * builders.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout is bound by the generated ExchangeGoldActivity_ViewBinding, so every field below is
 * non-null only between ButterKnife.bind in onCreate and unbind.
 */
public class ExchangeGoldActivity extends BaseActivity {

    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.Gold)
    TextView gold;
    @BindView(R.id.Balance)
    TextView balance;
    @BindView(R.id.BalanceTip)
    TextView balanceTip;
    @BindView(R.id.Rate)
    TextView rate;
    @BindView(R.id.RateTip)
    TextView rateTip;
    @BindView(R.id.GoldNum)
    EditText goldNum;
    @BindView(R.id.Exchange)
    TextView exchange;
    @BindView(R.id.ExchangeLeft)
    TextView exchangeLeft;
    @BindView(R.id.ExchangeRight)
    TextView exchangeRight;
    @BindView(R.id.GoldNumUnit)
    TextView goldNumUnit;
    @BindView(R.id.RateUnit)
    TextView rateUnit;
    @BindView(R.id.ChangeBalance)
    LinearLayout changeBalance;
    @BindView(R.id.ChangeBalanceTV)
    TextView changeBalanceTV;
    @BindView(R.id.ChangeBalanceIcon)
    TextView changeBalanceIcon;
    @BindView(R.id.ActivityBalance)
    LinearLayout activityBalance;
    @BindView(R.id.ActivityBalanceTV)
    TextView activityBalanceTV;
    @BindView(R.id.ActivityBalanceIcon)
    TextView activityBalanceIcon;

    /**
     * Used to hide the soft keyboard on touch and on mode switches; it must be set in onCreate
     * before initView installs the touch listener.
     */
    private InputMethodManager inputMethodManager;

    /*
    1.兑换金币，2.兑换零钱
     */
    int exchangeMode = 1;
    /**
     * Comes from the last user-info reply: activity_balance_rate when balanceType is 0, rate
     * otherwise. It is unset until that reply arrives, and the watcher and mode switches parse it.
     */
    String exchangeRate;
    /**
     * Comes from the "Index" extra. 0 opens gold mode and 1 opens balance mode; initView ignores
     * any other value.
     */
    private int startIndex;
    /**
     * Also seeded from the "ActivityOrChangeBalance" extra; initView treats any nonzero value as
     * the change balance, and selectChangeBalance then stores 1.
     */
    private int balanceType = 0;//0.活动余额，1.零钱

    /**
     * Preference store "LoginInfo" holding the Login as JSON; onEvent rewrites it after a
     * successful exchange.
     */
    private PrefStore loginStore;
    /**
     * When no Login was read, every request sends an empty token.
     */
    private Login login;
    /**
     * Private bus, not EventBus.getDefault(). AccessRequest posts replies here tagged with code 0
     * (user info) or 1 (exchange), and both subscribers run on the main thread.
     */
    private EventBus eventBus;
    /**
     * Set only by the code 0 reply; updateBalanceViews dereferences it without a null check.
     */
    private CommonResultData<BalanceResult> balanceData;

    //Admob
    InterstitialAd mInterstitialAd;
    /**
     * Keeps showInterstitialAd from starting a second loadAd while one is pending.
     */
    boolean adLoading;
    /**
     * Stays false until a successful exchange reply copies its if_show_ads flag, so the load
     * started at screen start never shows an ad.
     */
    private boolean ifShowAd = false;

    /**
     * Starts a load as soon as the screen opens. When a load finishes, onAdLoaded routes to
     * showInterstitialAd, which shows the ad only if ifShowAd is already true.
     */
    private void initAdMob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // ad is successfully loaded and ready to be shown.
                showInterstitialAd();
                adLoading = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // a ad error occurred loading ad
                adLoading = false;
            }

            @Override
            public void onAdClosed() {
                adLoading = false;
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // 如果不显示广告，则不进行广告加载
        LogUtils.logDebug("ExchangeGoldActivity 插页广告加载 ifShowAd=", "" + ifShowAd);
        // Returns before both showing and reloading, so no further ad requests are made while ads
        // are off.
        if (!ifShowAd) return;
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            LogUtils.logDebug("ExchangeGoldActivity 插页广告加载成功。。。。", "");
            mInterstitialAd.show();
        } else {
            LogUtils.logDebug("ExchangeGoldActivity 插页广告重新加载。。。。", "");
            // Reloads only when nothing is pending; a later onAdLoaded calls back into this method
            // to show the result.
            if (!adLoading && !mInterstitialAd.isLoaded()) {
                adLoading = true;
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }


    /**
     * Order matters: selecting the balance type sends the first user-info request. Next come the
     * listeners, then the mode switch prefills from whatever the views show now, and ads come
     * last.
     */
    private void initView() {
        title.setText(getResources().getString(R.string.exchange_gold_tip));

        if (balanceType == 0 )
            selectActivityBalance();
        else
            selectChangeBalance();

        // Focuses the field, moves the caret to the end and hides the keyboard; returning false
        // lets the EditText still handle the touch.
        goldNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                goldNum.requestFocus();
                goldNum.setSelection(goldNum.getText().length());
                inputMethodManager.hideSoftInputFromWindow(goldNum.getWindowToken(), 0);
                return false;
            }
        });

        goldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the preview on every edit, including the setText calls made by the mode
            // switches. Gold mode multiplies and balance mode divides: rate "0.5" with input "10"
            // gives 0.5*10=5 Rp, or 10/0.5=20 Rpc. Empty text changes nothing, and any parse
            // failure is caught and reported.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    double tempGold=0.0;
                    if (!CommonUtils.isEmpty(s.toString())){
                        tempGold = Double.parseDouble(s.toString());

                        // This check always multiplies, whatever the mode: rate "0.001" with input
                        // 5 gives 0.005, which is at most 0.01, so the button is disabled and a
                        // toast shows the rate.
                        if (!CommonUtils.isEmpty(exchangeRate) && (Double.parseDouble(exchangeRate) * tempGold <= 0.01)){
                            LogUtils.showToast(ExchangeGoldActivity.this, getString(R.string.exchange_gold_tip16) +  exchangeRate + "Rp");
                            exchange.setEnabled(false);
                            return;
                        }

                        // An input such as "0.005" disables the button and clears the preview
                        // value.
                        if (tempGold < 0.01){
                            LogUtils.showToast(ExchangeGoldActivity.this, R.string.exchange_gold_tip3);
                            rateTip.setText(R.string.exchange_gold_tip3);
                            rate.setText("");
                            exchange.setEnabled(false);
                            return;
                        }
                        exchange.setEnabled(true);

                        double tempRate = Double.parseDouble(exchangeRate);
                        double tempD = exchangeMode == 2 ? tempGold / tempRate : tempRate * tempGold;

                        // BigDecimal.valueOf then toPlainString gives plain digits instead of
                        // exponent form, e.g. 1.0E-4 becomes "0.00010" before formatting.
                        BigDecimal decimal = BigDecimal.valueOf(tempD);
                        String STR = decimal.toPlainString();
                        String tempStrD = CommonUtils.formatDisplayStr3(STR,"0.00");

                        rate.setText(tempStrD);
                        // tempGold is a double, so input "10" appears here as "10.0".
                        rateTip.setText(getResources().getString(R.string.exchange_gold_tip10) + tempGold + (exchangeMode == 2 ? " Rp=" + tempStrD + " Rpc" : " Rpc=" + tempStrD + " Rp"));
                    }

                } catch (Exception e) {
                    LogUtils.logDebug("test 异常：", e.toString());
                    ExceptionReporter.logException(this.toString() + ",异常:" + e.toString(), ExchangeGoldActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 0 opens gold mode and 1 opens balance mode; for any other value the mode stays as set
        // earlier.
        if (startIndex == 0) {
            switchToGoldMode();
        } else if (1 == startIndex) {
            switchToBalanceMode();
        }

        initAdMob();
    }

    /**
     * Rate and balance differ per type, so switching type refetches user info, and the views
     * refresh when the reply arrives.
     */
    private void selectChangeBalance(){
        changeBalanceTV.setTextColor(Color.BLACK);
        changeBalanceIcon.setVisibility(View.VISIBLE);
        activityBalanceTV.setTextColor(getResources().getColor(R.color.hint_color9));
        activityBalanceIcon.setVisibility(View.GONE);
        balanceType = 1;
        fetchUserInfo();

    }

    /**
     * Mirror of selectChangeBalance for the activity balance, storing type 0.
     */
    private void selectActivityBalance(){
        changeBalanceTV.setTextColor(getResources().getColor(R.color.hint_color9));
        changeBalanceIcon.setVisibility(View.GONE);
        activityBalanceTV.setTextColor(Color.BLACK);
        activityBalanceIcon.setVisibility(View.VISIBLE);
        balanceType = 0;
        fetchUserInfo();
    }

    /**
     * 兑换零钱
     */
    private void exchangeBalance(){
        // Converts a balance into gold. An empty field and an input of "." or zero each get their
        // own toast and send nothing.
        String goldNumStr = goldNum.getText().toString();
        //判断是否合法
        if (CommonUtils.isEmpty(goldNumStr)) {
            LogUtils.showToast(this, R.string.exchange_gold_tip13);
            return;
        } else if (".".equals(goldNumStr) || Double.parseDouble(goldNumStr) == 0) {
            LogUtils.showToast(this, R.string.exchange_gold_tip14);
            return;
        }
        // Stays disabled until the code 1 reply fails, a code 1 error arrives, or the share screen
        // returns.
        exchange.setEnabled(false);

        Map<String, String> params = new HashMap<String, String>();
        String token = "";
        if (login != null)
            token = login.getToken();
        String url;
        params.put("token", token);
        // The endpoint and parameter name depend on the balance type. Both requests use code 1, so
        // onEvent handles them the same way.
        if (balanceType == 0){
            url = CommonUtils.getBaseUrl(this) + "/api/activitybalance/exchange/gold";
            params.put("activity_balance", goldNumStr);
        } else{
            url = CommonUtils.getBaseUrl(this) + "/api/balance/exchange";
            params.put("balance", goldNumStr);
        }
        AccessRequest.doPost(this, url, params, token, 1, eventBus);
    }

    /**
     * Converts gold into the selected balance, with the same checks as exchangeBalance but
     * gold-specific messages; both endpoints take the amount as "gold".
     */
    private void exchangeGold() {
        String goldNumStr = goldNum.getText().toString();

        //判断是否合法
        if (CommonUtils.isEmpty(goldNumStr)) {
            LogUtils.showToast(this, R.string.exchange_gold_tip12);
            return;
        } else if (".".equals(goldNumStr) || Double.parseDouble(goldNumStr) == 0) {
            LogUtils.showToast(this, R.string.exchange_gold_tip11);
            return;
        }
        exchange.setEnabled(false);

        Map<String, String> params = new HashMap<String, String>();
        String token = "";
        if (login != null)
            token = login.getToken();
        String url;
        params.put("token", token);
        if (balanceType == 0){
            params.put("gold", goldNumStr);
            url = CommonUtils.getBaseUrl(this) + "/api/gold/exchange/activitybalance";
        } else{
            params.put("gold", goldNumStr);
            url = CommonUtils.getBaseUrl(this) + "/api/gold/exchange";
        }
        AccessRequest.doPost(this, url, params, token, 1, eventBus);
    }

    /**
     * Sent with code 0, so its reply lands in updateBalanceViews through onEvent.
     */
    private void fetchUserInfo(){
        String url = CommonUtils.getBaseUrl(this) + "/api/user/info";
        Map<String, String> params = new HashMap<String, String>();
        String token = "";
        if (login!=null)
            token = login.getToken();
        params.put("token",token);
        AccessRequest.doPost(this, url, params,token,0,eventBus);
    }

    /**
     * Picks the rate and balance for the current balance type. It then prefills the amount with
     * the gold capped at 100: "250.5" becomes "100" and "42" stays "42". Finally it reapplies the
     * current mode.
     */
    private void updateBalanceViews(){
        //更新相应的view
        gold.setText(CommonUtils.isEmpty(balanceData.getData().getGold())?"0.00":balanceData.getData().getGold());

        if (balanceType == 0){
            exchangeRate = balanceData.getData().getActivity_balance_rate();
            balance.setText(CommonUtils.isEmpty(balanceData.getData().getActivity_balance())?"0.00":balanceData.getData().getActivity_balance());
            balanceTip.setText(getResources().getString(R.string.exchange_gold_tip15));
        } else{
            balance.setText(CommonUtils.isEmpty(balanceData.getData().getChange_balance())?"0.00":balanceData.getData().getChange_balance());
            exchangeRate = balanceData.getData().getRate();
            balanceTip.setText(getResources().getString(R.string.my_incom6));
        }


        boolean isHaveRate = !CommonUtils.isEmpty(exchangeRate);
        rate.setText(isHaveRate?exchangeRate:"0.00");
        if (isHaveRate){
            // Reads the text just set above, which is "0.00" when the server sent no gold.
            if (Double.parseDouble(gold.getText().toString())>= 100)
                goldNum.setText("100");
            else
                goldNum.setText(gold.getText().toString());
        }
        goldNum.requestFocus();
        goldNum.setSelection(goldNum.getText().length());
        String tempS = getResources().getString(R.string.exchange_gold_tip10);
        // The mode switch below sets the field again, which reruns the watcher and replaces this
        // text with a preview.
        rateTip.setText(CommonUtils.isEmpty(exchangeRate)?tempS + "0 Rpc=0 Rp":tempS + "1 Rpc=" + exchangeRate + " Rp");

        if (exchangeMode == 1) {
            switchToGoldMode();
        } else{
            switchToBalanceMode();
        }
    }

    /**
     * 切换到余额模式
     */
    public void switchToBalanceMode() {
        // Balance mode takes Rp as input and shows Rpc, prefilling the balance capped at 100 the
        // same way gold mode does. Any failure here is caught and logged.
        try {
            exchangeLeft.setTextColor(getResources().getColor(R.color.my_invite_tip));
            exchangeLeft.setBackgroundResource(R.mipmap.exchange_hide);
            exchangeRight.setTextColor(getResources().getColor(R.color.white));
            exchangeRight.setBackgroundResource(R.mipmap.exchange_show);
            rateUnit.setText("Rpc");
            goldNumUnit.setText("Rp");


            // Set before the setText below so the watcher it triggers divides instead of
            // multiplying.
            exchangeMode = 2;

            double tempD = Double.parseDouble(balance.getText().toString());
            LogUtils.logDebug("ExchangeGoldActivity tempD=",tempD + ",tempRate=" + Double.parseDouble(exchangeRate));
            // 默认输入最大值
            if (tempD >= 100)
                goldNum.setText("100");
            else
                goldNum.setText(balance.getText().toString());

            goldNum.setSelection(goldNum.getText().length());

            //强制隐藏
            inputMethodManager.hideSoftInputFromWindow(goldNum.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("ExchangeGoldActivity 异常：", e.toString());
        }
    }

    /**
     * 切换到金币模式
     */
    public void switchToGoldMode() {
        // Gold mode takes Rpc as input and shows Rp; failures are only printed.
        try {
            exchangeLeft.setTextColor(getResources().getColor(R.color.white));
            exchangeLeft.setBackgroundResource(R.mipmap.exchange_show);
            exchangeRight.setTextColor(getResources().getColor(R.color.my_invite_tip));
            exchangeRight.setBackgroundResource(R.mipmap.exchange_hide);

            goldNumUnit.setText("Rpc");
            rateUnit.setText("Rp");

            // Set before setText so the triggered watcher multiplies.
            exchangeMode = 1;

            if (Double.parseDouble(gold.getText().toString()) >= 100)
                goldNum.setText("100");
            else
                goldNum.setText(gold.getText().toString());

            goldNum.setSelection(goldNum.getText().length());

            //强制隐藏
            inputMethodManager.hideSoftInputFromWindow(goldNum.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes 1 and 2 are those onEvent passes when opening the share screen. By then
     * ifShowAd already holds the server's flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){ //兑换金币
            exchange.setEnabled(true);
            showInterstitialAd();
        } else if (requestCode == 2){ //兑换零钱
            exchange.setEnabled(true);
            showInterstitialAd();
        }

    }



    /**
     * Exchange dispatches by mode: 1 sends gold, 2 sends balance.
     */
    @OnClick({R.id.ActivityBalance,R.id.Back, R.id.Exchange, R.id.ExchangeLeft, R.id.ExchangeRight, R.id.ChangeBalance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.Exchange:

                if (exchangeMode == 1)
                    exchangeGold();
                 else
                    exchangeBalance();

                break;
            case R.id.ExchangeLeft:
                switchToGoldMode();
                break;
            case R.id.ExchangeRight:
                switchToBalanceMode();
                break;
            case R.id.ChangeBalance:
                selectChangeBalance();
                break;
            case R.id.ActivityBalance:
                selectActivityBalance();
                break;
        }
    }


    /**
     * initView runs last because it needs the bound views, the token, the input manager,
     * startIndex and balanceType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_gold);

        //把activity放入application中管理
        ClientApplication.addActivity(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        /*
        *
        * 设置状态栏字体颜色
        * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hides the navigation bar in sticky immersive mode and asks for dark status-bar icons
            // on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ButterKnife.bind(this);
        // Replies reach this screen only through this instance; it is unregistered in onDestroy.
        eventBus = new EventBus();
        eventBus.register(this);
        loginStore = new PrefStore(this, "LoginInfo");
        Gson gson = new Gson();
        login = gson.fromJson(loginStore.getContent(), Login.class);
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Defaults to 0 (gold mode) when the extra is absent.
        startIndex = getIntent().getIntExtra("Index", 0);

        balanceType = getIntent().getIntExtra("ActivityOrChangeBalance", 0);

        LogUtils.logDebug("ExchangeGoldActivity index==", "" + startIndex);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Only exchange failures (code 1) re-enable the button; user-info failures just toast and
     * report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        LogUtils.showToast(this, R.string.network_exception);
        if (error.getCode() == 1)
            exchange.setEnabled(true);
        LogUtils.logDebug("ExchangeGoldActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("ExchangeGoldActivity onEvent CommonError 接口编号:" + error.getCode()
                + ",异常:" +error.getE().toString(), ExchangeGoldActivity.this);
    }

    /**
     * Reads the body once into result so the catch can report it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            result = response.getResponse().body().string();
            LogUtils.logDebug("ExchangeGoldActivity result===", result);

            switch (response.getCode()) {
                case 0:
                    // ExchangeGoldBalanceToken1's getType supplies the generic target type for
                    // Gson.
                    balanceData = new Gson().fromJson(result, new ExchangeGoldBalanceToken1(ExchangeGoldActivity.this).getType());

                    updateBalanceViews();
                    break;
                case 1:
                    CommonResultData<BalanceResult> tempData = new Gson().fromJson(result, new ExchangeGoldBalanceToken2(ExchangeGoldActivity.this).getType());

                    // Status "200" means the exchange succeeded. It updates the stored login and
                    // the shown amounts, then opens the share screen with the last preview amount
                    // and mode.
                    if (tempData.getStatus().getCode().equals("200")) {
                        login.setBalance(tempData.getData().getBalance());
                        login.setGold(tempData.getData().getGold());
                        loginStore.setContent(new Gson().toJson(login));

                        gold.setText(tempData.getData().getGold());// 更新金板和余额
                        if (balanceType == 0)
                            balance.setText(tempData.getData().getActivity_balance());
                        else
                            balance.setText(tempData.getData().getChange_balance());  // 余额

                        Intent intent = new Intent(this, ExchangeShareActivity.class);
                        // rate holds the formatted converted amount written by the last watcher
                        // run.
                        intent.putExtra("Money", rate.getText().toString());
                        intent.putExtra("ExchangeType", exchangeMode);

                        if (exchangeMode  == 1){
                            startActivityForResult(intent, 1);
                        }else if (exchangeMode == 2){
                            startActivityForResult(intent, 2);
                        }

                        // Set after the share screen starts; onActivityResult reads it when that
                        // screen returns.
                        ifShowAd = tempData.getData().isIf_show_ads();

                    } else{
                        // "401" toasts the server message, closes activities through
                        // ClientApplication and posts a Login to the default bus, not the private
                        // one.
                        if (tempData.getStatus().getCode().equals("401")) {
                            exchange.setEnabled(true);
                            LogUtils.showToast(this, tempData.getStatus().getMessage());
                            ClientApplication.finishAllActivities();
                            EventBus.getDefault().post(new Login());
                        }else {
                            exchange.setEnabled(true);
                            LogUtils.showToast(this, tempData.getStatus().getMessage());
                        }
                    }
                    break;
            }

        } catch (final Exception e) {
            // Parse or missing-field failures reach here; only an exchange reply re-enables the
            // button.
            if (response.getCode() == 1) {
                exchange.setEnabled(true);
                LogUtils.showToast(this, R.string.network_exception);
            }
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("ExchangeGoldActivity onEvent 接口编号:" + response.getCode()
                    + ",后台返回结果:" + result
                    + ",异常:" + e.toString(), ExchangeGoldActivity.this);
        }
    }

    /**
     * Paired with onResume to bracket Umeng page tracking for this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExchangeGoldActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExchangeGoldActivity");
        MobclickAgent.onResume(this);
    }
}
