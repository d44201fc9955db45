/*
 * Checks a username and password and signs the user in. login validates the input in a fixed
 * order. It then posts the username and an MD5 hash of the password through AccessRequest on a
 * private EventBus and shows a loading dialog. Main-thread subscribers hide the dialog. On a "200"
 * status they store the returned Login under "LoginInfo", marked as logged in, then open
 * MainActivity and close this screen. The Protocol button opens LoanActivity on the agreement
 * page.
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

public class LoginActivity extends BaseActivity {
    private EventBus eventBus;

    @BindView(R.id.Phone)
    EditText phone;


    @BindView(R.id.Password)
    EditText password;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Checks stop at the first failure, each with its own toast: a username shorter than three
     * characters such as "ab", an empty password, a password that fails the pattern, or an
     * unticked agreement box.
     */
    private void login() {/*登录方法*/
        String phoneEditText = phone.getText().toString();
        String pswEditText = password.getText().toString();

        if (phoneEditText.length() < 3) {
            LogUtils.showToast(getBaseContext(), R.string.username_tip);
        } else if (CommonUtils.isEmpty(pswEditText)) {
            // 密码为空时给出提示
            LogUtils.showToast(getBaseContext(), R.string.password_tip);
        } else if (!pswEditText.matches("(((?=.*[a-zA-Z])(?=.*[0-9]))|(?=.*[a-zA-Z]))[a-zA-Z_0-9]{6,20}")) {
            // matches needs the whole password to fit: 6 to 20 letters, digits or underscores with
            // at least one letter. So "abc123" and "abcdef" pass, "123456" fails for lack of a
            // letter, and "ab_12" fails at five characters.
            LogUtils.showToast(getBaseContext(), R.string.password_tip);
        } else if (!checkBox.isChecked()) {
            LogUtils.showToast(getBaseContext(), R.string.protocol_tip);
        } else {
            String url = CommonUtils.getBaseUrl(this) + "/api/user/login";
            Map<String, String> params = new HashMap<>();
            params.put("username", phoneEditText);
            params.put("password", Md5Utils.md5(pswEditText, this));
            // The token argument is empty because nobody is signed in yet; both subscribers hide
            // the dialog again.
            AccessRequest.doPost(this, url, params, "", 0, eventBus);
            showLoading();
        }
    }

    @OnClick({R.id.Register, R.id.Login, R.id.Close, R.id.Protocol})
    public void onClick(View view) {
        // Used only by the Protocol case.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.Register:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.Close:
                finish();
                break;
            case R.id.Login: {
                login();
                break;
            }
            case R.id.Protocol: {
                // "Url" and "Title" are the extra keys LoanActivity reads in onCreate.
                intent = new Intent(this, LoanActivity.class);
                intent.putExtra("Url", CommonUtils.getBaseUrl(this) + "/api/agreement");
                intent.putExtra("Title", getResources().getString(R.string.login_protocol2));
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        // Registration happens in onCreate, before any click can reach login, so every response
        // finds this subscriber.
        eventBus = new EventBus();
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError) {
        hideLoading();
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("LoginActivity 异常：", commonError.getE().toString());
        ExceptionReporter.logException("LoginActivity onEvent CommonError 接口编号:" + commonError.getCode()
                + ",异常:" + commonError.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            // The dialog is hidden before parsing so it closes even when parsing throws; the catch
            // hides it again.
            hideLoading();
            Response responseBody = response.getResponse();
            result = responseBody.body().string();
            // 登录结果中含有 token，不写入日志
            LogUtils.logDebug("LoginActivity result===", "code=" + response.getCode());
            switch (response.getCode()) {
                case 0: {
                    Gson gson = new Gson();
                    CommonResultData<Login> lotteryMain = gson.fromJson(result, new LoginTypeToken(this).getType());

                    if (lotteryMain.getStatus().getCode().equals("200")) {
                        PrefStore ps = new PrefStore(getBaseContext(), "LoginInfo");
                        // The flag is set before serialising, so the JSON that
                        // LocationActivity.loadRegions later reads carries it along with the
                        // token.
                        lotteryMain.getData().setLogin(true);
                        ps.setContent(gson.toJson(lotteryMain.getData()));

                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                        // Finishing removes the login screen, so going back from MainActivity does
                        // not return here.
                        finish();
                    } else {
                        LogUtils.showToast(getBaseContext(), lotteryMain.getStatus().getMessage());
                    }
                    break;
                }
            }
        } catch (Exception e) {
            hideLoading();
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("LoginActivity onEvent 接口编号:" + response.getCode()
                    + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

}
