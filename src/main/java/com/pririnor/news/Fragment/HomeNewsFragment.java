/*
 * Shows the home screen: scrollable channel tabs over a ViewPager with one page per news category,
 * plus buttons for messages, search, adding channels and an activity center. onCreateView binds
 * the views, registers with a new EventBus instance and starts three requests on background
 * threads: categories, app version and unread notifications. The two @Subscribe onEvent methods
 * run on the main thread: CommonError shows a toast, and CommonResponse is handled by its integer
 * code. The static channelName carries the channel to select across category reloads;
 * onActivityResult sets it, and opening the add-channel screen clears it.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.pririnor.news.Activity.AddChannelActivity;
import com.pririnor.news.Activity.AddValueActivity;
import com.pririnor.news.Activity.ArticalSearchActivity;
import com.pririnor.news.Activity.MessageCenterActivity;
import com.pririnor.news.Activity.ScanPictureActivity;
import com.pririnor.news.Activity.TipActivity;
import com.pririnor.news.Adapter.NewsTabAdapter;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UpdateManager;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.NewsCategory;
import com.pririnor.news.Model.NoticeStatus;
import com.pririnor.news.Model.Version;
import com.pririnor.news.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewsFragment extends Fragment {

    @BindView(R.id.channelTab)
    TabLayout channelTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.MessageRed)
    ImageView messageRed;
    @BindView(R.id.ActivityCenter)
    ImageView activityCenter;

    private View rootView;

    /**
     * Pages in the same order as categories, so page i belongs to tab i; replaced by a new list on
     * each successful category load.
     */
    List<Fragment> fragments;
    private NewsTabAdapter pagerAdapter;
    private com.pririnor.news.Controller.PrefStore loginInfoStore;
    private String loginInfo;
    /**
     * Reassigned inside the category loop, so when several categories have type "link" it holds
     * only the last one created.
     */
    public LoanFragment loanFragment;
    /**
     * A bus created in onCreateView and also handed to UpdateManager; the EventBus.getDefault()
     * bus used elsewhere in this class is a different instance.
     */
    EventBus eventBus;
    private ArrayList<NewsCategory> categories;
    /**
     * Static, so the value outlives this fragment instance; an empty value makes a reload select
     * the first tab's own title instead.
     */
    static String channelName = "";
    private AlertDialog dialog;
    /**
     * Kept so the next category load can remove the old listener before adding a new one;
     * otherwise each reload would stack another listener on the ViewPager.
     */
    private ViewPager.OnPageChangeListener channelPageChangeListener;

    public HomeNewsFragment() { }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateView so this bus stops delivering events to the
        // destroyed fragment.
        eventBus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_news, container, false);
        ButterKnife.bind(this, rootView);

        eventBus = new EventBus();
        eventBus.register(this);

        loginInfoStore = new com.pririnor.news.Controller.PrefStore(getActivity(), "LoginInfo");
        loginInfo = loginInfoStore.getContent();

        // Both lists start empty, so until a category response with status "200" arrives the pager
        // has no pages.
        categories=new ArrayList<>();
        channelTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        fragments = new ArrayList<>();

        // channel list
        loadCategories();
        // app update check
        checkAppVersion();
        // unread notification status
        loadUnreadNotification();

        JPushInterface.getRegistrationID(getActivity());
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> event) {
        dismissLoading();
        LogUtils.showToast(getActivity(), R.string.network_exception);
        LogUtils.logDebug("HomeNewsFragment \u5f02\u5e38\uff1a", event.getE().toString());
        ExceptionReporter.logException("HomeNewsFragment onEvent CommonError \u63a5\u53e3\u7f16\u53f7:" + event.getCode() + ",\u5f02\u5e38:" + event.getE().toString(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<okhttp3.Response> event) {
        // Starts as "" so the catch block still has something to report when reading the body
        // fails.
        String result = "";
        try {
            // OkHttp lets a response body be read only once, so every case below works from this
            // one string.
            result = event.getResponse().body().string();
            dismissLoading();
            LogUtils.logLong("HomeNewsFragment code===", event.getCode() + ",result=" + result);
            switch (event.getCode()) {
                // channel list
                case 0:
                    CommonResultData<ArrayList<NewsCategory>> categoryData = new Gson().fromJson(result, new CategoryListTypeToken(this).getType());
                    // The status code is compared as the string "200"; any other status leaves the
                    // current pages and tabs untouched.
                    if (categoryData.getStatus().getCode().equals("200")) {
                        categories.clear();
                        fragments.clear();
                        fragments = null;
                        fragments = new ArrayList<>();
                        categories.addAll(categoryData.getData());

                        // Builds one page per category, in order. A category of type "link"
                        // becomes a LoanFragment, any other type a NewsListFragment, and each page
                        // gets the Name, Slug and Type arguments.
                        for (NewsCategory category : categories) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Name", category.getName());
                            bundle.putString("Slug", category.getSlug());
                            bundle.putString("Type", category.getType());
                            if ("link".equals(category.getType())) {
                                loanFragment = new LoanFragment();
                                loanFragment.setArguments(bundle);
                                fragments.add(loanFragment);
                            } else {
                                NewsListFragment fragment = new NewsListFragment();
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                        }
                        // Clears the old page views before the new adapter is attached.
                        viewPager.removeAllViews();
                        pagerAdapter = new NewsTabAdapter(getChildFragmentManager(), categories, fragments, getActivity());
                        viewPager.setAdapter(pagerAdapter);
                        // keep every channel page alive
                        viewPager.setOffscreenPageLimit(fragments.size());
                        if (channelPageChangeListener != null) {
                            viewPager.removeOnPageChangeListener(channelPageChangeListener);
                        }
                        channelPageChangeListener = new ChannelPageChangeListener(this);
                        viewPager.addOnPageChangeListener(channelPageChangeListener);
                        // setupWithViewPager creates one tab per adapter page; the loop then swaps
                        // in the adapter's custom tab views by index.
                        channelTab.setupWithViewPager(viewPager);
                        for (int i = 0; i < channelTab.getTabCount(); i++) {
                            channelTab.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
                        }
                        channelTab.setOnTabSelectedListener(new ChannelTabSelectedListener(this));

                        // highlight the first tab
                        View view = channelTab.getTabAt(0).getCustomView();
                        if (view != null) {
                            TextView ActivityBalanceIcon = (TextView) view.findViewById(R.id.ActivityBalanceIcon);
                            if (ActivityBalanceIcon != null) {
                                ActivityBalanceIcon.setVisibility(View.VISIBLE);
                            }
                            TextView Content = (TextView) view.findViewById(R.id.Content);
                            if (Content != null) {
                                Content.setTextColor(getResources().getColor(R.color.black));
                                // With no remembered channel, the first tab's own title is passed
                                // with isSelected false; otherwise the channel stored in
                                // channelName is passed with true.
                                if (CommonUtils.isEmpty(channelName)) {
                                    selectChannelDelayed(Content.getText().toString(), false);
                                } else {
                                    selectChannelDelayed(channelName, true);
                                }
                            }
                        }
                    }
                    break;
                // app version and params config
                case 1:
                    CommonResultData<Version> versionResultData = new Gson().fromJson(result, new NewsVersionTypeToken(this).getType());
                    if (versionResultData.getStatus().getCode().equals("200")) {
                        // The update prompt is shown only for status "200"; the config block below
                        // runs whatever the status.
                        UpdateManager updateManager = new UpdateManager(getActivity(), versionResultData.getData(), eventBus);
                        updateManager.show();
                    }
                    // A separate try, so a failure in the config handling is only logged; it does
                    // not reach the outer report, and the update prompt has already been shown.
                    try {
                        String configJson = new Gson().toJson(versionResultData.getConfig());
                        // Caches the config JSON under "ParamsConfig"; the activity-center click
                        // in onClick reads it back from there.
                        new PrefStore(getActivity(), "ParamsConfig").setContent(configJson);
                        String endPoint = Base64Utils.decode(versionResultData.getConfig().getLe(), getActivity());
                        String project = Base64Utils.decode(versionResultData.getConfig().getLp(), getActivity());
                        String logStore = Base64Utils.decode(versionResultData.getConfig().getLl(), getActivity());
                        String aa = Base64Utils.decode(versionResultData.getConfig().getAa(), getActivity());
                        String au = Base64Utils.decode(versionResultData.getConfig().getAu(), getActivity());
                        String wu = Base64Utils.decode(versionResultData.getConfig().getWu(), getActivity());
                        String wm = Base64Utils.decode(versionResultData.getConfig().getWm(), getActivity());
                        String wr = Base64Utils.decode(versionResultData.getConfig().getWr(), getActivity());
                        String wi = Base64Utils.decode(versionResultData.getConfig().getWi(), getActivity());
                        String wa = Base64Utils.decode(versionResultData.getConfig().getWa(), getActivity());
                        // The activity-center icon is visible only when the decoded wa value is
                        // non-empty.
                        if (CommonUtils.isEmpty(wa)) {
                            activityCenter.setVisibility(View.GONE);
                        } else {
                            activityCenter.setVisibility(View.VISIBLE);
                        }
                        // An is_perfect value of "0" opens the profile tip dialog with the
                        // personal URL and the newbie task reward.
                        if ("0".equals(versionResultData.getConfig().getIs_perfect())) {
                            showPersonalTip(versionResultData.getConfig().getPersonal_url(), versionResultData.getConfig().getNewbie_task_reward());
                        }
                        LogUtils.logDebug("HomeNewsFragment isAdGuide====", versionResultData.getConfig().getIs_ad_guide());
                        // An is_ad_guide value of "1" opens ScanPictureActivity with the
                        // guide_mage URL and a Type of 0.
                        if ("1".equals(versionResultData.getConfig().getIs_ad_guide())) {
                            Intent guideIntent = new Intent(getActivity(), ScanPictureActivity.class);
                            guideIntent.putExtra("Url", versionResultData.getConfig().getGuide_mage());
                            guideIntent.putExtra("Type", 0);
                            startActivity(guideIntent);
                        }
                        LogUtils.logDebug("HomeNewsFragment endPoint=", endPoint + ",project=" + project + ",logStore=" + logStore);
                        LogUtils.logDebug("HomeNewsFragment aa=", ",aa=" + aa + ",au=" + au + ",WU=" + wu + ",WM=" + wm + ",WR=" + wr + ",WI=" + wi + ",WA=" + wa);
                        // The decoded aa value is passed to MobileAds.initialize.
                        MobileAds.initialize(getActivity(), aa);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logDebug("HomeNewsFragment test \u5f02\u5e38:", e.toString());
                    }
                    break;
                // tip to show
                case 2:
                    CommonResultData<String> contactResultData = new Gson().fromJson(result, new StringTypeToken(this).getType());
                    if (contactResultData.getStatus().getCode().equals("200")) {
                        Intent contactIntent = new Intent(getActivity(), TipActivity.class);
                        contactIntent.putExtra("Type", "0");
                        contactIntent.putExtra("Tip", contactResultData.getData());
                        // Request code 1 ties this to onActivityResult, which flags Mine2Fragment
                        // for a refresh and posts a Login event when TipActivity returns.
                        startActivityForResult(contactIntent, 1);
                    }
                    break;
                // unread notification status
                case 3:
                    CommonResultData<NoticeStatus> noticeResultData = new Gson().fromJson(result, new NoticeStatusTypeToken(this).getType());
                    if (noticeResultData.getStatus().getCode().equals("200")) {
                        // The red dot tracks the server's hasNewNotification flag only when the
                        // status is "200".
                        if (noticeResultData.getData().isHasNewNotification()) {
                            messageRed.setVisibility(View.VISIBLE);
                        } else {
                            messageRed.setVisibility(View.GONE);
                        }
                    }
                    // Forwards the status to the default bus whenever data is present, even if the
                    // status code is not "200".
                    if (noticeResultData.getData() != null) {
                        EventBus.getDefault().post(noticeResultData.getData());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("HomeNewsFragment onEvent \u63a5\u53e3\u7f16\u53f7:" + event.getCode() + ",\u5f02\u5e38:" + e.toString(), "");
            ExceptionReporter.logException("HomeNewsFragment onEvent \u63a5\u53e3\u7f16\u53f7:" + event.getCode() + ",\u540e\u53f0\u8fd4\u56de\u7ed3\u679c\u5185\u5bb9\uff1a" + result + ",\u5f02\u5e38:" + e.toString(), getActivity());
        }
    }


    /**
     * new Handler() binds to the calling thread's looper. Callers here run on the main thread, so
     * SelectTabRunnable runs there 500 ms later.
     */
    void selectChannelDelayed(String characters, boolean isSelected) {
        new Handler().postDelayed(new SelectTabRunnable(this, characters, isSelected),500);
    }

    /**
     * Shows a dialog sized to 80% of the screen width, with the reward inserted into two strings.
     * The profile link's click listener receives the dialog and URL, and the close button's
     * listener receives the dialog.
     */
    private void showPersonalTip(String url, String reward) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_personal_tip, null);
        Dialog dialog = DialogUtils.showDialog(getActivity(), dialogView, true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For a screen 1080 px wide: 1080 * 0.8 = 864 px, with the cast truncating any fraction.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView PersonalInfo = (TextView) dialogView.findViewById(R.id.PersonalInfo);
        TextView TipContent = (TextView) dialogView.findViewById(R.id.TipContent);
        TipContent.setText(String.format(getResources().getString(R.string.message_center9), reward));
        PersonalInfo.setText(String.format(getResources().getString(R.string.message_center10), reward));
        PersonalInfo.setOnClickListener(new ShowPersonalInfoClickListener(this, dialog, url));
        dialogView.findViewById(R.id.Close).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    /**
     * Builds the version-check URL from the installed versionName and runs the request on a new
     * thread with the stored token. The token is "" when no login JSON is stored, because Gson
     * returns null for null or empty input. Only NameNotFoundException is caught here.
     */
    private void checkAppVersion() {
        try {
            PrefStore prefStore = new PrefStore(getActivity(), "LoginInfo");
            String content = prefStore.getContent();
            Login login = new Gson().fromJson(content, Login.class);
            String token = "";
            if (login != null) {
                token = login.getToken();
            }
            String currentVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            LogUtils.logDebug("versionName====", currentVersionName + ",versionCode=" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode);
            // For versionName "2.1.0" the query ends in "?app_version=2.1.0"; the name is appended
            // without URL encoding.
            String url = CommonUtils.getBaseUrl(getActivity()) + "/api/check/appversion?app_version=" + currentVersionName;
            Thread thread = new Thread(new NewsCategoryRunnable(this, url, token));
            thread.start();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.logDebug("HomeNewsFragment updateApp \u5f02\u5e38\uff1a", e.toString());
            ExceptionReporter.logException("HomeNewsFragment updateApp \u5f02\u5e38:" + e.toString(), getActivity());
        }

    }

    @OnClick({R.id.MessageLLayout, R.id.AddChannel, R.id.ActivityCenter, R.id.Search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Search:
                Intent searchIntent = new Intent(getActivity(), ArticalSearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.ActivityCenter:
                PrefStore paramsStore = new PrefStore(getActivity(), "ParamsConfig");
                String content = paramsStore.getContent();
                Config config = new Gson().fromJson(content, Config.class);
                // Only a non-empty wa value leads anywhere: the base URL followed by the decoded
                // wa becomes the Url extra for AddValueActivity.
                if (!CommonUtils.isEmpty(config.getWa())) {
                    String decodeStr = CommonUtils.getBaseUrl(getActivity()) + com.pririnor.news.Controller.Base64Utils.decode(config.getWa(), getActivity());
                    Intent intent = new Intent(getActivity(), AddValueActivity.class);
                    intent.putExtra("Url", decodeStr);
                    startActivity(intent);
                }
                break;
            case R.id.AddChannel:
                PrefStore prefStore = new PrefStore(getActivity(), "LoginInfo");
                String loginInfo = prefStore.getContent();
                if (CommonUtils.isEmpty(loginInfo)) {
                    EventBus.getDefault().post(new Login());
                    return;
                }
                Intent intent = new Intent(getActivity(), AddChannelActivity.class);
                // Request code 2 is handled in onActivityResult, where result 0x20 or 0x21 decides
                // between a reload and a plain tab selection.
                startActivityForResult(intent, 2);
                channelName = "";
                getActivity().overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.MessageLLayout:
                PrefStore loginStore = new PrefStore(getActivity(), "LoginInfo");
                String loginInfo2 = loginStore.getContent();
                if (CommonUtils.isEmpty(loginInfo2)) {
                    EventBus.getDefault().post(new Login());
                    return;
                }
                openMessageCenter(0);
                break;
        }
    }

    /**
     * Opens the message center with the given Index extra; request code 3 makes its return trigger
     * loadUnreadNotification.
     */
    public void openMessageCenter(int type) {
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        intent.putExtra("Index", type);
        startActivityForResult(intent, 3);
    }


    /**
     * Requests the category list on a new thread. The token goes both into the parameter map and
     * as a separate argument, and is "" when no login is stored.
     */
    private void loadCategories() {
        PrefStore prefStore = new PrefStore(getActivity(), "LoginInfo");
        String content = prefStore.getContent();
        Login login = new Gson().fromJson(content, Login.class);
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/article/category";
        Thread thread = new Thread(new NewsCategoryParamsRunnable0(this, url, map, token));
        thread.start();
    }

    /**
     * Requests the unread-notification status on a new thread, replacing the loginInfoStore field
     * with a fresh store. Without a stored login the token is sent as "".
     */
    private void loadUnreadNotification() {
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/check/notification/isread";
        Map<String, String> map = new HashMap<>();
        loginInfoStore = new PrefStore(getActivity(), "LoginInfo");
        String loginStr = loginInfoStore.getContent();
        String token = "";
        if (!CommonUtils.isEmpty(loginStr)) {
            Login login = new Gson().fromJson(loginStr, Login.class);
            token = login.getToken();
            map.put("token", token);
        }else {
            map.put("token", "");
        }
        Thread thread = new Thread(new NewsCategoryParamsRunnable3(this, url, map, token));
        thread.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Mine2Fragment.pendingRefresh = true;
            EventBus.getDefault().post(new Login());
        } else if (requestCode == 2 && resultCode == 0x20) {
            LogUtils.logDebug("HomeNewsFragment onActivityResult ", "\u6dfb\u52a0\u9891\u9053\u8fd4\u56de 0x20");
            if (data != null) {
                channelName = data.getStringExtra("Name");
            }
            loadCategories();
        } else if (requestCode == 2 && resultCode == 0x21) {
            LogUtils.logDebug("HomeNewsFragment onActivityResult ", "\u6dfb\u52a0\u9891\u9053\u8fd4\u56de 0x21");
            if (data != null) {
                channelName = data.getStringExtra("Name");
            }
            selectChannelDelayed(channelName, true);
        } else if (requestCode == 3) {
            loadUnreadNotification();
        }
    }

    /**
     * Reloads categories and unread status; the version check from onCreateView is not repeated.
     */
    public void refreshData() {
        loadCategories();
        loadUnreadNotification();
    }

    public void dismissLoading(){
        // Only dismisses a dialog that exists and is showing, so repeated calls are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
