/*
 * Shows a list of comments in a RecyclerView with pull-to-refresh. onCreate binds the views, reads
 * the saved login and calls initViews, which attaches the adapter to the comments list and calls
 * loadComments. loadComments posts the page number and token to the server, and the reply reaches
 * onEvent on the main thread through a private EventBus. On status "200" the new items are merged
 * in front of those already shown, and the adapter is notified. The adapter holds the same
 * comments list object, so the list is changed in place and never replaced.
 */
package com.pririnor.news.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.AllCommentAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Comment;
import com.pririnor.news.Model.CommentList;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.pririnor.news.View.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  AllCommentActivity 全部评论
 */
public class AllCommentActivity extends AppCompatActivity {
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private EventBus eventBus;
    private WrapContentLinearLayoutManager layoutManager;
    private AllCommentAdapter adapter;

    /**
     * The same instance is held by the adapter; it must be changed with clear and addAll, not
     * reassigned, for notifyDataSetChanged to show the changes.
     */
    private ArrayList<Comment> comments;
    /**
     * Scratch list used during the merge to keep the items that were shown before the new ones are
     * put in front.
     */
    private ArrayList<Comment> previousComments;

    private Login login;
    private PrefStore preferenceStore;

    /**
     * Reset to false whenever a reply or an error arrives.
     */
    boolean loading = false;
    /**
     * Sent as the page query parameter; it starts at 1.
     */
    int page = 1;
    /**
     * The number of items in the latest successful reply; it is 0 when that list is null or empty.
     */
    private int commentCount = 0;

    private void initViews() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new AllCommentRefreshListener(this));
        comments = new ArrayList<>();
        previousComments = new ArrayList<>();
        adapter = new AllCommentAdapter(comments, this);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadComments();
    }

    //获取全部评论
    final void loadComments() {
        // Request code 0 matches case 0 in the response handler; the token goes in the form body
        // and is also passed to doPost.
        String url = CommonUtils.getBaseUrl(this) + "/bet/share/list?page=" + page;
        Map<String, String> body = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        body.put("token", token);
        AccessRequest.doPost(this, url, body, token, 0, eventBus);
    }

    //Back 返回
    @OnClick(R.id.Back)
    public void onClick(View view) {
        switch (view.getId()) {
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
        setContentView(R.layout.activity_all_comment);
        ClientApplication.addActivity(this);

        eventBus = new EventBus();
        eventBus.register(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // On API 19 and later the decor view is laid out full-screen behind the system bars, with
        // navigation hidden and sticky immersive mode.
        if (Build.VERSION.SDK_INT >= 19) {
            View v = AllCommentActivity.this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        ButterKnife.bind(this);
        title.setText(getResources().getString(R.string.all_comment));

        preferenceStore = new PrefStore(this, "LoginInfo");
        String info = preferenceStore.getContent();
        // Gson returns null for an empty or null string, and loadComments then sends an empty
        // token.
        login = new Gson().fromJson(info, Login.class);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error) {
        // On an error the spinner is stopped and the loading flag is cleared before the toast is
        // shown and the error reported.
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
        LogUtils.showToast(this, R.string.network_exception);
        LogUtils.logDebug("AllCommentActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("AllCommentActivity onEvent CommonError 接口编号：" + error.getCode() + ",异常:" + error.getE().toString(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response) {
        String result = "";
        try {
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
            result = response.getResponse().body().string();
            LogUtils.logDebug("AllCommentActivity result===", result);
            switch (response.getCode()) {
                case 0:
                    CommonResultData<CommentList> listData = new Gson().fromJson(result, new AllCommentResultType(this).getType());
                    if (listData.getStatus().getCode().equals("200")) {
                        // Merge example: shown [a, b] and reply [c, d] give previousComments [a,
                        // b], comments [c, d, a, b] and commentCount 2. An empty reply leaves the
                        // list as [a, b] with a count of 0.
                        previousComments.clear();
                        previousComments.addAll(comments);
                        comments.clear();
                        commentCount = 0;
                        if (null != listData.getData().getList() && listData.getData().getList().size() > 0) {
                            comments.addAll(listData.getData().getList());
                            commentCount = listData.getData().getList().size();
                        }
                        comments.addAll(previousComments);
                        adapter.notifyDataSetChanged();
                    } else if (listData.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(this, listData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A parse failure or a missing data field ends here, and the report includes the raw
            // body.
            e.printStackTrace();
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("AllCommentActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), this);
        }
    }
}
