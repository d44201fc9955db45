/*
 * Shows a refreshable grid of treasure products and a banner carousel, both filled from one
 * product-list request, plus links to the guide, own-treasure, latest and comment screens.
 * loadProducts reads the stored token and sends a GET as code 0 on a private EventBus. The onEvent
 * handler for that code replaces the grid data and rebuilds the banners, and both handlers stop
 * the refresh spinner. The list loads on creation, each time the fragment is shown, and on return
 * from screens started with request code 1 or 2.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pririnor.news.Activity.AllCommentActivity;
import com.pririnor.news.Activity.LatestActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.MyTreasureActivity;
import com.pririnor.news.Adapter.TreasureAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Banner;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.Treasure;
import com.pririnor.news.R;
import com.pririnor.news.View.MyGridView;
import com.pririnor.news.View.RecyclerViewBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldCoinFragment extends Fragment {

    private View rootView;
    private EventBus eventBus;
    @BindView(R.id.DataList)
    MyGridView dataList;
    @BindView(R.id.TreasureSV)
    SwipeRefreshLayout treasureSV;
    @BindView(R.id.rv_banner)
    RecyclerViewBanner recyclerViewBanner;
    private TreasureAdapter adapter;
    /**
     * The same list object the adapter holds, so it is cleared and refilled in place and never
     * replaced.
     */
    ArrayList<Treasure> treasures;
    private PrefStore loginStorage;
    /**
     * Refreshed on creation and whenever the fragment is shown; loadProducts and openMyTreasure
     * read the storage themselves instead.
     */
    String loginInfo;

    /**
     * A missing login sends an empty token. No loading dialog is shown; only the refresh spinner
     * reacts to the reply.
     */
    final void loadProducts(){
        String uri = CommonUtils.getBaseUrl(getActivity())+"/bet/product/list";
        LogUtils.logDebug("GoldCoinFragment uri====", uri);
        loginStorage = new PrefStore(getActivity(), "LoginInfo");
        String loginInfo = loginStorage.getContent();
        Login login = new Gson().fromJson(loginInfo, Login.class);
        String token = "";
        if (login!=null){
            token = login.getToken();
        }
        AccessRequest.doGet(getActivity(), uri,token, 0, eventBus);
    }

    /**
     * Empty stored login content counts as signed out, so Login is posted on the default bus
     * instead. Otherwise the screen opens with request code 1, and onActivityResult reloads the
     * list on return.
     */
    public void openMyTreasure(){
        loginStorage = new PrefStore(getActivity(), "LoginInfo");
        String loginInfo = loginStorage.getContent();
        if (!CommonUtils.isEmpty(loginInfo)) {
            Intent intent = new Intent(getActivity(), MyTreasureActivity.class);
            startActivityForResult(intent, 1);
        }else {
            EventBus.getDefault().post(new Login());
        }
    }

    public void openAllComments(){
        Intent intent = new Intent(getActivity(), AllCommentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from openMyTreasure; any other request code is ignored.
        if (requestCode==1||requestCode==2) {
            loadProducts();
        }
    }

    @OnClick({R.id.Raiders, R.id.MyTreasure, R.id.LatestAnnouncement, R.id.AllComment})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.Raiders:
                Intent intent = new Intent(getActivity(), LoanActivity.class);
                // Opens the generic page screen with the guide URL and a title as extras.
                intent.putExtra("Url", CommonUtils.getBaseUrl(getActivity())+"/bet/snatch-treasure/guides");
                intent.putExtra("Title", getResources().getString(R.string.raiders));
                startActivity(intent);
                break;
            case R.id.MyTreasure:
                openMyTreasure();
                break;
            case R.id.LatestAnnouncement:
                Intent intent1 = new Intent(getActivity(), LatestActivity.class);
                startActivity(intent1);
                break;
            case R.id.AllComment:
                openAllComments();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gold_coin, container, false);
        ButterKnife.bind(this, rootView);

        // eventbus注册
        eventBus = new EventBus();
        eventBus.register(this);
        treasures = new ArrayList<>();
        adapter = new TreasureAdapter(treasures, getActivity());
        // The adapter shares the treasures list with this fragment, so later changes need only
        // notifyDataSetChanged.
        dataList.setAdapter(adapter);
        loginStorage = new PrefStore(getActivity(), "LoginInfo");
        loginInfo = loginStorage.getContent();

        dataList.setFocusableInTouchMode(false);
        // Request code 2 brings a reload on return.
        adapter.setItemClickListener(new GoldCoinItemClickListener(this));

        // 下来刷新
        treasureSV.setRefreshing(false);
        treasureSV.setOnRefreshListener(new GoldCoinRefreshListener(this));

        loadProducts();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // eventbus反注册
        eventBus.unregister(this);
    }

    // 捕获不可预知的错误，使用eventbus作为通信方式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> aEvent){
        // Any failed request stops the spinner and shows a network toast.
        treasureSV.setRefreshing(false);
        LogUtils.showToast(getActivity(), R.string.network_exception);
        LogUtils.logDebug("GoldCoinFragment 异常：", aEvent.getE().toString());
        ExceptionReporter.logException("GoldCoinFragment onEvent CommonError 接口编号:"+aEvent.getCode()+",异常:"+aEvent.getE().toString(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> aEvent) {
        String result = "";
        try {
            // 返回的json数据
            result = aEvent.getResponse().body().string();
            treasureSV.setRefreshing(false);
            LogUtils.logLong("GoldCoinFragment code===", aEvent.getCode() + ",result=" + result);
            switch (aEvent.getCode()){
                case 0:
                    // 获取夺宝列表
                    CommonResultData resultData = new Gson().fromJson(result, new GoldCoinTreasureType(this).getType());
                    // Only status 200 updates the grid, but the banners below are rebuilt whatever
                    // the status; a null ads list throws and falls to the catch.
                    if (resultData.getStatus().getCode().equals("200")) {
                        treasures.clear();
                        treasures.addAll((Collection<? extends Treasure>) resultData.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // Each server banner is copied into a Banners object for the carousel.
                    final ArrayList<Banners> banners = new ArrayList<>();
                    for (int i=0;i<resultData.getAds().size();i++){
                        Banners banners1 = new Banners();
                        banners1.setLink(((Banner) resultData.getAds().get(i)).getImg());
                        banners1.setCover(((Banner) resultData.getAds().get(i)).getUrl());
                        banners.add(banners1);
                    }
                    recyclerViewBanner.setAutoPlay(true);
                    recyclerViewBanner.setRvBannerDatas(banners);
                    // Both banner listeners get the same list that was set as data, so a position
                    // they receive indexes the shown banner.
                    recyclerViewBanner.setOnSwitchRvBannerListener(new GoldCoinBannerBinder(this, banners));
                    recyclerViewBanner.setOnRvBannerClickListener(new GoldCoinBannerClickListener(this, banners));

                    break;
            }
        }catch (Exception e){
            treasureSV.setRefreshing(false);
            LogUtils.showToast(getActivity(), R.string.network_exception);
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("GoldCoinFragment onEvent 接口编号："+aEvent.getCode()+",后台返回结果:"+result+"，异常:"+e.toString(), getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, the login is read again, MainActivity updates its title and the list reloads;
        // the host must be MainActivity or the cast throws.
        if (!hidden){
            loginStorage = new PrefStore(getActivity(), "LoginInfo");
            loginInfo = loginStorage.getContent();
            MainActivity activity = (MainActivity) getActivity();
            activity.updateWorkOrderTitle();
            LogUtils.logDebug("", "GoldCoinFragment onHiddenChanged");
            loadProducts();
        }

        JPushInterface.getRegistrationID(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldCoinFragment");
        // Page end and pause are paired with the start and resume calls in onResume under the same
        // page name.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoldCoinFragment");
        MobclickAgent.onResume(getActivity());
    }
}
