/*
 * Drives the account tab: it shows login state, balance, gold, avatar, nickname, an unread-message
 * dot, a banner carousel and an ad, and routes each tap to its screen. Taps that need an account
 * first check isLoggedIn; when it is false they call startLogin, which resets the UI and launches
 * phone login. Every server call goes through AccessRequest.doPost with a numeric tag and this
 * fragment's own EventBus. The replies come back to the onEvent subscribers, which switch on that
 * tag: 0 logout, 1 login, 2 user info, 3 settings flag, 4 notice check. Login state lives as Login
 * JSON in the "LoginInfo" PrefStore. onResume rebuilds the screen from it and refreshes through
 * fetchUserInfo, and a successful login reply writes it and then chains into that same refresh.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.pririnor.news.Activity.CustomFeedbackActivity;
import com.pririnor.news.Activity.ExchangeCash2Activity;
import com.pririnor.news.Activity.ExchangeGoldActivity;
import com.pririnor.news.Activity.IncomeRankingActivity;
import com.pririnor.news.Activity.InviteFriendsActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.MessageCenterActivity;
import com.pririnor.news.Activity.MyIncomeActivity;
import com.pririnor.news.Activity.PersonalInfoActivity;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.IfLogin;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.NoticeStatus;
import com.pririnor.news.R;
import com.pririnor.news.View.CircleImageView;
import com.pririnor.news.View.LoadingDialog;
import com.pririnor.news.View.RecyclerViewBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment {

    /**
     * Layout inflated in onCreateView and returned to the framework as this fragment's view.
     */
    private View rootView;
    /**
     * A private bus, not the default one, so only replies to requests that were handed this
     * instance reach the subscribers below. It is created and registered in onCreateView and
     * unregistered in onDestroy.
     */
    private EventBus eventBus;
    /**
     * JPush registration ID, read in onCreateView and again in startLogin, and sent as "deviceId"
     * by postFacebookLogin.
     */
    String deviceId="";
    /**
     * Latest known account. It is set by a successful login reply (tag 1) or user-info reply (tag
     * 2). logout falls back to an empty token while it is still null.
     */
    private Login login;
    @BindView(R.id.Name)
    TextView name;
    @BindView(R.id.Balance)
    TextView balance;
    @BindView(R.id.Gold)
    TextView gold;
    @BindView(R.id.Quit)
    TextView quit;
    /**
     * Reassigned to a fresh PrefStore over "LoginInfo" by several methods. The logout reply uses
     * whichever instance was assigned last.
     */
    private PrefStore loginStorage;
    @BindView(R.id.adView)
    AdView adView;
    private AdRequest adRequest;
    @BindView(R.id.MessageRed)
    ImageView messageRed;
    @BindView(R.id.rv_banner)
    RecyclerViewBanner recyclerViewBanner;
    @BindView(R.id.Photo)
    CircleImageView photo;
    /**
     * Created once on first showLoading and reused afterwards.
     */
    private AlertDialog loadingDialog;
    /**
     * Taken from the user-info reply and passed to InviteFriendsActivity. It stays empty until
     * that reply arrives.
     */
    private String inviterAward="";
    /**
     * Static, so it is shared by every instance. When it is set, the next successful user-info
     * reply or the return from request code 1 clears it and switches MainActivity to its news tab.
     */
    public static boolean pendingLoginRedirect = false;
    /**
     * Request code for the phone-login activity, matched first in onActivityResult.
     */
    public static int loginRequestCode = 99;
    /**
     * Gate for the account-only actions. It becomes true on resume when stored login content is
     * non-empty, or after a successful login reply, and false in startLogin or on resume with
     * empty content.
     */
    public boolean isLoggedIn=false;
    /**
     * Reset to 0 every time the server dialog opens. The dialog's listeners receive this fragment.
     */
    int selectedIndex=0;

    /**
     * Requests the user's balance, gold and profile with tag 2. Case 2 of the response handler
     * then updates the screen, merges the profile into the stored Login and dismisses the loading
     * dialog.
     */
    private void fetchUserInfo(String token) {
        String requestUrl = CommonUtils.getBaseUrl(getActivity()) + "/api/user/info";

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        AccessRequest.doPost(getActivity(), requestUrl, params, token,2, eventBus);
    }

    /**
     * Sends the phone-login result with tag 1 and shows the loading dialog, which stays up through
     * the follow-up user-info request. unionSn is used both as the "token" parameter and as the
     * token argument of doPost. deviceId comes from the field, so it must already be set by
     * onCreateView or startLogin.
     */
    final void postFacebookLogin(String accountId, String mobile, String unionSn, String sign){

        String url = CommonUtils.getBaseUrl(getActivity())+"/api/facebook/login";
        Map<String, String> params=new HashMap<String, String>();
        params.put("accountId",accountId);
        params.put("mobile",mobile);
        params.put("deviceId",deviceId);
        params.put("token",unionSn);
        params.put("sign",sign);
        showLoading();
        AccessRequest.doPost(getActivity(), url, params, unionSn,1,eventBus);
    }

    /**
     * 退出登录
     */
    private void logout(){
        // Disabled to block repeat logout taps. It is enabled again by the tag 0 reply or by a
        // CommonError.
        quit.setEnabled(false);
        String requestUrl=CommonUtils.getBaseUrl(getActivity())+"/api/user/logout";
        Map<String,String> params=new HashMap<String, String>();
        String token="";
        // login is only filled after a login or user-info reply in this instance, so before either
        // one the request goes out with an empty token.
        if(login!=null)
        {
            token=login.getToken();
        }
        params.put("token",token);
        AccessRequest.doPost(getActivity(),requestUrl,params, token,0, eventBus);
    }

    /**
     * 检查是否有未读通知
     */
    private void checkUnreadNotice(){
        String requestUrl=CommonUtils.getBaseUrl(getActivity())+"/api/check/notification/isread";
        Map<String, String> params = new HashMap<String, String>();
        // The token is read from the stored JSON rather than the login field, so the check works
        // even before any user-info reply has arrived.
        loginStorage=new PrefStore(getActivity(),"LoginInfo");
        String tempContent=loginStorage.getContent();
        String token="";
        if(!CommonUtils.isEmpty(tempContent))
        {
            Login login=new Gson().fromJson(tempContent,Login.class);
            token=login.getToken();
            params.put("token",token);
        }
        else
        {
            // The request is still sent without a stored login, just with an empty token.
            params.put("token","");
        }

        // Tag 4: case 4 of the response handler toggles the red dot and loads the banners.
        AccessRequest.doPost(getActivity(), requestUrl, params, token,4, eventBus);
    }

    public void openCustomFeedback(){

        // Same gate as the other account-only actions: if not logged in, go to login instead.
        if(isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"CustomFeedback");
            Intent intent = new Intent(getActivity(), CustomFeedbackActivity.class);
            startActivity(intent);
        }
        else
        {
            startLogin();
        }

    }

    /**
     * Request code 2 makes onActivityResult run checkUnreadNotice on return, so the dot reflects
     * messages read in the message center.
     */
    public void openMessageCenter(int selectedIndex){
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        intent.putExtra("Index",selectedIndex);
        startActivityForResult(intent, 2);
    }

    //显示切换服务器对话框
    public void showSelectIpDialog(){
        View v= View.inflate(getActivity(),R.layout.dialog_select_ip,null);

        Dialog dialog=DialogUtils.showDialog(getActivity(),v, true);
        dialog.show();
        Window window=dialog.getWindow();
        // Reset to 0 every time the dialog opens.
        selectedIndex=0;
        WindowManager.LayoutParams lp=window.getAttributes();
        // The dialog takes 80% of the screen width, e.g. a 1080 px wide display gives 864 px.
        lp.width= (int) (getResources().getDisplayMetrics().widthPixels*0.8);
        window.setAttributes(lp);
        RadioGroup radioGroup=v.findViewById(R.id.HelpType);
        radioGroup.setOnCheckedChangeListener(new MineRadioCheckedListener(this));
        v.findViewById(R.id.OK).setOnClickListener(new MineServerSwitchListener(this,dialog));
        v.findViewById(R.id.Cancel).setOnClickListener(new MineDialogDismissListener(this,dialog));

    }

    /**
     * 打开兑换现金界面。
     */
    public void openExchangeCash(int index){
        LogUtils.logDebug("MineFragment gotoExchangeCash",""+isLoggedIn);
        if(isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"ExchangeCash");
            Intent intent = new Intent(getActivity(), ExchangeCash2Activity.class);
            // The caller's tab index is passed through; the tap handler always passes 0.
            intent.putExtra("Index",index);
            startActivity(intent);
        }
        else
        {
            startLogin();
        }
    }

    public void openPersonalInfo(){
        if(isLoggedIn)
        {
            // The personal page URL comes from a separate "IfLogin" PrefStore. If that record or
            // its URL is missing, the tap does nothing.
            String content=new PrefStore(getActivity(),"IfLogin").getContent();
            IfLogin ifLogin=new Gson().fromJson(content,IfLogin.class);
            if(ifLogin!=null&&!CommonUtils.isEmpty(ifLogin.getPersonal_url()))
            {
                Intent intent=new Intent(getActivity(), PersonalInfoActivity.class);
                intent.putExtra("Url",ifLogin.getPersonal_url());
                startActivity(intent);
            }

        }
        else
        {
            startLogin();
        }
    }

    public void openMyIncome(){

        if(isLoggedIn)
        {
            MobclickAgent.onEvent(getActivity(),"MyIncome");
            Intent intent = new Intent(getActivity(), MyIncomeActivity.class);
            startActivity(intent);
        }
        else
        {
            startLogin();
        }

    }

    /**
     * 跳转到登录界面
     */
    public void startLogin(){
        // Clears the stored login first so a later onResume also treats the user as logged out. It
        // then resets the visible balance, gold, name and avatar to their defaults.
        isLoggedIn=false;
        quit.setVisibility(View.INVISIBLE);
        loginStorage=new PrefStore(getActivity(),"LoginInfo");
        loginStorage.setContent("");
        gold.setText("0");
        balance.setText(getResources().getString(R.string.unit_)+"0");
        name.setText(getResources().getString(R.string.name));
        photo.setBackgroundResource(R.mipmap.photo);

        // Ends any Account Kit session so the login screen starts fresh.
        com.facebook.accountkit.AccountKit.logOut();

        //统计登录次数
        MobclickAgent.onEvent(getActivity(),"Login");

        // Refreshed here so the login request that follows sends the current push ID.
        deviceId=JPushInterface.getRegistrationID(getActivity());

        final Intent intent = new Intent(getActivity(), AccountKitActivity.class);
        // Phone-number login with TOKEN response type, so a successful result carries an access
        // token.
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        // The result returns to onActivityResult under loginRequestCode.
        startActivityForResult(intent, loginRequestCode);

    }

    //显示加载对话框
    public void showLoading(){
        if(loadingDialog==null)
        {
            // Back can cancel the dialog, but a touch outside it cannot.
            loadingDialog=new LoadingDialog(getActivity(), R.layout.dialog_loading,-1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A repeat call while the dialog is already showing does nothing.
        if(!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }

    //隐藏加载对话框
    public void dismissLoading(){
        // Safe to call before any dialog was created, and when none is showing.
        if(loadingDialog!=null&&loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode== loginRequestCode)
        {


            // Any exception here, including a null data intent, is caught below, logged and
            // reported, and the screen stays logged out.
            try {
                AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");

                String toastMessage;

                // A login error shows its message, and a cancelled login does nothing further.
                if (loginResult.getError() != null) {
                    toastMessage = loginResult.getError().getErrorType().getMessage();
                    LogUtils.showToast(getActivity(), toastMessage);
                }
                else
                { if(!loginResult.wasCancelled())
                {
                    if (loginResult.getAccessToken() != null) {
                        toastMessage = "Success: accountId=" + loginResult.getAccessToken().getAccountId()+",accessToken="+loginResult.getAccessToken().getToken();
                    }
                    else {
                        toastMessage = String.format("Success:%s...", loginResult.getAuthorizationCode().substring(0, 10));
                    }

                    // Fetches the account asynchronously. The callback receives this fragment and
                    // the login result.
                    com.facebook.accountkit.AccountKit.getCurrentAccount(new MineAccountKitLoginCallback(this,loginResult));
                }
                }

            }
            catch (Exception e)
            {
                LogUtils.logDebug("MineFragment onActivityResult 异常：",e.toString());
                e.printStackTrace();
                ExceptionReporter.logException("MineFragment onActivityResult 异常:" + e.toString(),getActivity());
            }
        }
        else if(requestCode==1)
        {
            if(pendingLoginRedirect)
            {
                pendingLoginRedirect=false;
                ((MainActivity)getActivity()).showNewsTab();
            }
        }
        else if(requestCode==2)
        {
            checkUnreadNotice();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_mine, container, false);
        // The views must be bound before anything below touches them.
        ButterKnife.bind(this,rootView);
        // A new bus is created for each inflated view, and the response handlers below only see
        // requests that were given this bus.
        eventBus= new EventBus();
        eventBus.register(this);

        // Placeholder balance until the user-info reply fills in the real one.
        balance.setText(getResources().getString(R.string.unit_)+"0");
        deviceId= JPushInterface.getRegistrationID(getActivity());
        LogUtils.logDebug("PushMessageReceiver MineFragment DeviceId=",deviceId);

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener receives this fragment.
        adView.setAdListener(new MineAdListener(this));

        photo.setBackgroundResource(R.mipmap.photo);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops replies from being delivered to this fragment after it is destroyed.
        eventBus.unregister(this);
    }

    /**
     * One handler serves every clickable view in the layout. Most branches are gated by
     * isLoggedIn, while the privacy page and the server dialog are open to anyone.
     */
    @OnClick({R.id.ExchangeCash,R.id.IncomRanking,R.id.ExchangeGold,R.id.InviteFriend,R.id.Message,R.id.MyIncome,R.id.Photo,
            R.id.PhoneRlayout,R.id.PrivateProtocol,R.id.Name,R.id.Quit,R.id.TempLogin})
    public void onEvent(View view){
        switch (view.getId())
        {
            case R.id.ExchangeCash://兑换现金
                openExchangeCash(0);
                break;
            case R.id.IncomRanking://收益排名
                if(isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"IncomRanking");
                    Intent intent = new Intent(getActivity(), IncomeRankingActivity.class);
                    startActivity(intent);
                }
                else
                {
                    startLogin();
                }


                break;
            case R.id.ExchangeGold://兑换金币
                if(isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"ExchangeGold");
                    Intent intent = new Intent(getActivity(), ExchangeGoldActivity.class);
                    startActivity(intent);
                }
                else
                {
                    startLogin();
                }

                break;
            case R.id.InviteFriend://邀请好友
                if(isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"InviteFriend");
                    Intent intent = new Intent(getActivity(), InviteFriendsActivity.class);
                    intent.putExtra("InviterAward",inviterAward);
                    startActivity(intent);
                }
                else
                {
                    startLogin();
                }

                break;
            case R.id.Message://消息
                if(isLoggedIn)
                {
                    MobclickAgent.onEvent(getActivity(),"MessageCenter");
                    openMessageCenter(0);
                }
                else
                {
                    startLogin();
                }

                break;
            case R.id.MyIncome: //我的收益
                openMyIncome();
                break;
            case R.id.Name:
            case R.id.Photo:
                openPersonalInfo();
                break;
            case R.id.PhoneRlayout: //反馈与建议
                openCustomFeedback();
                break;
            // Shows the agreement page inside LoanActivity, using the current base URL and a
            // localized title.
            case R.id.PrivateProtocol: //隐私政策
                MobclickAgent.onEvent(getActivity(),"PrivateProtocol");
                Intent intent = new Intent(getActivity(), LoanActivity.class);
                intent.putExtra("Url",CommonUtils.getBaseUrl(getActivity())+"/api/agreement");
                intent.putExtra("Title",getResources().getString(R.string.login_protocol2));
                startActivity(intent);
                break;
            // Logout result arrives as tag 0.
            case R.id.Quit://退出
                MobclickAgent.onEvent(getActivity(),"Quit");
                logout();
                break;
            case R.id.TempLogin:
                showSelectIpDialog();
                break;
        }
    }

    /**
     * Transport failure for any tag. It re-enables logout, hides the loading dialog, toasts a
     * network error and reports the tag and the exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> result){
        quit.setEnabled(true);
        dismissLoading();
        LogUtils.showToast(getActivity(),R.string.network_exception);
        LogUtils.logDebug("LoginActivity 异常：",result.getE().toString());
        ExceptionReporter.logException("MineFragment onEvent CommonError 接口编号："+result.getCode()+",异常:" + result.getE().toString(), getActivity());
    }

    /**
     * Server reply for every tag. The body is read once into resultStr, then parsed with the
     * TypeToken that matches the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<okhttp3.Response> result){

        String resultStr="";

        try {
            // The body can only be read once, so the string is kept for logging, parsing and the
            // error report.
            resultStr=result.getResponse().body().string();
            LogUtils.logDebug("MineFragment code===",result.getCode()+",result="+resultStr);

            switch (result.getCode())
            {
                // On "200" the stored login and the UI are reset, then startLogin repeats that
                // reset and opens the login screen. On any other code only the button is
                // re-enabled.
                case 0://退出
                    quit.setEnabled(true);
                    CommonResultData commonResultData=new Gson().fromJson(resultStr,new MineLoginTypeToken(this).getType());
                    if(commonResultData.getStatus().getCode().equals("200"))
                    {
                        loginStorage.setContent("");
                        gold.setText("0");
                        balance.setText(getResources().getString(R.string.unit_)+"0");
                        name.setText(getResources().getString(R.string.name));
                        photo.setBackgroundResource(R.mipmap.photo);
                        com.facebook.accountkit.AccountKit.logOut();

                        startLogin();
                    }
                    break;
                case 1://facebook登录
                    // On success the Login is marked logged in before it is saved, so the stored
                    // JSON carries that flag. The loading dialog stays up until the chained
                    // user-info reply dismisses it. On failure the dialog is dismissed and the
                    // server's message is toasted.
                    CommonResultData commonResultData1=new Gson().fromJson(resultStr,new MineLoginTypeTokenTwo(this).getType());
                    if(commonResultData1.getStatus().getCode().equals("200"))
                    {
                        ((Login)commonResultData1.getData()).setLogin(true);
                        loginStorage=new PrefStore(getActivity(),"LoginInfo");
                        loginStorage.setContent(new Gson().toJson(commonResultData1.getData()));
                        quit.setVisibility(View.VISIBLE);
                        login=(Login)commonResultData1.getData();
                        isLoggedIn=true;
                        fetchUserInfo(login.getToken());
                    }
                    else
                    {
                        dismissLoading();
                        LogUtils.showToast(getActivity(),commonResultData1.getStatus().getMessage());
                    }
                    break;
                case 2:
                    dismissLoading();
                    // Merges avatar, mobile and nickname from the balance reply into the stored
                    // Login and writes it back, keeping the other stored fields such as the token.
                    CommonResultData commData = new Gson().fromJson(resultStr, new MineBalanceResultTypeToken(this).getType());
                    if (commData.getStatus().getCode().equals("200")) {
                        balance.setText(getResources().getString(R.string.unit_) + ((BalanceResult) commData.getData()).getTotal_balance());
                        gold.setText(((BalanceResult) commData.getData()).getGold());
                        inviterAward=((BalanceResult) commData.getData()).getInviter_award();

                        loginStorage = new PrefStore(getActivity(), "LoginInfo");
                        String tempContent = loginStorage.getContent();
                        login = new Gson().fromJson(tempContent, Login.class);
                        login.setAvatar(((BalanceResult) commData.getData()).getAvatar());
                        login.setMobile(((BalanceResult) commData.getData()).getMobile());
                        login.setNickname(((BalanceResult) commData.getData()).getNickname());

                        tempContent=new Gson().toJson(login);
                        LogUtils.logDebug("MineFragment 2 tempContent===",CommonUtils.isEmpty(tempContent)?"empty":"saved");
                        loginStorage.setContent(tempContent);

                        if (!CommonUtils.isEmpty(login.getAvatar())) {
                            // Memory and disk caches are bypassed, so a new avatar at an unchanged
                            // URL is fetched again.
                            com.bumptech.glide.Glide.with(getActivity()).load(login.getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.photo).dontAnimate().into(photo);
                        }

                        // The name falls back to the username when the reply has no nickname.
                        if (!CommonUtils.isEmpty(((BalanceResult) commData.getData()).getNickname()))
                            name.setText(((BalanceResult) commData.getData()).getNickname());
                        else {
                            name.setText(login.getUsername());
                        }

                        // A pending redirect is finished only after the profile has loaded.
                        if (pendingLoginRedirect) {
                            pendingLoginRedirect = false;
                            ((MainActivity) getActivity()).showNewsTab();
                        }
                    }
                    break;
                case 3:
                    dismissLoading();
                    // The boolean payload becomes AppConfig.settingEnabled, and MainActivity then
                    // refreshes its title from it.
                    CommonResultData booleanResultData=new Gson().fromJson(resultStr,new MineBooleanResultTypeToken(this).getType());
                    if(booleanResultData.getStatus().getCode().equals("200"))
                    {
                        AppConfig.settingEnabled=(boolean)booleanResultData.getData();
                        ((MainActivity)getActivity()).updateWorkOrderTitle();
                    }
                    break;
                case 4://检查未读通知
                    dismissLoading();
                    // The red dot is set only for a "200" status. The banner block below runs on
                    // any status as long as the data holds at least one ad.
                    CommonResultData commonResultData2=new Gson().fromJson(resultStr,new MineNoticeStatusTypeToken2(this).getType());
                    if(commonResultData2.getStatus().getCode().equals("200"))
                    {
                        if(((NoticeStatus)commonResultData2.getData()).isHasNewNotification())
                            messageRed.setVisibility(View.VISIBLE);
                        else
                            messageRed.setVisibility(View.GONE);
                    }
                    if(commonResultData2.getData()!=null&&((NoticeStatus)commonResultData2.getData()).getAds()!=null&&((NoticeStatus)commonResultData2.getData()).getAds().size()>0)
                    {
                        ArrayList<Banners> list = new ArrayList<>();
                        for (int i = 0; i < ((NoticeStatus)commonResultData2.getData()).getAds().size(); i++) {
                            Banners banners = new Banners();
                            banners.setLink(((NoticeStatus) commonResultData2.getData()).getAds().get(i).getImg());
                            banners.setCover(((NoticeStatus)commonResultData2.getData()).getAds().get(i).getUrl());
                            list.add(banners);
                        }
                        // The image loader and the click listener receive the same list that feeds
                        // the banner.
                        recyclerViewBanner.setAutoPlay(true);
                        recyclerViewBanner.setRvBannerDatas(list);
                        recyclerViewBanner.setOnSwitchRvBannerListener(new MineBannerImageLoader2(this,list));
                        recyclerViewBanner.setOnRvBannerClickListener(new MineBannerClickListener(this,list));
                    }

                    break;
            }
        }
        catch (Exception e)
        {
            dismissLoading();
            LogUtils.logDebug("test 异常：",e.toString());
            ExceptionReporter.logException("MineFragment onEvent 接口编号："+result.getCode()+",后台返回结果:"+resultStr+",异常:" + e.toString(), getActivity());
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment by show/hide does not trigger onResume, so unread notices are
        // re-checked here.
        if(!hidden)
        {
            checkUnreadNotice();
        }

        LogUtils.logDebug("MineFragment JPush deviceId==", JPushInterface.getRegistrationID(getActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page session opened in onResume.
        MobclickAgent.onPageEnd("MineFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the screen from stored login JSON on every resume. Empty content means logged
        // out. Otherwise the cached name and avatar are shown at once, and fetchUserInfo refreshes
        // them from the server.
        loginStorage=new PrefStore(getActivity(),"LoginInfo");
        String content=loginStorage.getContent();
        Login login;
        LogUtils.logDebug("MineFragment content==",CommonUtils.isEmpty(content)?"empty":"present");
        if(!CommonUtils.isEmpty(content))
        {
            isLoggedIn=true;
            quit.setVisibility(View.VISIBLE);
            login=new Gson().fromJson(content,Login.class);
            if(!CommonUtils.isEmpty(login.getNickname()))
                name.setText(login.getNickname());
            else
                name.setText(login.getUsername());
            LogUtils.logDebug("MineFragment avatar====",login.getAvatar());
            if(!CommonUtils.isEmpty(login.getAvatar()))
            {
                // Unlike the tag 2 update, the memory cache is allowed here, so a cached avatar
                // can show immediately.
                com.bumptech.glide.Glide.with(getActivity()).load(login.getAvatar()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.photo).dontAnimate().into(photo);
            }
            else
            {
                photo.setBackgroundResource(R.mipmap.photo);
            }

            fetchUserInfo(login.getToken());
        }
        else
        {
            isLoggedIn=false;
            quit.setVisibility(View.INVISIBLE);
        }
        ((MainActivity)getActivity()).updateWorkOrderTitle();

        MobclickAgent.onPageStart("MineFragment");
        MobclickAgent.onResume(getActivity());

    }
}
