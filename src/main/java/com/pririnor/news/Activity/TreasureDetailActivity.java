/*
 * Shows one product's details. It reads the product id from the intent, sends a GET for that
 * product with the saved login token, and fills the banner carousel, participation count, period,
 * title and price when the reply arrives. Requests go through a private EventBus created and
 * registered in onCreate before the first load. The two onEvent methods receive, on the main
 * thread, either a CommonError for a failed request or a CommonResponse. A loading dialog covers
 * the wait and is hidden by both handlers and by onDestroy. Clicks open related screens and pass
 * along the product id and the period from the last successful reply.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.ProductDetail;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;
import com.pririnor.news.View.RecyclerViewBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TreasureDetailActivity extends AppCompatActivity {
    @BindView(R.id.Title)
    TextView title;//标题
    @BindView(R.id.rv_banner)
    RecyclerViewBanner recyclerViewBanner;//轮播图
    @BindView(R.id.Number)
    TextView number;//参与人次
    @BindView(R.id.Period)
    TextView period;//期数
    @BindView(R.id.Price)
    TextView price;//价格
    @BindView(R.id.TreasureTitle)
    TextView treasureTitle;//标题

    /**
     * Replaced in onCreate by the Id extra. If that extra is missing this becomes null, and the
     * detail URL ends in "null".
     */
    private String productId = "";//商品ID
    /**
     * Stays empty until a successful reply sets it, so clicks made before then pass an empty
     * Period.
     */
    private String issuePeriod = "";
    /**
     * A private bus instead of the default one, so only replies posted to it reach this screen. It
     * must be registered before loadProductDetail sends a request.
     */
    private EventBus eventBus;
    private AlertDialog loadingDialog;

    /**
     * Reads the saved login JSON. When nothing parses to a Login, the token stays empty and the
     * request is still sent. The 0 passed to doGet is the same request code the response handler
     * matches in its only case.
     */
    private void loadProductDetail(){
        //获取商品详情
        PrefStore prefStore = new PrefStore(this, "LoginInfo");
        String json = prefStore.getContent();
        Login login = new Gson().fromJson(json, Login.class);
        String token = "";
        if(login != null){
            token = login.getToken();
        }
        //发送请求，获取商品详情
        AccessRequest.doGet(this, CommonUtils.getBaseUrl(this) + "/bet/product/detail/" + productId,
                token,0,eventBus);
        // The dialog is shown once the request has been dispatched and is hidden by whichever
        // onEvent handler runs.
        showLoading();
    }


    /**
     * 显示加载框
     */
    public void showLoading(){
           // The dialog is created once and reused. It can be cancelled with the back key but not
           // by touching outside it.
           if(loadingDialog == null){
                loadingDialog = new LoadingDialog(this,R.layout.dialog_loading,-1);

                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            // The isShowing check makes repeated calls harmless.
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading(){
            // Does nothing when the dialog was never created or is already hidden, so onDestroy
            // can call it unconditionally.
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
    }

    @OnClick({R.id.PartIn,R.id.WhatTreasure,R.id.RecordLLayout,R.id.LatestAnnouncement,R.id.MyTreasure,R.id.Back})
    public void onClick(View view){
        Intent intent ;
        switch (view.getId()){
            // Passes the price exactly as displayed, the period from the last reply, and the
            // product id.
            case R.id.PartIn:
                intent = new Intent(this, ParticipateActivity.class);
                intent.putExtra("Price",price.getText().toString());
                intent.putExtra("Period",issuePeriod);
                intent.putExtra("ProductId",productId);
                startActivity(intent);
                break;

            case R.id.LatestAnnouncement:
                intent  = new Intent(this, LatestActivity.class);
                startActivity(intent);
                break;


            case R.id.MyTreasure:
                intent = new Intent(this, MyTreasureActivity.class);
                startActivity(intent);
                break;


            // The record screen gets the same product id and period as the participate screen.
            case R.id.RecordLLayout:
                intent = new Intent(this, RecordActivity.class);
                intent.putExtra("Id",productId);
                intent.putExtra("Period",issuePeriod);
                startActivity(intent);
                break;

            // Opens LoanActivity with a guide URL built on the base URL and a title string.
            case R.id.WhatTreasure:
                intent = new Intent(this, LoanActivity.class);
                intent.putExtra("Url",CommonUtils.getBaseUrl(this) + "/bet/snatch-treasure/guides");
                intent.putExtra("Title",getResources().getString(R.string.raiders));
                startActivity(intent);
                break;

            case R.id.Back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_detail);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);

        // Sets a white status bar. The flags below also lay the content out behind the status bar
        // and hide the navigation bar in sticky immersive mode. LIGHT_STATUS_BAR only has an
        // effect from API 23 on.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //这句代码可以把状态栏文字颜色变成黑色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // This must be read before loadProductDetail, because it forms the last segment of the
        // request URL.
        productId = getIntent().getStringExtra("Id");

        eventBus = new EventBus();
        eventBus.register(this);//eventbus进行订阅
        title.setText(getResources().getString(R.string.product_detail));
        loadProductDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies that arrive after destruction from reaching this activity.
        // hideLoading then dismisses the dialog so its window does not outlive the activity.
        eventBus.unregister(this);
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    /*
        处理接口请求异常
     */
    public void onEvent(CommonError<Exception> commonException){
        //发出异常就移除加载框
        hideLoading();

        //发送toast给用户
        LogUtils.showToast(this,R.string.network_exception);

        //记录异常
        LogUtils.logDebug("TreasureDetailActivity 异常：",commonException.getE().toString());
        // The report includes the request code, so failures of different requests can be told
        // apart.
        ExceptionReporter.logException("TreasureDetailActivity onEvent CommonError 接口编号:"
                + commonException.getCode() + ",异常:" + commonException.getE().toString(), TreasureDetailActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    /*
        处理业务异常、请求返回
     */
    public void onEvent(CommonResponse<Response> response) {
        String jsonStr = "";

        try {
            //移除加载提示框
            hideLoading();

            // OkHttp's body().string() consumes the stream, so it is read exactly once and kept in
            // jsonStr for the error report too.
            jsonStr = response.getResponse().body().string();


            LogUtils.logLong("TreasureDetailActivity code===", response.getCode() + ",result=" + jsonStr);
            // Other request codes are logged but otherwise ignored.
            switch (response.getCode()) {
                case 0:
                    //解析json串
                    CommonResultData<ProductDetail> result = new Gson().fromJson(jsonStr, new TreasureDetailTypeToken(this).getType());
                    // The status code is a string. "200" fills the page and "401" ends the
                    // session; any other status leaves the page unchanged.
                    if (result.getStatus().getCode().equals("200")) {
                        ArrayList<Banners> list = new ArrayList<>();
                        //加载轮播
                        for(int i=0;i<result.getData().getImgs().size();i++){
                           Banners banners = new Banners();
                           banners.setLink(result.getData().getImgs().get(i));
                           list.add(banners);
                        }
                        recyclerViewBanner.setAutoPlay(true);
                        recyclerViewBanner.setRvBannerDatas(list);
                        //轮播图加载监听
                        recyclerViewBanner.setOnSwitchRvBannerListener(new TreasureDetailBannerImageLoader(this,list));
                        //轮播图点击监听
                        recyclerViewBanner.setOnRvBannerClickListener(new TreasureDetailBannerClickListener(this,list));
                        //填充参与人次
                        number.setText(String.format(getResources().getString(R.string.product_detail1),result.getData().getBet_info()));
                        // Stored for the PartIn and record clicks as well as being displayed.
                        issuePeriod  = result.getData().getPeriod();
                        period.setText(String.format(getResources().getString(R.string.product_detail2),issuePeriod));
                        //填充标题
                        treasureTitle.setText(result.getData().getTitle());
                        //填充价格
                        price.setText(result.getData().getPrice());

                    } else if (result.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, result.getStatus().getMessage());
                        //关闭掉所有的activity
                        ClientApplication.finishAllActivities();
                        // This is posted on the default bus, not the private one, so it reaches
                        // subscribers elsewhere in the app after every activity has been closed.
                        EventBus.getDefault().post(new Login());//通知到任何实现onLoginEvent方法的类
                    }
                    break;
            }
        } catch (Exception e) {
            // Also catches the NullPointerException raised when a reply lacks status, data or
            // imgs.
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("TreasureDetailActivity onEvent 接口编号:"
                    + response.getCode() + ",后台返回结果:" + jsonStr + ",异常:" + e.toString(), TreasureDetailActivity.this);
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        //友盟统计
        MobclickAgent.onPageEnd("TreasureDetailActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();

        //友盟统计
        MobclickAgent.onPageStart("TreasureDetailActivity");
        MobclickAgent.onResume(this);
    }
}
