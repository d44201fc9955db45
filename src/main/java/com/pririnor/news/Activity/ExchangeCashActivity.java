/*
 * Runs the cash-withdrawal screen: the user picks one of six fixed amount tiles, enters bank and
 * contact details and an SMS code, and submits a withdrawal, while the screen shows the current
 * and frozen balance. Each server call goes through AccessRequest.doPost with a request code (0
 * submit, 1 send code, 2 balance) and this activity's own EventBus. The reply comes back to
 * onEvent on the main thread, which switches on that code. The Login record stored as JSON under
 * "LoginInfo" supplies the token and is written back after a successful withdrawal. A "401" status
 * closes all activities and posts a Login event on the default bus.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pririnor.news.Model.MyIncome;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeCashActivity extends BaseActivity {
    @BindView(R.id.Title)
    TextView title;//标题
    @BindView(R.id.One)
    TextView one;//1元
    @BindView(R.id.Two)
    TextView two;//2元
    @BindView(R.id.Thirty)
    TextView thirty;//30元
    @BindView(R.id.Fifty)
    TextView fifty;//50元
    @BindView(R.id.Hundred)
    TextView hundred;//100元
    @BindView(R.id.Thousand)
    TextView thousand;//1000元
    @BindView(R.id.ExchangeCash)
    Button exchangeCash;//提交申请
    @BindView(R.id.BankNo)
    EditText bankNo;//银行账号
    @BindView(R.id.BankName)
    EditText bankName;//银行名称
    @BindView(R.id.Name)
    EditText name;//提现人姓名
    @BindView(R.id.Phone)
    EditText phone;//手机号
    @BindView(R.id.Code)
    EditText code;//手机验证码
    @BindView(R.id.Balance)
    TextView balance;//当前现金
    @BindView(R.id.RightContent)
    TextView rightContent;//右侧
    @BindView(R.id.FrozenBalance)
    TextView frozenBalance;//冻结金额
    private Login login;
    private PrefStore loginStore;
    private EventBus eventBus;
    /**
     * Parsed from the chosen tile's text by selectAmount; it stays 0 until a tile is picked, and
     * submitRedeem rejects any value <= 0.
     */
    private double selectedAmount;
    /**
     * Order matters: a tile's index here becomes its view tag and the argument to selectAmount, so
     * index 0 is the 1 tile and index 5 is the 1000 tile.
     */
    private ArrayList<TextView> amountViews = new ArrayList<>();

    public ExchangeCashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_cash);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        // A separate bus rather than the default one; the same instance is passed to every doPost
        // here and registered so onEvent receives what is posted to it.
        eventBus = new EventBus();
        eventBus.register(this);
        title.setText("");
        rightContent.setText(getResources().getString(R.string.balance_rule));
        rightContent.setVisibility(View.VISIBLE);
        amountViews.add(one);
        amountViews.add(two);
        amountViews.add(thirty);
        amountViews.add(fifty);
        amountViews.add(hundred);
        amountViews.add(thousand);
        // With -1 no tile matches, so all tiles get the unselected background and their click
        // listeners, and selectedAmount stays 0.
        selectAmount(-1);
        loginStore = new PrefStore(this, "LoginInfo");
        login = new Gson().fromJson(loginStore.getContent(), Login.class);
        // Shows the locally cached balance until the balance request (code 2) replaces it with the
        // server value.
        balance.setText(login.getBalance());
        requestBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * 获取余额及冻结金额
     */
    private void requestBalance() {
        String mUrl = CommonUtils.getBaseUrl(this) + "/api/balance/calculate";
        Map<String, String> params = new HashMap<String, String>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        params.put("token", token);
        //=2
        AccessRequest.doPost(this, mUrl, params, token, 2, eventBus);
        // Hidden again by whichever onEvent handler runs, error or response.
        showLoading();
    }

    /**
     * 选择金额
     *
     * @param index 选中的位置，-1 表示都不选中
     */
    final void selectAmount(int index) {
        for (int j = 0; j < amountViews.size(); j++) {
            if (index == j) {
                amountViews.get(j).setBackgroundResource(R.mipmap.yellow_check);
                String sTemp = amountViews.get(j).getText().toString();
                //去掉千位分隔符后解析金额
                selectedAmount = Double.parseDouble(sTemp.replace(",", ""));
            } else {
                amountViews.get(j).setBackgroundResource(R.drawable.white_gray_bg);
            }
            // The tag carries the tile's index, so the shared listener class can tell which tile
            // was tapped.
            amountViews.get(j).setTag(j);
            amountViews.get(j).setOnClickListener(new ExchangeCashTabClickListener(this));
        }
    }

    @OnClick({R.id.Back, R.id.GetCode, R.id.ExchangeCash, R.id.RightContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.GetCode://获取验证码
                sendCode();
                break;
            case R.id.ExchangeCash://兑换
                submitRedeem();
                break;
            case R.id.RightContent:
                Intent intent = new Intent(this, LoanActivity.class);
                intent.putExtra("Url", CommonUtils.getBaseUrl(this) + "/api/withdrawal/rule");
                intent.putExtra("Title", getResources().getString(R.string.balance_rule));
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String mobile = phone.getText().toString();
        // An empty phone field only shows a toast; no request is sent.
        if (CommonUtils.isEmpty(mobile)) {
            LogUtils.showToast(getBaseContext(), R.string.no_phone);
        } else {
            //发送验证码 type = 1
            String mUrl = CommonUtils.getBaseUrl(this) + "/api/send/code";
            Map<String, String> params = new HashMap<String, String>();
            String token = "";
            if (login != null) {
                token = login.getToken();
            }
            params.put("token", token);
            params.put("mobile", mobile);
            // Request code 1 routes the reply to the send-code branch in onEvent.
            AccessRequest.doPost(this, mUrl, params, token, 1, eventBus);
            showLoading();
        }
    }

    /**
     * 提交提现申请
     */
    private void submitRedeem() {
        String bankNoStr = bankNo.getText().toString();
        String bankNameStr = bankName.getText().toString();
        String nameStr = name.getText().toString();
        String phoneStr = phone.getText().toString();
        String codeStr = code.getText().toString();

        // Checks run in this order and stop at the first failure, which shows a single toast; the
        // request is sent only when all of them pass.
        if (CommonUtils.isEmpty(bankNoStr)) {
            LogUtils.showToast(getBaseContext(), R.string.no_bank_code);
        } else if (CommonUtils.isEmpty(bankNameStr)) {
            LogUtils.showToast(getBaseContext(), R.string.no_bank_name);
        } else if (CommonUtils.isEmpty(nameStr)) {
            LogUtils.showToast(getBaseContext(), R.string.no_reciever_name);
        } else if (CommonUtils.isEmpty(phoneStr)) {
            LogUtils.showToast(getBaseContext(), R.string.no_phone);
        } else if (CommonUtils.isEmpty(codeStr)) {
            LogUtils.showToast(getBaseContext(), R.string.no_identify_code);
        } else if (selectedAmount <= 0) {
            LogUtils.showToast(getBaseContext(), R.string.no_amount);
        } else if (Double.parseDouble(balance.getText().toString()) < selectedAmount) {
            String tips = getResources().getString(R.string.no_balance) + selectedAmount + getResources().getString(R.string.unit);
            LogUtils.showToast(getBaseContext(), tips);
        } else {
            //兑换,type=0
            String mUrl = CommonUtils.getBaseUrl(this) + "/api/redeem";
            Map<String, String> params = new HashMap<String, String>();
            String token = "";
            if (login != null) {
                token = login.getToken();
            }
            params.put("token", token);
            // The double is sent as text, so 30 becomes "30.0".
            params.put("amount", selectedAmount + "");
            params.put("bank", bankNameStr);
            params.put("card_no", bankNoStr);
            params.put("name", nameStr);
            params.put("mobile", phoneStr);
            params.put("code", codeStr);
            // Request code 0 routes the reply to the submit branch in onEvent.
            AccessRequest.doPost(this, mUrl, params, token, 0, eventBus);
            showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> exception) {
        hideLoading();
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("LoginActivity 异常：", exception.getE().toString());
        ExceptionReporter.logException("ExchangeCashActivity onEvent CommonError 接口编号:" + exception.getCode() + ",异常:" + exception.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String mResult = "";
        try {
            hideLoading();
            // The body is read once into mResult, which the catch block also reports.
            mResult = response.getResponse().body().string();
            LogUtils.logDebug("ExchangeCashActivity result===", mResult);
            CommonResultData result;
            switch (response.getCode()) {

                case 1://获取验证码
                    result = new Gson().fromJson(mResult, new ExchangeCashObjectToken(this).getType());
                    LogUtils.showToast(getBaseContext(), result.getStatus().getMessage());
                    // Status codes are compared as strings; for a send-code reply the server
                    // message is always shown, and a "401" also forces a fresh login.
                    if (result.getStatus().getCode().equals("401")) {
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 0://提交兑换申请
                    // On "200" the returned balance and gold are copied into the stored Login and
                    // saved before the screen closes, so other screens that read "LoginInfo" see
                    // the new values.
                    result = new Gson().fromJson(mResult, new ExchangeCashIncomeToken(this).getType());
                    if (result.getStatus().getCode().equals("200")) {
                        MyIncome myIncome = (MyIncome) result.getData();
                        login.setBalance(myIncome.getBalance());
                        login.setGold(myIncome.getGold());
                        loginStore.setContent(new Gson().toJson(login));
                        LogUtils.showToast(this, R.string.exchange_cash_success);
                        finish();
                    } else if (result.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, result.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(getBaseContext(), result.getStatus().getMessage());
                    }
                    break;
                case 2://获取余额和冻结金额
                    result = new Gson().fromJson(mResult, new ExchangeCashBalanceToken(this).getType());
                    if (result.getStatus().getCode().equals("200")) {
                        // Updating this text also changes the value that submitRedeem checks the
                        // amount against.
                        balance.setText(((BalanceResult) result.getData()).getBalance());
                        frozenBalance.setText(((BalanceResult) result.getData()).getFrozen_balance());
                    } else if (result.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, result.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            hideLoading();
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("ExchangeCashActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果：" + mResult + ",异常:" + e.toString(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking; paired with the start calls in onResume.
        MobclickAgent.onPageEnd("ExchangeCashActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExchangeCashActivity");
        MobclickAgent.onResume(this);

    }
}
