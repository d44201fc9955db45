/*
 * Confirmation screen reached after a successful bet, with buttons to view the user's numbers or
 * to close. onCreate keeps the ProductId and Period extras it was started with. The MyNumber
 * button passes those same two values on to MyNumberActivity, and both buttons finish this
 * activity.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

public class PaySuccessActivity extends FragmentActivity {
    private String productId; // 产品种类
    private String period; // 当前期数

    /**
     * Both buttons finish this screen; MyNumber first starts MyNumberActivity, so going back from
     * there does not return here.
     */
    @OnClick({R.id.MyNumber, R.id.Finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyNumber:
                Intent intent = new Intent(this, MyNumberActivity.class);
                intent.putExtra("ProductId", productId);
                intent.putExtra("Period", period);
                startActivity(intent);
                finish();
                break;
            case R.id.Finish:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, the only point at which Android accepts window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pay_success);
        ClientApplication.addActivity(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);
        if (Build.VERSION.SDK_INT >= 19){
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);

        // Kept as received; a missing extra stays null and is forwarded as null to
        // MyNumberActivity.
        productId = getIntent().getStringExtra("ProductId");
        period = getIntent().getStringExtra("Period");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page timing uses the same page name here and in onResume.
        MobclickAgent.onPageEnd("PaySuccessActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PaySuccessActivity");
        MobclickAgent.onResume(this);
    }
}
