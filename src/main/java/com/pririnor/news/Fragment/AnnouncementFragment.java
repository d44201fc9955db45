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

import com.google.gson.Gson;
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

/**
 * The message center's announcement tab: the public notices, with pull-to-refresh, paging, mark
 * read and clear all, as NoticeFragment does for the private ones. Replies come back on this
 * fragment's own EventBus: request code 0 for the list, 1 for mark read, 2 for clear all.
 */
public class AnnouncementFragment extends Fragment {

    private EventBus eventBus;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout noMessage;
    WrapContentLinearLayoutManager layoutManager;

    boolean loading = false;
    int page = 1;

    ArrayList<Notice> notices;
    private NoticeAdapter adapter;
    private AlertDialog loadingDialog;
    int position = 0;
    private Login login;

    public AnnouncementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        noMessage = (LinearLayout) rootView.findViewById(R.id.NoMessage);

        eventBus = new EventBus();
        eventBus.register(this);
        login = new Gson().fromJson(new PrefStore(getActivity(), "LoginInfo").getContent(), Login.class);

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new AnnouncementRefreshListener(this));
        notices = new ArrayList<>();
        adapter = new NoticeAdapter(notices, getActivity());
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new AnnouncementScrollListener(this));
        loadNotices();
        adapter.setListener(new AnnouncementItemClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    private String getToken() {
        return login != null ? login.getToken() : "";
    }

    final void loadNotices() {
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/get/public/notification?page=" + page;
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        AccessRequest.doPost(getActivity(), url, params, getToken(), 0, eventBus);
    }

    final void markAsRead(String id) {
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/set/notification/read/" + id;
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        AccessRequest.doPost(getActivity(), url, params, getToken(), 1, eventBus);
        showLoading();
    }

    final void clearAllNotices() {
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/empty/notification";
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("type", "public");
        AccessRequest.doPost(getActivity(), url, params, getToken(), 2, eventBus);
        showLoading();
    }

    // Opens the page that the announcement's open_type names, as NoticeFragment.openNotice does.
    final void openNotice() {
        Notice notice = notices.get(position);
        if ("1".equals(notice.getOpen_type())) {
            startActivityForResult(new Intent(getActivity(), MyIncomeActivity.class), 1);
        } else if ("2".equals(notice.getOpen_type())) {
            ((MessageCenterActivity) getActivity()).finish();
            EventBus.getDefault().post(new GotoClass.gotoMe());
        } else if ("3".equals(notice.getOpen_type())) {
            startActivityForResult(new Intent(getActivity(), CustomFeedbackActivity.class), 1);
        } else if ("4".equals(notice.getOpen_type())) {
            ((MessageCenterActivity) getActivity()).finish();
            EventBus.getDefault().post(new GotoClass.gotoTask());
        } else if ("5".equals(notice.getOpen_type()) && !CommonUtils.isEmpty(notice.getUrl())) {
            Intent intent = new Intent(getActivity(), LoanActivity.class);
            intent.putExtra("Url", notice.getUrl());
            intent.putExtra("Title", "");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            notices.get(position).setIs_read("1");
            adapter.notifyDataSetChanged();
        }
    }

    public void showDeleteAllDialog() {
        View inflate = View.inflate(getActivity(), R.layout.dialog_delete_all, null);
        Dialog dialog = DialogUtils.showDialog(getActivity(), inflate, true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);
        inflate.findViewById(R.id.OK).setOnClickListener(new AnnouncementConfirmListener(this, dialog));
        inflate.findViewById(R.id.Cancel).setOnClickListener(new AnnouncementDismissListener(this, dialog));
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
        hideLoading();
        LogUtils.showToast(getActivity(), R.string.network_exception);
        ExceptionReporter.logException("AnnouncementFragment onEvent CommonError 接口编号:" + error.getCode() + ",异常:" + error.getE().toString(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {
        String result = "";
        try {
            result = commonResponse.getResponse().body().string();
            LogUtils.logDebug("AnnouncementFragment result===", result);
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
            CommonResultData resultData;
            switch (commonResponse.getCode()) {
                case 0:
                    CommonResultData<NoticeList> results = new Gson().fromJson(result, new AnnouncementFragmentNoticeListType(this).getType());
                    resultData = results;
                    if (results.getStatus().getCode().equals("200")) {
                        if (page == 1)
                            notices.clear();
                        if (results.getData().getList() != null && results.getData().getList().size() > 0) {
                            notices.addAll(results.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                        noMessage.setVisibility(notices.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    break;
                case 1:
                    hideLoading();
                    resultData = new Gson().fromJson(result, new AnnouncementFragmentObjectTypeA(this).getType());
                    if (resultData.getStatus().getCode().equals("200")) {
                        openNotice();
                    }
                    break;
                case 2:
                    hideLoading();
                    resultData = new Gson().fromJson(result, new AnnouncementFragmentObjectTypeB(this).getType());
                    if (resultData.getStatus().getCode().equals("200")) {
                        notices.clear();
                        adapter.notifyDataSetChanged();
                        noMessage.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    return;
            }
            // Any other status: "401" ends the session, the rest only show the server's message.
            if (!resultData.getStatus().getCode().equals("200")) {
                LogUtils.showToast(getActivity(), resultData.getStatus().getMessage());
                if (resultData.getStatus().getCode().equals("401")) {
                    ClientApplication.finishAllActivities();
                    EventBus.getDefault().post(new Login());
                }
            }
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
            hideLoading();
            e.printStackTrace();
            ExceptionReporter.logException("AnnouncementFragment onEvent 接口编号:" + commonResponse.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), getActivity());
        }
    }
}
