/*
 * Shows the reading reward: gold and the inviter bonus arrive as intent extras and are formatted
 * into two text views. Logged-in users see an invite button that opens AddValueActivity with the
 * configured invite URL and then closes this page. Guests see a quit button that closes all
 * activities and posts Login on the default bus. Tapping the cross area just closes the page.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.Base64Utils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯鼓励金界面
 */

public class ArticalGoldActivity extends FragmentActivity {
    @BindView(R.id.Award)
    TextView award;
    @BindView(R.id.InviteFriend)
    TextView inviteFriend;
    @BindView(R.id.Quit)
    TextView quit;
    /**
     * Reward texts exactly as passed by the caller; they go straight into the tip string formats.
     */
    private String gold;
    private String bonus;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_artical_gold);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);
        ButterKnife.bind(this);
        ClientApplication.addActivity(this);
        isLogin = getIntent().getBooleanExtra("IsLogin", false);
        gold = getIntent().getStringExtra("Gold");
        bonus = getIntent().getStringExtra("Bonus");
        // Only one of quit and invite is visible, chosen by the IsLogin extra.
        if (isLogin) {
            quit.setVisibility(View.GONE);
            inviteFriend.setVisibility(View.VISIBLE);
        } else {
            inviteFriend.setVisibility(View.GONE);
            quit.setVisibility(View.VISIBLE);
        }
        award.setText(String.format(getResources().getString(R.string.article_gold_tip3), gold));
        inviteFriend.setText(String.format(getResources().getString(R.string.article_gold_tip2), bonus));
    }

    @OnClick({R.id.Quit, R.id.InviteFriend, R.id.CrossRlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CrossRlayout:
                finish();
                break;
            case R.id.InviteFriend:
                // Unlike the detail page, this starts the invite page without a request code and
                // finishes itself, so no result comes back here.
                if (isLogin) {
                    PrefStore paramsStore = new PrefStore(this, "ParamsConfig");
                    Gson paramsConfigGson = new Gson();
                    Config params = paramsConfigGson.fromJson(paramsStore.getContent(), Config.class);
                    // If the config has no wi path, the click does nothing and the page stays
                    // open.
                    if (!CommonUtils.isEmpty(params.getWi())) {
                        String wi = CommonUtils.getBaseUrl(this) + Base64Utils.decode(params.getWi(), this);
                        Intent intent = new Intent(this, AddValueActivity.class);
                        intent.putExtra("Url", wi);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.Quit:
                ClientApplication.finishAllActivities();
                EventBus.getDefault().post(new Login());
                break;
        }
    }
}
