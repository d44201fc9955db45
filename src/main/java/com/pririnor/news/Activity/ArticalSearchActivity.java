/*
 * Searches articles by keyword and shows the results in a list with pull-to-refresh.
 * searchArticles URL-encodes the text in the box, adds the current page to a GET URL, and sends it
 * through AccessRequest with the saved login token. The reply comes back on the activity's own
 * EventBus, and the onEvent handlers run on the main thread. On success they add rows to the
 * articles list that the adapter shares, switch between the result tip and the no-data tip, and
 * stop the refresh spinner. onCreate must build and register that bus before setupViews, because
 * the adapter is given the bus; onDestroy unregisters it.
 */
package com.pririnor.news.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Adapter.ArticleAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticalSearchActivity extends BaseActivity {
    @BindView(R.id.HasResultTip)
    TextView hasResultTip;
    @BindView(R.id.Tip)
    TextView tip;
    @BindView(R.id.NoDataTip)
    LinearLayout noDataTip;
    @BindView(R.id.SearchName)
    TextView searchName;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)     //定义RecyclerView
    RecyclerView recyclerView;
    WrapContentLinearLayoutManager layoutManager;
    /**
     * Both onEvent handlers set this back to false once a reply body has been read or a network
     * error arrives.
     */
    boolean isRequesting = false;
    /**
     * A private bus instance rather than the default one, so replies to this activity's requests
     * reach only this subscriber.
     */
    private EventBus eventBus;
    private ArticleAdapter adapter;
    /**
     * The same list instance the adapter was built on; onEvent changes it in place and then calls
     * notifyDataSetChanged so the adapter sees the new rows.
     */
    ArrayList<Articles> articles;
    int loadedCount;
    int totalCount;
    int pageSize;
    /**
     * The page number sent in the query string, starting at 1.
     */
    int page = 1;

    @BindView(R.id.etSearchContent)
    EditText etSearchContent;

    /**
     * Only the cancel text is bound here, and tapping it just closes the search screen.
     */
    @OnClick({R.id.textCancer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textCancer:
                finish();
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind and after eventBus exists, because it uses the bound views
     * and hands the bus to the adapter.
     */
    private void setupViews(){
        // Done searches (an empty box is refused); pull-to-refresh reloads page 1.
        etSearchContent.setOnEditorActionListener(new ArticalSearchEditorActionListener(this));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new ArticalSearchRefreshListener(this));
        // The list is created before the adapter so that the adapter and onEvent share one
        // instance.
        articles = new ArrayList<>();
        adapter = new ArticleAdapter(articles, ArticalSearchActivity.this,eventBus);
        //布局管理器
        layoutManager = new WrapContentLinearLayoutManager(ArticalSearchActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Listens to list scrolling so that further pages can be loaded past the first.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        adapter.setListener(new ArticalSearchItemClickListener(this));
    }

    /**
     * Sends an empty token when no login JSON is stored or it parses to null.
     */
    final void searchArticles() {
        String token = "";
        PrefStore loginStore = new PrefStore(this, "LoginInfo");
        String json = loginStore.getContent();
        Gson gson = new Gson();
        Login login = gson.fromJson(json, Login.class);
        if (login != null) {
            token = login.getToken();
        }
        String keyword = etSearchContent.getText().toString();
        try {
            // Encodes the keyword so that spaces, '&' and non-ASCII text survive in the query
            // string; for example "a b" becomes "a+b".
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // keep the raw keyword
        }
        // For example, keyword news on page 2 gives the base URL plus
        // "/api/article/search?keyword=news&page=2".
        String url = CommonUtils.getBaseUrl(this) + "/api/article/search?keyword=" + keyword + "&page=" + page;
        // The 0 matches the only case that onEvent(CommonResponse) acts on.
        AccessRequest.doGet(this, url, token, 0, eventBus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artical_search);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        // The bus is created and registered before setupViews, because the adapter built there is
        // given it.
        eventBus = new EventBus();
        eventBus.register(ArticalSearchActivity.this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of late replies to an activity that has already been destroyed.
        eventBus.unregister(ArticalSearchActivity.this);
    }


    /**
     * 返回数据过程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {
        // Starts as an empty string so the exception report below still has a value if reading the
        // body fails.
        String result = "";
        try {
            // An OkHttp body can be read only once, so the whole string is kept here for parsing
            // and logging.
            result = commonResponse.getResponse().body().string();
            LogUtils.logLong("ArticalSearchActivity result===", result);
            isRequesting = false;
            switch (commonResponse.getCode()) {
                case 0:
                    // The spinner is stopped for every code-0 reply before the status is checked,
                    // so it also stops when the status is not 200.
                    swipeRefreshLayout.setRefreshing(false);
                    Gson gson = new Gson();
                    // Gson needs the full generic type, which the token supplies, to build the
                    // ArticlesList inside CommonResultData.
                    CommonResultData<ArticlesList> request = gson.fromJson(result, new ArticlesListTypeToken(this).getType());
                    // The status code is compared as a string; codes other than "200" and "401"
                    // fall through and the screen is left as it was.
                    if (request.getStatus().getCode().equals("200")) {
                        // A new search and a refresh clear the list first, so each page is appended.
                        if(request.getData().getArticles()!=null&&request.getData().getArticles().size()>0){
                            // This is skipped for a null or empty page, but the refresh and the
                            // tip switch below still run, so an empty first page shows the no-data
                            // view.
                            articles.addAll(request.getData().getArticles());
                        }
                        adapter.notifyDataSetChanged();
                        tip.setVisibility(View.GONE);
                        if(articles.size()==0){
                            noDataTip.setVisibility(View.VISIBLE);
                            // Shows the text as typed in quotes, not the encoded form; for
                            // example, typing 新闻 displays "新闻".
                            searchName.setText("\""+etSearchContent.getText().toString()+"\"");
                            hasResultTip.setVisibility(View.GONE);
                        }else{
                            noDataTip.setVisibility(View.GONE);
                            hasResultTip.setVisibility(View.VISIBLE);
                        }
                    }else if(request.getStatus().getCode().equals("401")){
                        // On a rejected token it shows the server's message, closes every activity
                        // registered with ClientApplication, and posts a Login event on the
                        // app-wide default bus.
                        LogUtils.showToast(this, request.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure while reading or parsing, such as a missing status or malformed JSON, is
            // logged and reported together with the request code and raw body instead of crashing.
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("ArticalSearchActivity onEvent 接口编号:" + commonResponse.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        swipeRefreshLayout.setRefreshing(false);
        LogUtils.showToast(this, R.string.network_exception);
        isRequesting = false;
        LogUtils.logDebug("HomeFragment 异常：", error.getE().toString());
        ExceptionReporter.logException("ArticalSearchActivity onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking is kept in matching pairs: the page ends in onPause and starts again
        // in onResume under the same name.
        MobclickAgent.onPageEnd("ArticalSearchActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ArticalSearchActivity");
        MobclickAgent.onResume(this);
    }
}
