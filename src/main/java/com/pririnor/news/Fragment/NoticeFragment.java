/*
 * Shows the signed-in user's private notifications in a paged, pull-to-refresh list. The user can
 * mark one read and open its target, or clear them all. Each server call goes through
 * AccessRequest.doPost with a request code (0 list, 1 mark read, 2 clear) and this fragment's own
 * EventBus. The two onEvent methods handle replies and errors on the main thread and switch on
 * that code. onCreateView must bind the views, create the bus and read the login before initViews
 * starts the first load.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Activity.CustomFeedbackActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Activity.MessageCenterActivity;
import com.pririnor.news.Activity.MyIncomeActivity;
import com.pririnor.news.Adapter.NoticeAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.GotoClass;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.Notice;
import com.pririnor.news.Model.NoticeList;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;
import com.pririnor.news.View.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends Fragment {

    private View rootView;
    /**
     * Private bus handed to every AccessRequest call here. It is separate from the default bus,
     * which carries the login and navigation events.
     */
    private EventBus eventBus;
    private PrefStore prefs;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.NoMessage)
    LinearLayout noMessage;

    WrapContentLinearLayoutManager layoutManager;

    /**
     * Cleared by both reply handlers and by the error handler, whatever the request code.
     */
    boolean loading = false;
    /**
     * 1-based page index sent as the page query parameter. A successful reply for page 1 replaces
     * the list instead of appending.
     */
    int page = 1;

    /**
     * The same list object is given to NoticeAdapter in initViews and mutated in place, so the
     * adapter shows changes after notifyDataSetChanged.
     */
    ArrayList<Notice> notices;

    private NoticeAdapter adapter;

    private AlertDialog loadingDialog;

    /**
     * Index into notices of the notice being opened. openNotice and onActivityResult read it, so
     * it must still point at the same entry when the reply or activity result arrives.
     */
    int position = 0;
    /**
     * Parsed from the LoginInfo preference in onCreateView. Null leaves every request with an
     * empty token.
     */
    private Login login;

    //标记已读
    final void markAsRead(String id)
    {
        // Sends request code 1. On a 200 reply, case 1 calls openNotice for the current position,
        // so opening waits for the server to confirm the read.
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/set/notification/read/" + id;
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null)
            token = login.getToken();
        params.put("token", token);
        AccessRequest.doPost(getActivity(), url, params, token, 1, eventBus);
        // The dialog stays up until case 1 or the error handler hides it.
        showLoading();
    }

    /**
     * Called from onCreateView after binding, because it touches the bound views. The first load
     * is started here; its reply arrives later through the bus.
     */
    private void initViews() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new NoticeFragmentRefreshListener(this));

        // The adapter receives this exact list, so later clear and addAll calls change what it
        // shows.
        notices = new ArrayList<>();
        adapter = new NoticeAdapter(notices, getActivity());
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new NoticeFragmentScrollListener(this));
        loadNotices();

        adapter.setListener(new NoticeFragmentItemClickListener(this));
    }

    //跳转到具体业务Activity
    final void openNotice()
    {
        //跳转到收益
        if ("1".equals(notices.get(position).getOpen_type()))
        {
            // Request code 1 makes onActivityResult flag this notice read locally when the user
            // comes back.
            Intent intent = new Intent(getActivity(), MyIncomeActivity.class);
            startActivityForResult(intent, 1);
        }
        //跳到我的中心
        else if ("2".equals(notices.get(position).getOpen_type()))
        {
            ((MessageCenterActivity)getActivity()).finish();
            // The host is cast to MessageCenterActivity and finished first, so this branch needs
            // that host. gotoMe goes to the default bus, not the private one.
            EventBus.getDefault().post(new GotoClass.gotoMe());
        }
        //跳到问题反馈
        else if ("3".equals(notices.get(position).getOpen_type()))
        {
            Intent intent = new Intent(getActivity(), CustomFeedbackActivity.class);
            startActivityForResult(intent, 1);
        }
        //跳到任务中心
        else if ("4".equals(notices.get(position).getOpen_type()))
        {
            ((MessageCenterActivity)getActivity()).finish();
            // Same pattern as type 2: finish the host, then post gotoTask on the default bus.
            EventBus.getDefault().post(new GotoClass.gotoTask());
        }
        //跳到指定网址
        else if ("5".equals(notices.get(position).getOpen_type()))
        {
            // Only type 5 uses the notice's URL, and an empty one opens nothing. An open_type
            // outside "1" to "5", including null because of the "x".equals form, matches no branch
            // and does nothing.
            String url = notices.get(position).getUrl();
            if (!CommonUtils.isEmpty(url))
            {
                Intent intent = new Intent(getActivity(), LoanActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("Title", "");
                startActivityForResult(intent, 1);
            }
        }
    }

    //清空所有消息
    final void clearAllNotices()
    {
        // Request code 2 with type=private. The list is emptied locally only after case 2 sees a
        // 200 reply.
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/empty/notification";
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null)
            token = login.getToken();
        params.put("token", token);
        params.put("type", "private");
        AccessRequest.doPost(getActivity(), url, params, token, 2, eventBus);
        showLoading();
    }

    final void loadNotices() {
        // page travels in the query string and the token in the POST params. This call shows no
        // loading dialog; the swipe spinner is cleared when the reply or error arrives.
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/get/private/notification?page=" + page;
        Map<String, String> params = new HashMap<>();
        String token = "";
        if (login != null)
            token = login.getToken();
        params.put("token", token);
        AccessRequest.doPost(getActivity(), url, params, token, 0, eventBus);
    }

    /**
     * Confirmation dialog for clearing all notices, sized relative to the screen.
     */
    public void showDeleteAllDialog() {
        //加载布局
        final View inflate = View.inflate(getActivity(), R.layout.dialog_delete_all, null);
        //初始化Dialog
        final Dialog dialog = DialogUtils.showDialog(getActivity(), inflate, true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float width = getResources().getDisplayMetrics().widthPixels;
        // Width is 80% of the screen width. For example, 1080 px gives 864. It is applied after
        // show().
        lp.width = (int) (width * 0.8);
        window.setAttributes(lp);

        // Both button listeners are given the dialog instance they belong to.
        inflate.findViewById(R.id.OK).setOnClickListener(new NoticeFragmentConfirmListener(this, dialog));
        inflate.findViewById(R.id.Cancel).setOnClickListener(new NoticeFragmentDismissListener(this, dialog));
    }

    /**
     * Creates one LoadingDialog lazily and reuses it. Back can cancel it but outside touches
     * cannot, and a call while it is already showing does nothing.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so reply handlers can
     * call it every time.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts. Returning from an activity started with request code 1 marks
        // notices[position] read locally and redraws, with no extra server call.
        if(requestCode==1) {
            notices.get(position).setIs_read("1");
            adapter.notifyDataSetChanged();
        }
    }

    public NoticeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);

        ButterKnife.bind(this, rootView);

        // The bus is created and registered before initViews, whose first loadNotices passes it to
        // AccessRequest.
        eventBus = new EventBus();
        eventBus.register(this);

        // Login is parsed before initViews so the first request carries its token. Gson yields
        // null for empty content, which leaves the token empty.
        prefs = new PrefStore(getActivity(), "LoginInfo");
        login = new Gson().fromJson(prefs.getContent(), Login.class);

        initViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the private bus created in onCreateView.
        eventBus.unregister(this);
    }

    /**
     * Runs on the main thread, so the view updates below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error)
    {
        // Error path for every request code. It stops the spinner, clears loading and hides the
        // dialog so a later refresh can retry, then toasts and reports the request code with the
        // exception.
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
        hideLoading();
        LogUtils.showToast(getActivity(), R.string.network_exception);
        LogUtils.logDebug("NoticeFragment 异常：", error.getE().toString());
        ExceptionReporter.logException("NoticeFragment onEvent CommonError 接口编号：" +
                error.getCode() +
                ",异常:" + error.getE().toString(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse)
    {
        String result = "";

        try
        {
            // An OkHttp body can be read only once, so the text is kept in result for logging and
            // for the exception report.
            result = commonResponse.getResponse().body().string();
            CommonResultData<NoticeList> results;
            CommonResultData<Object> commonResultData;

            LogUtils.logDebug("NoticeFragment result===", result);

            // Reset before the switch, so every parsed reply ends the refresh and clears loading,
            // whatever its code or status.
            swipeRefreshLayout.setRefreshing(false);
            loading = false;

            switch (commonResponse.getCode())
            {
                //获取通知列表
                case 0:
                    // A missing status, code or data field throws NullPointerException, which the
                    // catch below reports.
                    results = new Gson().fromJson(result, new TypeToken<CommonResultData<NoticeList>>() {}.getType());
                    if (results.getStatus().getCode().equals("200"))
                    {
                        // Page 1 replaces the list: a refresh clears old entries first. A later
                        // page with no items adds nothing; for example, page 3 returning 0 items
                        // leaves the list unchanged.
                        if (page == 1) {
                            notices.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (results.getData().getList() != null && results.getData().getList().size() > 0) {
                            notices.addAll(results.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        // The empty view reflects the whole list, not just the page just received.
                        if (notices.size() > 0) {
                            noMessage.setVisibility(View.GONE);
                        }
                        else {
                            noMessage.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (results.getStatus().getCode().equals("401")) {
                        // 401 rejects the session. After the toast, every activity is closed and a
                        // Login event is posted on the default bus.
                        LogUtils.showToast(getActivity(), results.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    else {
                        LogUtils.showToast(getActivity(), results.getStatus().getMessage());
                    }
                    break;
                //标记已读
                case 1:
                    // The dialog opened by markAsRead is hidden whatever the status.
                    hideLoading();
                    commonResultData = new Gson().fromJson(result, new TypeToken<CommonResultData<Object>>() {}.getType());
                    // Only a 200 reply opens the notice, using the position set before markAsRead
                    // ran.
                    if (commonResultData.getStatus().getCode().equals("200"))
                    {
                        //打开通知对应的页面
                        openNotice();
                    }
                    else if (commonResultData.getStatus().getCode().equals("401"))
                    {
                        LogUtils.showToast(getActivity(), commonResultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    else
                    {
                        LogUtils.showToast(getActivity(), commonResultData.getStatus().getMessage());
                    }
                    break;
                //清空所有
                case 2:
                    // Hides the dialog opened by clearAllNotices.
                    hideLoading();
                    commonResultData = new Gson().fromJson(result, new TypeToken<CommonResultData<Object>>() {}.getType());
                    if (commonResultData.getStatus().getCode().equals("200"))
                    {
                        // The list was just cleared, so the size check below always shows the
                        // empty view.
                        notices.clear();
                        adapter.notifyDataSetChanged();
                        if (notices.size() > 0) {
                            noMessage.setVisibility(View.GONE);
                        }
                        else {
                            noMessage.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (commonResultData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(getActivity(), commonResultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    else {
                        LogUtils.showToast(getActivity(), commonResultData.getStatus().getMessage());
                    }
                    break;
            }
        }
        catch (Exception e) {
            // Parse failures, null fields and body read errors land here. State is reset as in the
            // error handler but no toast is shown. result is still empty if reading the body
            // itself failed.
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
            hideLoading();
            ExceptionReporter.logException("NoticeFragment onEvent 接口编号:" + commonResponse.getCode() +
                    ",后台返回结果：" + result + ",异常:" + e.toString(), getActivity());
        }

    }
}
