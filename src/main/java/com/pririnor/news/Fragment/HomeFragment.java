/*
 * Shows a paged article feed under two ranking tabs and handles server replies that arrive on a
 * private EventBus. onCreateView binds the views, creates and registers the bus, then calls
 * initView, which restores the saved login, wires pull-to-refresh and scroll paging, and issues
 * the first article request and a version check. Each request goes through AccessRequest.doGet
 * with a numeric code, and the two onEvent handlers switch on that code to parse the JSON and
 * update the list, tab labels, admin flag or share targets. The page and requesting fields are
 * shared by the scroll listener, loadArticles and both handlers to avoid overlapping page loads.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Activity.ArticalSearchActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Adapter.ArticleAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UpdateManager;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteShare;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.Tabs;
import com.pririnor.news.Model.Version;
import com.pririnor.news.R;
import com.pririnor.news.View.RecyclerViewBanner;
import com.pririnor.news.View.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    @BindView(R.id.rv_banner)
    RecyclerViewBanner recyclerViewBanner;
    @BindView(R.id.MonthRankTV)
    TextView monthRankTV;
    @BindView(R.id.WeekRankTV)
    TextView weekRankTV;

    @BindView(R.id.MonthRankIcon)
    TextView monthRankIcon;

    @BindView(R.id.WeekRankIcon)
    TextView weekRankIcon;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Read by the scroll listener to find the last visible row and the item count.
     */
    WrapContentLinearLayoutManager layoutManager;


    private ArticleAdapter articleAdapter;
    private EventBus eventBus;

    /**
     * The same list object is handed to the adapter, so replies change it in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    ArrayList<Articles> articleList;
    private PrefStore loginInfoStore;
    /**
     * Parsed from the "LoginInfo" store; null when nothing is stored, in which case requests send
     * an empty token.
     */
    private Login login;

    private AlertDialog updateDialog;


    /**
     * Set true by the scroll listener before a next-page request and reset by every reply or
     * error, so further scroll events don't start another page load meanwhile.
     */
    boolean requesting = false;
    /**
     * 1-based page number sent to /api; a page-1 reply replaces the list and the tab labels, later
     * pages append.
     */
    int page = 1;

    /**
     * Filled from the second tab of a page-1 reply; stays empty until that reply arrives.
     */
    private String loanUrl = "";
    private String token = "";
    private boolean loggedIn = false;


    /**
     * When packageName has no launch intent, the app is treated as missing: downloadLink is opened
     * with ACTION_VIEW and the method returns. Otherwise a text/plain share is sent only to that
     * package, with the text built by CommonUtils.getShareText from title and shareContent.
     */
    private void shareApp(String packageName, String downloadLink, String title, String shareContent) {

        PackageManager pm = getActivity().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);

        if (intent == null) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(downloadLink);
            intent.setData(uri);
            startActivity(intent);
            return;
        }

        // The launch intent served only as an installed check; a fresh ACTION_SEND intent replaces
        // it.
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

        intent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getShareText(getActivity(), title, shareContent));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }


    /**
     * Needs the bound views and eventBus to exist already, since it uses toolbar and
     * swipeRefreshLayout and passes eventBus to the adapter; onCreateView calls it after both are
     * set up.
     */
    private void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);

        // View.setElevation is only available from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }

        loginInfoStore = new PrefStore(getActivity(), "LoginInfo");
        String loginContent = loginInfoStore.getContent();
        // With no stored login, login stays null and token stays empty.
        if (!CommonUtils.isEmpty(loginContent)) {
            login = new Gson().fromJson(loginContent, Login.class);
            token = login.getToken();
        }


        swipeRefreshLayout.setRefreshing(false);
        //设置监听器

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the reply clears and refills the list.
                page = 1;

                HomeFragment.this.loadArticles();
            }
        });

        articleList = new ArrayList<>();
        articleAdapter = new ArticleAdapter(articleList, getActivity(), eventBus);

        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(articleAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItem=layoutManager.findLastVisibleItemPosition();
                int totalItemCount=layoutManager.getItemCount();
                // Example: with 20 items, when row 19 becomes visible and nothing is pending, page
                // moves from 1 to 2 and that page is requested; later scroll events skip this
                // block until requesting is reset.
                if (lastVisibleItem>=totalItemCount-1&&!requesting)
                {
                   requesting = true;
                   page++;

                    loadArticles();
                }

            }
        });


        // The item click listener is given this fragment.
        articleAdapter.setListener(new ArticleItemClickListener(this));
        // Both requests start at once; their replies come back through eventBus with codes 0 and
        // 1.
        loadArticles();
        checkAppVersion();
    }


    /**
     * Sends the installed versionName as app_version with code 1; the reply is handled in onEvent
     * case 1, which shows an UpdateManager. The catch covers the package lookup.
     */
    private void checkAppVersion() {
        try {
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;

            LogUtils.logDebug("versionName====", versionName + ",versionCode=" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode);
            String url = CommonUtils.getBaseUrl(getActivity()) + "/api/check/appversion?app_version=" + versionName;
            // Token comes from the current login and is empty when logged out.
            String token = "";
            if (login != null) {
                token = login.getToken();
            }


            AccessRequest.doGet(getActivity(), url, token, 1, eventBus);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.logDebug("HomeFragment updateApp 异常：", e.toString());
            ExceptionReporter.logException("HomeFragment updateApp 异常:" + e.toString(), getActivity());
        }


    }


    /**
     * Opens LoanActivity with loanUrl and the month tab's current label as its title, both taken
     * from the latest page-1 reply.
     */
    private void openLoanPage() {
        Intent webView = new Intent(getActivity(), LoanActivity.class);
        webView.putExtra("Url", loanUrl);
        webView.putExtra("Title", monthRankTV.getText().toString());

        startActivity(webView);
    }


    private void showWeekRank() {


    }

    /**
     * Requests the current page with code 0; the reply is handled in onEvent case 0, which also
     * clears requesting.
     */
    final void loadArticles() {

        if (articleAdapter != null) {
            articleAdapter.notifyDataSetChanged();
            articleAdapter.notifyItemRemoved(articleAdapter.getItemCount());
        }

        String url = CommonUtils.getBaseUrl(getActivity()) + "/api?page=" + page;
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        AccessRequest.doGet(getActivity(), url, token, 0, eventBus);

    }

    /**
     * Does nothing when updateDialog is null or not showing.
     */
    public void dismissDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }


    /**
     * WeekRank highlights the week tab and hides the month icon; MonthRank opens the loan page
     * without changing the highlight; ShowMine needs the host activity to be a MainActivity.
     */
    @OnClick({R.id.WeekRank, R.id.MonthRank, R.id.Search, R.id.ShowMine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.WeekRank:
                this.weekRankTV.setTextColor(this.getResources().getColor(R.color.yellow));
                this.weekRankIcon.setVisibility(View.VISIBLE);
                this.monthRankTV.setTextColor(this.getResources().getColor(R.color.black));
                this.monthRankIcon.setVisibility(View.GONE);

                showWeekRank();
                break;
            case R.id.MonthRank:
                openLoanPage();
                break;

            case R.id.Search: {

                Intent intent = new Intent(getActivity(), ArticalSearchActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ShowMine:
                ((MainActivity) getActivity()).showMineTab();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before initView runs, because initView reads the bound fields.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        // A fresh bus is registered before any request is made, so replies posted to it reach the
        // onEvent handlers.
        eventBus = new EventBus();
        eventBus.register(this);

        initView();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus created in onCreateView.
        eventBus.unregister(this);

    }


    /**
     * Runs on the main thread for any failed request: it stops the spinner, shows a toast and
     * clears requesting. For an article request beyond page 1, it steps page back so the next
     * scroll asks for the same page again. Example: a scroll moves page from 2 to 3, the request
     * fails, page returns to 2, and the next trigger raises it to 3 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CommonError<Exception> commonBack) {

        swipeRefreshLayout.setRefreshing(false);

        LogUtils.showToast(getActivity(), R.string.network_exception);
        requesting = false;
        if (commonBack.getCode() == 0 && page > 1) {
            page--;
        }
        dismissDialog();

        LogUtils.logDebug("HomeFragment 异常：", commonBack.getE().toString());
        String errorMessage = "HomeFragment onEvent CommonError 接口编号:" + commonBack.getCode() + ",异常:" + commonBack.getE().toString();
        ExceptionReporter.logException(errorMessage, getActivity());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {

        String rough = "";


        try {
            // The body is read once into a string, since an OkHttp body can be consumed only once;
            // the catch block logs this same text.
            rough = commonResponse.getResponse().body().string();
            LogUtils.logLong("HomeFragment code===", commonResponse.getCode() + ",result=" + rough);
            requesting = false;
            CommonResultData<ArticlesList> articlesList;

            CommonResultData<InviteShare> inviteShareCommonResultDatal;
            CommonResultData<Version> versionDatal;
            CommonResultData<Boolean> adminFlag;
            switch (commonResponse.getCode()) {
                case 0:
                    swipeRefreshLayout.setRefreshing(false);
                    articlesList = new Gson().fromJson(rough, new ArticlesListTypeToken(this).getType());
                    // Only status "200" changes the UI; any other status just stops the spinner.
                    if (articlesList.getStatus().getCode().equals("200")) {
                        if (page == 1) {
                            // Tabs are read only on page 1. Index 0 names the week tab, and index
                            // 1 names the month tab and supplies loanUrl, so a reply with fewer
                            // than two tabs throws and is handled by the catch.
                            loanUrl = articlesList.getData().getTabs().get(1).getUrl();

                            weekRankTV.setText(articlesList.getData().getTabs().get(0).getName() );
                            monthRankTV.setText(articlesList.getData().getTabs().get(1).getName() );
                        }

                        // A null or empty article list leaves the shown list unchanged, even on
                        // page 1, and page is not stepped back.
                        if (articlesList.getData().getArticles() != null && articlesList.getData().getArticles().size() > 0) {

                            // Appends to the list the adapter was built with, cleared first on page 1.
                            if (page == 1) {
                                articleList.clear();
                            }
                            articleList.addAll(articlesList.getData().getArticles());

                            articleAdapter.notifyDataSetChanged();
                        }

                    }
                    break;


                // The version reply shows an UpdateManager with its url, content and type, with no
                // status check.
                case 1:
                    versionDatal = new Gson().fromJson(rough, new VersionTypeToken(this).getType());
                    UpdateManager updateManager = new UpdateManager(getActivity(), versionDatal.getData().getUrl(), versionDatal.getData().getContent(), versionDatal.getData().getType());
                    updateManager.show();
                    break;


                // The admin flag is stored in AppConfig.isAdmin and MainActivity refreshes its
                // work order title.
                case 2:
                    dismissDialog();
                    adminFlag = new Gson().fromJson(rough, new BooleanTypeToken(this).getType());
                    if (adminFlag.getStatus().getCode().equals("200")) {
                        AppConfig.isAdmin=adminFlag.getData();
                        ((MainActivity) getActivity()).updateWorkOrderTitle();
                    }
                    break;

                // Codes 3 and 4 pick the share target from the channel text in the link; a link
                // with neither channel does nothing.
                case 3:
                case 4:
                    inviteShareCommonResultDatal = new Gson().fromJson(rough, new InviteShareTypeToken(this).getType());
                    if (inviteShareCommonResultDatal.getData().getLink().indexOf("channel=facebook") >= 0) {

                        this.shareApp("com.facebook.katana", "https://play.google.com/store/apps/details?id=com.facebook.katana", inviteShareCommonResultDatal.getData().getTitle(), inviteShareCommonResultDatal.getData().getLink());

                    } else if (inviteShareCommonResultDatal.getData().getLink().indexOf("channel=whatsapp") >= 0) {
                        this.shareApp("com.whatsapp", "https://play.google.com/store/apps/details?id=com.whatsapp", inviteShareCommonResultDatal.getData().getTitle(), inviteShareCommonResultDatal.getData().getLink());
                    }
                    break;


            }
        } catch (Exception e) {

            requesting = false;
            dismissDialog();

            LogUtils.logDebug("test 异常：", e.toString());
            String errorMessage = "HomeFragment onEvent 接口编号:" + commonResponse.getCode() + ",后台返回结果:" + rough + ",异常:" + e.toString();
            ExceptionReporter.logException(errorMessage, getActivity());
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, the login is reset and reread from prefs, so a login or
        // logout made elsewhere is picked up by later requests.
        if (!hidden) {
            loggedIn = false;
            login = null;
            token = "";
            loginInfoStore = new PrefStore(getActivity(), "LoginInfo");
            String loginContent = loginInfoStore.getContent();
            if (!CommonUtils.isEmpty(loginContent)) {
                login = new Gson().fromJson(loginContent, Login.class);
                token = login.getToken();
                loggedIn = true;
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        // The title is refreshed on every resume, and analytics page tracking starts here to pair
        // with onPageEnd in onPause.
        super.onResume();
        ((MainActivity) getActivity()).updateWorkOrderTitle();
        MobclickAgent.onPageStart("HomeFragment");
        MobclickAgent.onResume(getActivity());

    }


}
