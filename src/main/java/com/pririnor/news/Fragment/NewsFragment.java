/*
 * Shows a paged, pull-to-refresh list of articles from the article list endpoint and opens a
 * detail screen when an item is tapped. onCreateView binds the views, creates a private EventBus,
 * registers this fragment on it and runs setupViews, which wires the adapter and listeners and
 * requests page 1. requestArticleList passes that same bus to AccessRequest.doGet with request
 * code 0, and the two main-thread subscribers handle the CommonResponse and CommonError events.
 * The articles list, the page counter and isLoading are shared by the refresh listener, the scroll
 * listener and the subscribers.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Activity.ArticalDetailActivity;
import com.pririnor.news.Activity.ArticalSearchActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Adapter.ArticleAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Listener.OnItemClickListener;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends Fragment {
    private View rootView;
    private ArticleAdapter adapter;
    /**
     * This is a separate bus instance, not the default one. It is handed to the adapter and to
     * every request, and this fragment registers on it in onCreateView.
     */
    private EventBus eventBus;
    WrapContentLinearLayoutManager layoutManager;
    ArrayList<Articles> articles;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set when the scroll listener asks for the next page and cleared by either result subscriber.
     * While it is true, further scroll-triggered requests are skipped.
     */
    boolean isLoading=false;
    /**
     * Page number (starting at 1) appended to the list URL. Pull-to-refresh resets it to 1, and
     * each scroll-triggered load increments it.
     */
    int page=1;
    /**
     * Only totalItemCount and lastVisibleItem decide whether another page is requested.
     */
    int totalItemCount,visibleItemCount,lastVisibleItem;

    /**
     * Needs recyclerView and swipeRefreshLayout already bound and eventBus already created,
     * because it uses all three. It ends by requesting the first page.
     */
    private void setupViews(){
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh discards the shown items and starts again from page 1, so the response
            // handler's addAll rebuilds the list from scratch.
            articles.clear();
            page=1;
            requestArticleList();
        });
        // The adapter gets this same list instance, so later additions to articles appear after
        // notifyDataSetChanged without giving the adapter a new list.
        articles=new ArrayList<>();
        adapter=new ArticleAdapter(articles,getActivity(),eventBus);
        layoutManager=new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An upward scroll cannot reach the end of the list, so it is ignored.
                if (dy<0) return;
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (!isLoading) {
                    // Fires when the last adapter position is on screen. For example, with 20
                    // items loaded and item 19 visible, 19+1 == 20.
                    if ( (lastVisibleItem+1)== totalItemCount) {
                        adapter.notifyDataSetChanged();
                        // The flag is set before the request so that repeated onScrolled calls
                        // during one fling don't fetch the same page again.
                        isLoading=true;
                        page++;
                        requestArticleList();
                    }
                }
            }
        });
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                LogUtils.logDebug("ItemClickListener",pos+"");
                Intent intent=new Intent(getActivity(),ArticalDetailActivity.class);
                // pos indexes articles directly, which holds because the adapter was built on this
                // list.
                intent.putExtra("Aid",articles.get(pos).getAid());
                intent.putExtra("Duration",articles.get(pos).getDuration());
                intent.putExtra("Title",articles.get(pos).getTitle());
                intent.putExtra("Popup", articles.get(pos).getPopup());
                intent.putExtra("PopupTime", articles.get(pos).getPopup_time());
                // Only the first image is passed, and only when the article has at least one.
                if (articles.get(pos).getImages()!=null&&articles.get(pos).getImages().size()>0)
                intent.putExtra("ImageUri", articles.get(pos).getImages().get(0));
                startActivity(intent);
            }
        });
        requestArticleList();
    }

    /**
     * 获取列表
     */
    final void requestArticleList(){
        // adapter is null until setupViews creates it, hence the guard.
        if (null!=adapter){
            adapter.notifyDataSetChanged();
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
        // For example, page 3 gives the base URL followed by /api/article/list?page=3.
        String url= CommonUtils.getBaseUrl(getActivity())+"/api/article/list?page=" + page;
        PrefStore prefStore=new PrefStore(getActivity(),"LoginInfo");
        // The login record is stored as JSON. When nothing is stored, the request goes out with an
        // empty token.
        String content=prefStore.getContent();
        String token="";
        if (!CommonUtils.isEmpty(content)){
            Login login=new Gson().fromJson(content,Login.class);
            token=login.getToken();
        }
        // Request code 0 is the value the response and error subscribers check to recognise a list
        // result.
        AccessRequest.doGet(getActivity(),url,token,0, eventBus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_news,container,false);
        ButterKnife.bind(this,rootView);
        // A new bus is created on every view creation. Registering before setupViews puts the
        // subscribers in place before the first request is sent.
        eventBus=new EventBus();
        eventBus.register(this);
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @OnClick({R.id.Search, R.id.ShowMine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ShowMine:
                ((MainActivity)getActivity()).showMineTab();
                break;
            case R.id.Search:
                startActivity(new Intent(getActivity(), ArticalSearchActivity.class));
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateWorkOrderTitle();
        // Page analytics are started here and ended in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart("NewsFragment");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsFragment");
        MobclickAgent.onPause(getActivity());
    }
    //region 事件处理
    /**
     * 请求接口错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> event){
        // Stopping the spinner and clearing isLoading lets the user pull to refresh or scroll to
        // the bottom again after a failure.
        LogUtils.showToast(getActivity(),R.string.network_exception);
        swipeRefreshLayout.setRefreshing(false);
        isLoading=false;
        LogUtils.logDebug("HomeFragment 异常：",event.getE().toString());
        ExceptionReporter.logException("NewsFragment onEvent CommonError 接口编号:"+event.getCode()+",异常:"+event.getE().toString(),getActivity());
    }

    /**
     * 请求结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> event){
        String result="";
        try{
            // The body is read once into result so it can also go into the exception report below.
            result=event.getResponse().body().string();
            // Cleared before parsing, so a body that fails to parse doesn't leave scroll paging
            // blocked.
            isLoading=false;
            switch (event.getCode()){
                case 0://获取列表
                    swipeRefreshLayout.setRefreshing(false);
                    Type type=new TypeToken<CommonResultData<ArticlesList>>(){}.getType();
                    CommonResultData<ArticlesList> resultData=new Gson().fromJson(result,type);
                    // Items are appended only when the status code is the string "200". A null or
                    // empty article list leaves the shown list unchanged.
                    if (resultData.getStatus().getCode().equals("200")){
                        if (null!=resultData.getData().getArticles()&&resultData.getData().getArticles().size()>0){
                            articles.addAll(resultData.getData().getArticles());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }catch (Exception e){
            LogUtils.logDebug("test 异常：",e.toString());
            // The raw body is included in the report so a parse failure can be matched to what the
            // server sent.
            ExceptionReporter.logException("NewsFragment onEvent 接口编号:"+event.getCode()+",后台返回结果:"+result+",异常:"+e.toString(),getActivity());
        }

    }
    //endregion
}
