/*
 * Registration screen. onClick routes the Close, Register and Protocol taps, and attemptRegister
 * validates the form before posting it on a private EventBus. The onEvent handlers on that bus
 * first hide the loading indicator shown after the post. They then close the screen on status
 * "200", or show the server's message or a network toast.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.Md5Utils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
    //手机号码
    @BindView(R.id.Phone)
    EditText phone;
    //密码
    @BindView(R.id.Password)
    EditText password;
    //第二次密码
    @BindView(R.id.SecondPassword)
    EditText secondPassword;
    //协议
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    //EventBus
    private EventBus eventBus;

    /**
     * Checks run in this order and the first failure returns: username shorter than 3 characters,
     * empty password, password format, mismatched confirmation, unchecked agreement box. An empty
     * password returns without a toast. Only after every check passes is the request posted with
     * code 0 and loading shown.
     */
    private void attemptRegister() {
        String phoneContent = phone.getText().toString();
        String passwordContent = password.getText().toString();
        String secondPasswordContent = secondPassword.getText().toString();
        if (phoneContent.length() < 3) {
            LogUtils.showToast(getBaseContext(), R.string.username_tip);
            return;
        }
        if (CommonUtils.isEmpty(passwordContent)) {
            return;
        }
        // matches needs the whole password to be 6 to 20 letters, digits or underscores, with at
        // least one letter. "abc123" and "abcdef" pass, "123456" fails for lacking a letter, and
        // "ab1" fails for length.
        if(! passwordContent.matches("(((?=.*[a-zA-Z])(?=.*[0-9]))|(?=.*[a-zA-Z]))[a-zA-Z_0-9]{6,20}")){
            LogUtils.showToast(getBaseContext(), R.string.password_tip);
            return;
        }
        if (!secondPasswordContent.equals(passwordContent)) {
            LogUtils.showToast(getBaseContext(), R.string.second_pwd_tip);
            return;
        }
        if (!checkBox.isChecked()) {
            LogUtils.showToast(getBaseContext(), R.string.protocol_tip);
            return;
        }
        String registerUrl = CommonUtils.getBaseUrl(this) + "/api/user/register";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", phoneContent);
        // The confirmation equals the password at this point, so either field gives the same
        // value; it is passed through Md5Utils.md5 before sending.
        params.put("password", Md5Utils.md5(secondPasswordContent, this));
        params.put("imei", CommonUtils.getDeviceUniqueId(getBaseContext()));
        PrefStore prefStore = new PrefStore(this, "LoginInfo");
        String loginInfo = prefStore.getContent();
        Gson gson = new Gson();
        Login login = gson.fromJson(loginInfo, Login.class);
        // doPost receives the token from any stored login, or an empty string when none is stored.
        String content = "";
        if (login != null) {
            content = login.getToken();
        }
        AccessRequest.doPost(this, registerUrl, params, content, 0, eventBus);
        showLoading();
    }

    @OnClick({R.id.Close, R.id.Register, R.id.Protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Close:
                finish();
                break;
            case R.id.Register:
                attemptRegister();
                break;
            // Opens the agreement page in LoanActivity, passing its URL and title as the Url and
            // Title extras.
            case R.id.Protocol:
                Intent intent = new Intent(this, LoanActivity.class);
                intent.putExtra("Url", CommonUtils.getBaseUrl(this) + "/api/agreement");
                intent.putExtra("Title", getResources().getString(R.string.login_protocol2));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        // A private bus, registered here and unregistered in onDestroy, so only responses to this
        // screen's requests arrive.
        eventBus = new EventBus();
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Handles network failure: hides loading, shows a toast, and reports the request code with the
     * exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> c) {
        hideLoading();
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("RegisterActivity 异常：", c.getE().toString());
        ExceptionReporter.logException("RegisterActivity onEvent CommonError 接口编号:" + c.getCode() + ",异常:" + c.getE().toString(), this);
    }

    /**
     * hideLoading runs first so the indicator goes away even if reading the body throws. Only
     * request code 0 is handled: status "200" closes the screen, and any other status shows its
     * message. The catch hides loading again and logs the raw result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> r) {
        String result = "";
        try {
            hideLoading();
            result = r.getResponse().body().string();
            LogUtils.logDebug("RegisterActivity result===", result);
            switch (r.getCode()) {
                case 0:
                    Gson gson = new Gson();
                    CommonResultData<Integer> userCode = gson.fromJson(result, new RegisterTypeToken(this).getType());
                    if (userCode.getStatus().getCode().equals("200")) {
                        finish();
                    } else {
                        LogUtils.showToast(getBaseContext(), userCode.getStatus().getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            hideLoading();
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("RegisterActivity onEvent 接口编号:" + r.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

}
