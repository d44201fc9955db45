/*
 * Shows the user's balances, gold, name and avatar on a profile screen and sends taps to income,
 * exchange, feedback, agreement and web pages, opening a phone login for most of them when nobody
 * is signed in. Network calls run on background threads built from the runnable classes, and their
 * replies arrive in the CommonResponse and CommonError subscribers, which switch on the response
 * code. A successful login reply is saved as JSON in the "LoginInfo" PrefStore and triggers
 * requestUserInfo, whose reply updates the views and merges balances and profile fields into that
 * stored JSON. onResume treats non-empty "LoginInfo" content as the signed-in state, and
 * startLogin and a successful logout clear it.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.gson.Gson;
import com.pririnor.news.Activity.AddValueActivity;
import com.pririnor.news.Activity.CustomFeedbackActivity;
import com.pririnor.news.Activity.ExchangeCash2Activity;
import com.pririnor.news.Activity.ExchangeGoldActivity;
import com.pririnor.news.Activity.FeedBackListActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.MyIncomeActivity;
import com.pririnor.news.Activity.TotalBalanceActivity;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.Banner;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.GotoClass;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.CircleImageView;
import com.pririnor.news.View.LoadingDialog;
import com.pririnor.news.View.RecyclerViewBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 fragment
 */
public class Mine2Fragment extends Fragment {

    /**
     * Gold count text; set to "0" by logout, startLogin and an empty-session onResume, and filled
     * from the user info reply.
     */
    @BindView(R.id.Gold)
    TextView gold;

    @BindView(R.id.Balance)
    TextView balance;

    @BindView(R.id.Name)
    TextView name;

    @BindView(R.id.Quit)
    TextView quit;

    @BindView(R.id.Photo)
    CircleImageView photo;

    EventBus eventBus;

    private View rootView;

    @BindView(R.id.ActivityBalance)
    TextView activityBalance;

    @BindView(R.id.ChangeBalance)
    TextView changeBalance;

    @BindView(R.id.rv_banner)
    RecyclerViewBanner recyclerViewBanner;

    /**
     * Push registration id, read in onCreateView and again in startLogin, and sent as "deviceId"
     * by requestFacebookLogin.
     */
    String deviceId = "";
    /**
     * Latest known session; set by the login reply and rebuilt from storage by the user info
     * reply, and requestLogout takes its token from it.
     */
    private Login login;
    /**
     * Created on the first showLoading and reused after that.
     */
    private AlertDialog loadingDialog;
    /**
     * Rebound to a fresh "LoginInfo" store in several methods; the logout reply writes through it
     * without rebinding, so it depends on onResume or another method having set it first.
     */
    private PrefStore loginInfoStore;
    /**
     * Filled from the user info reply's inviter_award field.
     */
    private String inviterAward = "";

    /**
     * Gate for most click actions; true after a login reply or when onResume finds stored content,
     * false after startLogin or an empty store.
     */
    public boolean isLoggedIn = false;
    /**
     * Static, so all instances share it; each time it is found true it is cleared and MainActivity
     * is asked to show the news tab, either after a successful user info reply or on return from
     * request code 1.
     */
    public static boolean pendingRefresh = false;

    /**
     * Request code for the login activity started in startLogin and matched in onActivityResult.
     */
    public static int loginRequestCode = 99;
    private int retryCount = 0;
    private String cachedToken = "";
    /**
     * True while no user info request is pending; cleared in requestUserInfo and set back by the
     * code 2 reply or by any CommonError event.
     */
    private boolean canRequestInfo = true;

    /**
     * Builds the /api/user/info request with the token and runs it on a new thread; calls made
     * while an earlier request is pending are dropped, not queued.
     */
    private void requestUserInfo(String token)
    {
       if (canRequestInfo)
       {
           String url = CommonUtils.getBaseUrl(getActivity()) + "/api/user/info";
           Map<String,String> params = new HashMap<>();
           params.put("token",token);

           // Cleared before the thread starts, so the onResume call and the login reply's call
           // cannot both start a request, e.g. a login reply arriving while the onResume request
           // is pending starts none.
           canRequestInfo = false;
           new Thread(new MineNewsRunnable2(this,url,params,token)).start();
       }
    }

    /**
     * Tip dialog asking the user to complete the profile, shown after login when is_perfect is
     * "0"; both texts format taskReward into string resources, and the click listeners get the
     * dialog so they can dismiss it.
     */
    private void showPersonalTipDialog(String bgUrl,String taskReward)
    {
        View view = View.inflate(getActivity(), R.layout.dialog_personal_tip, null);
        Dialog dialog = DialogUtils.showDialog(getActivity(), view, true);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dialog width is 80% of the screen width, truncated to int; a 1080 px wide screen gives
        // 864 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        window.setAttributes(layoutParams);

        TextView personalInfo = (TextView) view.findViewById(R.id.PersonalInfo);
        TextView tipContent = (TextView) view.findViewById(R.id.TipContent);

        tipContent.setText(String.format(getResources().getString(R.string.message_center9),taskReward));
        personalInfo.setText(String.format(getResources().getString(R.string.message_center10),taskReward));

        personalInfo.setOnClickListener(new ShowPersonalInfoClickListener2(this,dialog,bgUrl));
        view.findViewById(R.id.Close).setOnClickListener(new DismissDialogClickListener2(this,dialog));

    }

    /**
     * Package-visible and final so other classes in this package can call it; the loading dialog
     * shown here is hidden by a failed login reply, a CommonError, or, after a successful login,
     * by the user info reply that follows.
     */
    final void requestFacebookLogin(String accountId,String mobile,String token,String sign)
    {
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/facebook/login";
        Map<String,String> params = new HashMap<>();
        params.put("accountId",accountId);
        params.put("mobile",mobile);
        params.put("deviceId",this.deviceId);
        params.put("token",token);
        params.put("sign",sign);

        showLoading();
        new Thread(new MineNewsRunnable1(this,url,params,token)).start();
    }

    /**
     * Copies MainActivity's banners into Banners items and hands them to the banner view with
     * image and click listeners; a null or empty list leaves the view unchanged, and the cast
     * needs a MainActivity host.
     */
    private void refreshBanners()
    {
        ArrayList<Banner> banners = ((MainActivity)getActivity()).getBanners();
        if (banners != null && banners.size() > 0)
        {
            ArrayList<Banners> datas = new ArrayList<>();
            for(int i = 0;i < banners.size();i++)
            {
                Banners temp = new Banners();
                temp.setLink(banners.get(i).getImg());
                temp.setCover(banners.get(i).getUrl());
                datas.add(temp);
            }

            recyclerViewBanner.setAutoPlay(true);
            recyclerViewBanner.setRvBannerDatas(datas);
            recyclerViewBanner.setOnSwitchRvBannerListener(new MineBannerImageLoader(this,datas));
            recyclerViewBanner.setOnRvBannerClickListener(new BannerItemClickListener(this,datas));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before any @BindView field is touched, so the balance text below
        // comes after this call.
        rootView = inflater.inflate(R.layout.fragment_mine2, container, false);
        ButterKnife.bind(this,rootView);

        // A private bus, not EventBus.getDefault(), so only events posted to this instance reach
        // the subscribers below.
        eventBus = new EventBus();
        eventBus.register(this);

        balance.setText("0");

        // Push registration id at view creation; startLogin reads it again before login.
        deviceId = JPushInterface.getRegistrationID(getActivity());
        LogUtils.logDebug("PushMessageReceiver MineFragment DeviceId=",deviceId);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; the bus is created in onCreateView, so
        // this relies on the view having been created.
        eventBus.unregister(this);
    }

    /**
     * One click handler for all bound views, dispatched on the view id; most branches fall back to
     * startLogin when isLoggedIn is false.
     */
    @OnClick({R.id.Balance,R.id.TotalLLayout,R.id.PhoneRlayout, R.id.AddValue, R.id.ExchangeCash,R.id.ExchangeGold,
            R.id.MyIncome,R.id.InviteFriend, R.id.Name,R.id.Photo, R.id.PrivateProtocol, R.id.Quit,R.id.ActivityBalanceLLayout,
            R.id.GoldLLayout,R.id.ChangeBalanceLLayout})
    public void onEvent(View view)
    {
        switch (view.getId())
        {
            case R.id.PhoneRlayout:
               openCustomFeedback();
                break;
            case R.id.Name:
                openPersonal();
                break;
            case R.id.Photo:
                openPersonal();
                break;
            case R.id.MyIncome:
                openMyIncome();
                break;
            case R.id.Balance:
            // Balance and TotalLLayout share one branch, which passes the three balance texts as
            // currently shown on screen as extras.
            case R.id.TotalLLayout:
                if (isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"TotalBalance");

                    Intent intent = new Intent(getActivity(), TotalBalanceActivity.class);
                    intent.putExtra("ActivityBalance",activityBalance.getText().toString());
                    intent.putExtra("ChangeBalance",changeBalance.getText().toString());
                    intent.putExtra("TotalBalance",balance.getText().toString());
                    startActivity(intent);
                }
                else
                {
                    startLogin();
                }
                break;
            // These three rows open MyIncomeActivity without checking isLoggedIn; the "Type" extra
            // is 1 for change balance, 2 for activity balance and 0 for gold.
            case R.id.ChangeBalanceLLayout:
                Intent intent2 = new Intent(getActivity(), MyIncomeActivity.class);
                intent2.putExtra("Type",1);
                startActivity(intent2);
                break;
            case R.id.ActivityBalanceLLayout:
                Intent intent3 = new Intent(getActivity(), MyIncomeActivity.class);
                intent3.putExtra("Type",2);
                startActivity(intent3);
                break;
            case R.id.GoldLLayout:
                Intent intent4 = new Intent(getActivity(), MyIncomeActivity.class);
                intent4.putExtra("Type",0);
                startActivity(intent4);
                break;
            case R.id.ExchangeGold:
                if (isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"ExchangeGold");
                    startActivity(new Intent(getActivity(), ExchangeGoldActivity.class));
                }
                else
                {
                    startLogin();
                }
                break;
            case R.id.AddValue:
                if (isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"AddValue");
                    // The page path comes from the "ParamsConfig" JSON: the wr field is decoded by
                    // Base64Utils and appended to the base URL, and an empty wr makes the tap do
                    // nothing.
                    PrefStore prefStore = new PrefStore(getActivity(),"ParamsConfig");
                    String content = prefStore.getContent();
                    Config config = new Gson().fromJson(content,Config.class);
                    if (!CommonUtils.isEmpty(config.getWr()))
                    {
                        String url = CommonUtils.getBaseUrl(getActivity()) + Base64Utils.decode(config.getWr(),getActivity());
                        Intent intent1 = new Intent(getActivity(), AddValueActivity.class);
                        intent1.putExtra("Url",url);
                        startActivity(intent1);
                    }
                }
                else
                {
                    startLogin();
                }
                break;
            case R.id.ExchangeCash:
                // A click always opens the first index.
                openExchangeCash(0);
                break;
            case R.id.PrivateProtocol:
                MobclickAgent.onEvent(getActivity(),"PrivateProtocol");
                String url = CommonUtils.getBaseUrl(getActivity()) + "/api/agreement";
                Intent agreementIntent = new Intent(getActivity(), LoanActivity.class);
                agreementIntent.putExtra("Url",url);
                agreementIntent.putExtra("Title",getResources().getString(R.string.login_protocol2));
                startActivity(agreementIntent);
                break;
            case R.id.InviteFriend:
                // Unlike AddValue, this branch has no login check; it builds the URL the same way
                // from the wi field.
                MobclickAgent.onEvent(getActivity(),"InviteFriend");
                PrefStore prefStore = new PrefStore(getActivity(),"ParamsConfig");
                String content = prefStore.getContent();
                Config config = new Gson().fromJson(content,Config.class);
                if (!CommonUtils.isEmpty(config.getWi()))
                {
                    String urlContent = CommonUtils.getBaseUrl(getActivity()) + Base64Utils.decode(config.getWi(),getActivity());
                    Intent intent1 = new Intent(getActivity(), AddValueActivity.class);
                    intent1.putExtra("Url",urlContent);
                    startActivity(intent1);
                }
                break;
            case R.id.Quit:
                MobclickAgent.onEvent(getActivity(),"Quit");
                requestLogout();
                break;
        }
    }

    /**
     * Any failed request ends here, so quit, the loading dialog and the user info gate are all
     * reset no matter which call failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError)
    {
        quit.setEnabled(true);
        hideLoading();
        canRequestInfo = true;

        LogUtils.showToast(getActivity(),R.string.network_exception);
        LogUtils.logDebug("LoginActivity 异常：",commonError.getE().toString());
        // The report includes the request's code so failures of different calls can be told apart.
        ExceptionReporter.logException("MineFragment onEvent CommonError 接口编号："+commonError.getCode()+",异常:" + commonError.getE().toString(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse)
    {
        String result = "";
        try
        {
            // The body can be read only once, so it is stored as a string first; the catch block
            // puts that string in the exception report.
            result = commonResponse.getResponse().body().string();
            LogUtils.logDebug("MineFragment code===",commonResponse.getCode()+",resultLength=" + result.length());
            switch (commonResponse.getCode())
            {
                // Logout reply: on status "200" it clears the stored session, resets the views,
                // logs Account Kit out and opens login again; any other status keeps the session.
                case 0:
                    quit.setEnabled(true);
                    hideLoading();
                    CommonResultData commonResultData2 = new Gson().fromJson(result,new MineLogoutTypeToken(this).getType());
                    if (commonResultData2.getStatus().getCode().equals("200"))
                    {
                        loginInfoStore.setContent("");
                        gold.setText("0");
                        balance.setText("0");
                        name.setText(getResources().getString(R.string.name));
                        Glide.with(getActivity()).load("").skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.default_photo).dontAnimate().into(photo);
                        activityBalance.setText("0");
                        changeBalance.setText("0");
                        AccountKit.logOut();
                        startLogin();
                    }
                    break;
                case 1:
                    // Login reply: on "200" the session is marked logged in, saved as JSON, kept
                    // in login, and used to request user info with its token.
                    CommonResultData commonResultData = new Gson().fromJson(result,new LoginTypeToken(this).getType());
                    if (commonResultData.getStatus().getCode().equals("200"))
                    {
                        ((Login)commonResultData.getData()).setLogin(true);
                        loginInfoStore = new PrefStore(getActivity(),"LoginInfo");
                        loginInfoStore.setContent(new Gson().toJson(commonResultData.getData()));

                        quit.setVisibility(View.VISIBLE);
                        login = (Login)commonResultData.getData();
                        isLoggedIn = true;
                        requestUserInfo(((Login)commonResultData.getData()).getToken());
                        //发出登录成功后的事件
                        EventBus.getDefault().post(new GotoClass.refreshNewsCategory());

                        // The constant comes first, so a null is_perfect doesn't throw and just
                        // skips the dialog.
                        if ("0".equals(((Login)commonResultData.getData()).getIs_perfect()))
                        {
                            showPersonalTipDialog(((Login)commonResultData.getData()).getPersonal_url(),((Login)commonResultData.getData()).getNewbie_task_reward());
                        }

                        // Copies the profile fields into ParamsConfig, where openPersonal
                        // reads personal_url.
                        PrefStore prefStore = new PrefStore(getActivity(),"ParamsConfig");
                        Config config = new Gson().fromJson(prefStore.getContent(),Config.class);
                        config.setIs_perfect(((Login)commonResultData.getData()).getIs_perfect());
                        config.setPersonal_url(((Login)commonResultData.getData()).getPersonal_url());
                        config.setNewbie_task_reward(((Login)commonResultData.getData()).getNewbie_task_reward());
                        prefStore.setContent(new Gson().toJson(config));

                    }
                    else
                    {
                        // On a failed login the loading dialog is hidden and the server's status
                        // message is shown.
                        hideLoading();
                        LogUtils.showToast(getActivity(),commonResultData.getStatus().getMessage());
                    }
                    break;
                // User info reply: the gate is reopened before parsing, so the next
                // requestUserInfo can run.
                case 2:
                    hideLoading();
                    canRequestInfo = true;
                    CommonResultData commonResultData1 = new Gson().fromJson(result,new BalanceTypeToken(this).getType());
                    if (commonResultData1.getStatus().getCode().equals("200"))
                    {
                        balance.setText(((BalanceResult)commonResultData1.getData()).getTotal_balance());
                        gold.setText(((BalanceResult)commonResultData1.getData()).getGold());
                        inviterAward = ((BalanceResult)commonResultData1.getData()).getInviter_award();
                        activityBalance.setText(((BalanceResult)commonResultData1.getData()).getActivity_balance());
                        changeBalance.setText(((BalanceResult)commonResultData1.getData()).getChange_balance());

                        // The stored JSON is read back rather than using the login field, so
                        // fields saved by the login reply, such as the token, are kept while
                        // balances, avatar, mobile and nickname are overwritten.
                        loginInfoStore = new PrefStore(getActivity(),"LoginInfo");
                        String tempContent = loginInfoStore.getContent();
                        login = new Gson().fromJson(tempContent,Login.class);
                        login.setBalance(((BalanceResult)commonResultData1.getData()).getTotal_balance());
                        login.setActivityBalance(((BalanceResult)commonResultData1.getData()).getActivity_balance());
                        login.setChangeBalance(((BalanceResult)commonResultData1.getData()).getChange_balance());
                        login.setAvatar(((BalanceResult)commonResultData1.getData()).getAvatar());
                        login.setMobile(((BalanceResult)commonResultData1.getData()).getMobile());
                        login.setNickname(((BalanceResult)commonResultData1.getData()).getUsername());

                        String content = new Gson().toJson(login);

                        LogUtils.logDebug("MineFragment 2 tempContent===","test头像:" + login.getAvatar());

                        loginInfoStore.setContent(content);

                        // The avatar is loaded only when the reply has one; otherwise the photo
                        // view keeps what it showed.
                        if (!CommonUtils.isEmpty(login.getAvatar()))
                        {
                            LogUtils.logDebug("Mine2Fragment 头像测试"," Test1111 avatar="+login.getAvatar());
                            Glide.with(getActivity()).load(login.getAvatar()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.default_photo).dontAnimate().into(photo);
                        }
                        // An empty username shows the default name string.
                        if (!CommonUtils.isEmpty(((BalanceResult)commonResultData1.getData()).getUsername()))
                        {
                            name.setText(((BalanceResult)commonResultData1.getData()).getUsername());
                        }
                        else
                        {
                            name.setText(getResources().getString(R.string.name));
                        }

                        // Consumed once: cleared before MainActivity switches to the news tab.
                        if (pendingRefresh)
                        {
                            pendingRefresh = false;
                            ((MainActivity)getActivity()).showNewsTab();
                        }
                    }
                    break;
                case 3:
                    hideLoading();
                    // Work order reply: its boolean data goes to AppConfig.hasWorkOrder and
                    // MainActivity updates the title from it.
                    CommonResultData commonResultData3 = new Gson().fromJson(result,new MineBooleanTypeToken(this).getType());
                    if (commonResultData3.getStatus().getCode().equals("200"))
                    {
                        AppConfig.hasWorkOrder = (Boolean)commonResultData3.getData();
                        ((MainActivity)getActivity()).updateWorkOrderTitle();
                    }
                    break;
                case 4:
                    hideLoading();
                    CommonResultData commonResultData4 = new Gson().fromJson(result,new MineNoticeStatusTypeToken(this).getType());
                    break;
            }
        }
        catch (Exception e)
        {
           // A parsing or view error only hides the loading dialog and reports the code, raw body
           // and exception.
           hideLoading();
           LogUtils.logDebug("test 异常：",e.toString());
           ExceptionReporter.logException("MineFragment onEvent 接口编号："+commonResponse.getCode()+",后台返回结果:" + result + ",异常:" + e.toString(), getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String id = JPushInterface.getRegistrationID(getActivity());
        LogUtils.logDebug("MineFragment onHiddenChanged hidden="+hidden+",JPush deviceId==",id);
        if (!hidden)
        {
           refreshBanners();
        }
    }

    /**
     * The page URL is personal_url from "ParamsConfig", which the login reply writes; not signed
     * in opens login.
     */
    public void openPersonal()
    {
        if (isLoggedIn)
        {
            PrefStore prefStore = new PrefStore(getActivity(),"ParamsConfig");
            String content = prefStore.getContent();
            Config config = new Gson().fromJson(content,Config.class);
            Intent intent = new Intent(getActivity(), AddValueActivity.class);
            intent.putExtra("Url",config.getPersonal_url());
            startActivity(intent);
        }
        else
        {
            startLogin();
        }
    }

    /**
     * Opens the income list without a "Type" extra, unlike the three balance rows in onEvent.
     */
    public void openMyIncome()
    {
        if (isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"MyIncome");
            startActivity(new Intent(getActivity(), MyIncomeActivity.class));
        }
        else
        {
            startLogin();
        }
    }

    public void openCustomFeedback()
    {
        if (isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"CustomFeedback");
            startActivity(new Intent(getActivity(), CustomFeedbackActivity.class));
        }
        else
        {
            startLogin();
        }
    }

    /**
     * Logs the same analytics event as openCustomFeedback but opens the feedback list.
     */
    public void openFeedbackList()
    {
        if(isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"CustomFeedback");
            startActivity(new Intent(getActivity(), FeedBackListActivity.class));
        }
        else
        {
            startLogin();
        }
    }

    // Push type 6 opens the income list, push type 10 the feedback list (MainActivity).
    public void onPushType6()
    {
        openMyIncome();
    }

    public void onPushType10()
    {
        openFeedbackList();
    }

    // A Login event (a page or a screen asking for login) opens the login again.
    public void onLoginChanged()
    {
        startLogin();
    }

    /**
     * The index goes to ExchangeCash2Activity as the "Index" extra; the click handler passes 0.
     */
    public void openExchangeCash(int index)
    {
        LogUtils.logDebug("MineFragment gotoExchangeCash",isLoggedIn+"");
        if (isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"ExchangeCash");
            Intent intent = new Intent(getActivity(), ExchangeCash2Activity.class);
            intent.putExtra("Index",index);
            startActivity(intent);
        }
        else
        {
            startLogin();
        }
    }

    /**
     * Clears the session and views first, so a cancelled or failed login leaves the user signed
     * out; then opens the phone login with token response, whose result comes back to
     * onActivityResult under loginRequestCode.
     */
    public void startLogin()
    {
        isLoggedIn = false;
        quit.setVisibility(View.INVISIBLE);
        loginInfoStore = new PrefStore(getActivity(),"LoginInfo");
        loginInfoStore.setContent("");

        gold.setText("0");
        balance.setText("0");
        name.setText(getResources().getString(R.string.name));
        activityBalance.setText("0");
        changeBalance.setText("0");

        AccountKit.logOut();
        MobclickAgent.onEvent(getActivity(),"Login");
        // Read again so the next login request sends the current registration id.
        deviceId = JPushInterface.getRegistrationID(getActivity());
        final Intent intent = new Intent(getActivity(), AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,configurationBuilder.build());
        startActivityForResult(intent, loginRequestCode);
        // Closes any loading dialog left open by the caller.
        hideLoading();
    }

    public void showLoading()
    {
        if (loadingDialog == null)
        {
            // Built only once; back can cancel it, but a touch outside cannot.
            loadingDialog = new LoadingDialog(getActivity(),R.layout.dialog_loading,-1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        // The isShowing check keeps repeated calls from showing it twice.
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created yet or it is already hidden.
     */
    public void hideLoading()
    {
        if (loadingDialog != null)
        {
            if (loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // confirm that this response matches your request
        if (requestCode == loginRequestCode) {
            try
            {
                // If data or its result extra is null, the next dereference throws inside the try,
                // and the exception is only logged and reported.
                AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
                String toastMessage;
                // An error shows its message, a cancelled login does nothing, and a success
                // fetches the current account through AccountKitLoginCallback, which gets the
                // login result.
                if (loginResult.getError() != null) {
                    toastMessage = loginResult.getError().getErrorType().getMessage();

                    LogUtils.showToast(getActivity(),toastMessage);
                } else if (!loginResult.wasCancelled()) {
                    if (loginResult.getAccessToken() != null) {
                        toastMessage = "Success: accountId=" + loginResult.getAccessToken().getAccountId() + ",accessToken=" + loginResult.getAccessToken().getToken();
                    } else {
                        // substring(0, 10) needs an authorization code of at least ten characters;
                        // a shorter one throws into the catch.
                        toastMessage = String.format("Success:%s...", loginResult.getAuthorizationCode().substring(0, 10));
                    }

                    AccountKit.getCurrentAccount(new AccountKitLoginCallback(this,loginResult));

                }
            }
            catch (Exception e)
            {
                LogUtils.logDebug("MineFragment onActivityResult 异常：",e.toString());
                e.printStackTrace();
                ExceptionReporter.logException("MineFragment onActivityResult 异常:" + e.toString(), getActivity());
            }
        }
        else if (requestCode == 1)
        {
            // Returning from request code 1 consumes pendingRefresh the same way the user info
            // reply does.
            if (pendingRefresh)
            {
                pendingRefresh = false;
                ((MainActivity)getActivity()).showNewsTab();
            }
        }
    }

    /**
     * Disables quit until the logout reply or a CommonError enables it again, so repeated taps
     * don't send more requests.
     */
    private void requestLogout()
    {
        quit.setEnabled(false);
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/user/logout";
        Map<String,String> params = new HashMap<>();
        String token = "";
        // With no login in memory an empty token is sent.
        if (login != null)
        {
            token = login.getToken();
        }
        params.put("token",token);

        showLoading();
        new Thread(new MineNewsRunnable0(this,url,params,token)).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The store is read on every resume, so a session saved or cleared elsewhere is picked up
        // here.
        loginInfoStore = new PrefStore(getActivity(),"LoginInfo");
        String content = loginInfoStore.getContent();

        LogUtils.logDebug("MineFragment onResume hasContent==","" + !CommonUtils.isEmpty(content));

        if (!CommonUtils.isEmpty(content))
        {
            isLoggedIn = true;
            quit.setVisibility(View.VISIBLE);
            Login tempLogin = new Gson().fromJson(content,Login.class);
            LogUtils.logDebug("MineFragment avatar====",tempLogin.getAvatar());

            // Requests user info on each resume with the stored token; the gate drops the call
            // while an earlier request is pending.
            requestUserInfo(tempLogin.getToken());
        }
        else
        {
            isLoggedIn = false;
            quit.setVisibility(View.INVISIBLE);
            gold.setText("0");
            balance.setText("0");
            name.setText(getResources().getString(R.string.name));
            activityBalance.setText("0");
            changeBalance.setText("0");
            // Signed-out state also resets the photo to the default placeholder, which startLogin
            // does not do.
            Glide.with(getActivity()).load("").skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.default_photo).dontAnimate().into(photo);
        }

        // Paired with onPageEnd and onPause in onPause for Umeng page tracking.
        MobclickAgent.onPageStart("MineFragment");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility hint; nothing here depends on it.
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logDebug("MineFragment setUserVisibleHint isVisibleToUser==",isVisibleToUser+"");
        if (isVisibleToUser)
        {
            LogUtils.logDebug("MineFragment setUserVisibleHint Test1111","");
        }
        else
        {
            LogUtils.logDebug("MineFragment setUserVisibleHint Test2222","");
        }
    }
}
