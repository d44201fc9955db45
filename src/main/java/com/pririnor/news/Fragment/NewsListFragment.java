/*
 * Shows one category's article feed. Pull-to-refresh puts newly fetched items above the existing
 * ones, and scrolling to the bottom appends the next page; the fragment can also report ad
 * statistics. onCreateView reads Name and Slug from the arguments, creates and registers a private
 * EventBus and calls setupViews, but the first request is sent only by loadInitialData. loadData
 * builds the list URL and starts a NewsListFragmentDataLoader on a new thread. The response
 * subscriber runs off the main thread, so list changes go through the main looper, and UI updates
 * come back through the bus as SwipeRefreshLayout, ArticleAdapter and Integer events. page,
 * isLoading and isRefresh are shared among the listeners and subscribers.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Activity.ArticalDetailActivity;
import com.pririnor.news.Adapter.ArticleAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.GotoClass;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends Fragment {
    /**
     * One bus per view creation. It is passed to the adapter and to AccessRequest, and the async
     * subscriber posts events to it to get work done on the main thread.
     */
    public EventBus eventBus;
    WrapContentLinearLayoutManager layoutManager;
    ArrayList<Articles> articles;
    private ArticleAdapter adapter;
    /**
     * Scratch list used only during a refresh, to hold the current items while the new ones are
     * placed in front.
     */
    private ArrayList<Articles> cachedArticles;
    /**
     * Kept as a field so the catch block can report the raw body even when parsing fails.
     */
    private String responseJson;
    private String categoryName;
    private String categorySlug;
    private View rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.LoadingImage)
    ImageView loadingImage;
    @BindView(R.id.TipShow)
    TextView tipShow;
    /**
     * Blocks both scroll paging and pull-to-refresh while a request is running. The response and
     * error subscribers clear it.
     */
    boolean isLoading=false;
    int page=1;
    int pageStep=1;
    /**
     * True for pull-to-refresh and the initial load, false for scroll paging. It decides whether
     * results are prepended or appended, and whether a failed page rolls page back.
     */
    boolean  isRefresh=true;
    /**
     * Makes loadInitialData fire at most once per created view.
     */
    private boolean isFirstLoad=true;
    /**
     * 上报广告统计
     */
    final void reportAdStatistic(String adID){
        String url=CommonUtils.getBaseUrl(getActivity())+"/api/ad/statistic";
        Map<String,String> param=new HashMap<>();
        PrefStore prefStore=new PrefStore(getActivity(),"LoginInfo");
        String content=prefStore.getContent();
        String token="";
        if (!CommonUtils.isEmpty(content)){
            Login login=new Gson().fromJson(content,Login.class);
            token=login.getToken();
            param.put("token",token);
        } else {
            param.put("token","");
        }
        param.put("ad_id",adID);
        AccessRequest.doPost(getActivity(),url,param,token,1,eventBus);
    }

    private void setupViews(){
        swipeRefreshLayout.setRefreshing(false);
        // A pull during a running load is cancelled at once rather than starting a second request.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isLoading){
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // The current list is not cleared here; the response handler puts the new page 1 in
            // front of what is already shown.
            isRefresh=true;
            page=1;
            loadData();
        });
        cachedArticles=new ArrayList<>();
        articles=new ArrayList<>();
        adapter=new ArticleAdapter(articles,getActivity(),eventBus);
        layoutManager=new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy<0) return;
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    if ((lastVisibleItem+1)== totalItemCount) {
                        // isRefresh=false marks this request as paging, so its result is appended
                        // and a failure rolls page back.
                        isLoading=true;
                        adapter.notifyDataSetChanged();
                        page++;
                        isRefresh=false;
                        loadData();
                    }
                }
            }
        });
        // Item taps go to a listener object that receives this fragment.
        adapter.setListener(new NewsListFragmentItemClickListener(this));
    }

    /**
     * 获取数据
     */
    final void loadData(){
        // Guarded because adapter is null before setupViews and after onDestroy.
        if (null!=adapter){
            adapter.notifyDataSetChanged();
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
        String versionName="";
        try{
            // The app's versionName is sent as a query parameter. If the lookup fails, it is sent
            // as an empty value.
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.logDebug("NewsListFragment getData 异常:",e.toString());
            ExceptionReporter.logException("NewsListFragment getData 异常:"+e.toString(),getActivity());
        }
        // For example, page 2 with slug sports gives
        // .../api/article/list?page=2&category=sports&version= followed by versionName. A missing
        // Slug argument is concatenated as the text null.
        final String url= CommonUtils.getBaseUrl(getActivity())+"/api/article/list?page=" + page + "&category=" + categorySlug+"&version="+versionName;
        // The request runs on a new thread, so loadData returns before the request completes.
        new Thread(new NewsListFragmentDataLoader(this,url)).start();
    }

    /**
     * 初始化获取数据
     */
    public void loadInitialData(){
        // Only the first call after onCreateView, while page is still 1, loads anything. Later
        // calls do nothing.
        if (page == 1&&isFirstLoad){
            loadData();
            isFirstLoad=false;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = this.getArguments();
        if (args != null) {
            categoryName = args.getString("Name");
            categorySlug = args.getString("Slug");
        }
        // Reset here together with page because a fragment can create its view again while keeping
        // field values from before.
        isFirstLoad=true;
        eventBus=new EventBus();
        eventBus.register(this);
        page=1;
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // Setting articles to null makes a main-looper update still queued from the async
        // subscriber return early instead of changing a discarded list.
        articles.clear();
        articles=null;
        adapter=null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwipeRefreshLayout layout){
        layout.setRefreshing(false);
        loadingImage.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArticleAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求接口错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> event){
        swipeRefreshLayout.setRefreshing(false);
        LogUtils.showToast(getActivity(),R.string.network_exception);
        isLoading=false;
        // Only a failed paging request (code 0 and not a refresh) undoes the scroll listener's
        // page++. For example, if page 3 fails, page goes back to 2 and the next scroll asks for 3
        // again.
        if (event.getCode()==0&&!isRefresh) page--;
        LogUtils.logDebug("HomeNewsFragment 异常：",event.getE().toString());
        ExceptionReporter.logException("NewsListFragment onEvent CommonError 接口编号:"+event.getCode()+",异常:"+event.getE().toString(),getActivity());
    }

    /**
     * 请求结果
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CommonResponse<Response> event){
        // isRefresh is copied first because a later scroll or refresh can change the field before
        // the main-thread work below runs.
        final boolean refresh=isRefresh;
        try{
            responseJson=event.getResponse().body().string();
            isLoading=false;
            // Posting the layout itself routes the spinner reset to the main-thread subscriber,
            // since this method runs off the main thread.
            eventBus.post(swipeRefreshLayout);
            switch (event.getCode()){
                case 0://获取列表
                    Type type=new TypeToken<CommonResultData<ArticlesList>>(){}.getType();
                    CommonResultData<ArticlesList> resultData=new Gson().fromJson(responseJson,type);
                    if (resultData.getStatus().getCode().equals("200")){
                        if (null!=resultData.getData().getArticles()&&resultData.getData().getArticles().size()>0){
                            // The change to articles is posted to the main looper so the adapter's
                            // backing list changes on the UI thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (null==articles) return;
                                // On refresh the existing items are copied aside, and the list
                                // becomes the new items followed by the old ones. For example, 10
                                // shown plus 10 fetched gives 20 items with the fetched ones
                                // first.
                                if (refresh){
                                    cachedArticles.clear();
                                    cachedArticles.addAll(articles);
                                    articles.clear();
                                    articles.addAll(resultData.getData().getArticles());
                                    articles.addAll(cachedArticles);
                                }
                                else{
                                    articles.addAll(resultData.getData().getArticles());
                                }
                                eventBus.post(adapter);
                                // The item count, boxed as an Integer, is delivered to the banner
                                // subscriber.
                                eventBus.post(resultData.getData().getArticles().size());
                            });
                        }else if (!refresh){
                            // Posted when a scroll page fails or comes back with no articles.
                            eventBus.post(0);
                        }

                    }else if (!refresh){
                        // A non-200 status on a paging request is treated like an empty page and
                        // rolls page back.
                        eventBus.post(0);
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.logDebug("NewsListFragment onEvent 异常:",e.toString());
            ExceptionReporter.logException("NewsListFragment onEvent 接口编号："+event.getCode()+",后台返回结果:"+responseJson+",异常:"+e.toString(),getActivity());
            // A parse failure rolls page back the same way, but only for a paging request.
            if (event.getCode()==0&&!refresh) eventBus.post(0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.clickComment event) {
        Intent intent=new Intent(getActivity(),ArticalDetailActivity.class);
        intent.putExtra("Aid",articles.get(event.getPosition()).getAid());
        intent.putExtra("Duration",articles.get(event.getPosition()).getDuration());
        intent.putExtra("Title",articles.get(event.getPosition()).getTitle());
        intent.putExtra("Popup", articles.get(event.getPosition()).getPopup());
        intent.putExtra("PopupTime", articles.get(event.getPosition()).getPopup_time());
        if (articles.get(event.getPosition()).getImages()!=null&&articles.get(event.getPosition()).getImages().size()>0)
            intent.putExtra("ImageUri", articles.get(event.getPosition()).getImages().get(0));
        intent.putExtra("WebViewBottom",true);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoClass.clickLike event) {
        //点赞事件处理
        LogUtils.logDebug("NewsListFragment onEvent clickLick position=",event.getPosition()+"");
    }

    /**
     * 加载结束，抬头显示新闻数，几秒后隐藏抬头显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        // A positive count shows the banner. Zero, which signals an empty or failed paging result,
        // undoes that page's increment.
        if (event>0){
            tipShow.setVisibility(View.VISIBLE);
            tipShow.setText(String.format(getActivity().getString(R.string.news_list1),event + ""));
            // After 1000 ms the banner moves up 200 pixels while fading out over 300 ms, and it is
            // hidden when the animation ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimationSet as = new AnimationSet(true);
                    Animation ta1 = new TranslateAnimation(0, 0, 0, -200);
                    as.addAnimation(ta1);
                    Animation aa1 = new AlphaAnimation(1, 0);
                    as.addAnimation(aa1);
                    as.setDuration(300);
                    as.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tipShow.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tipShow.startAnimation(as);
                }
            },1000);
        }else{
            page--;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
