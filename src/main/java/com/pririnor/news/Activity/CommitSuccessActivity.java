/*
 * Shows a title-less confirmation screen under a transparent status bar in immersive mode. Both
 * the Next button and the Finish button just close it, and Umeng page tracking runs in onResume
 * and onPause.
 */
package com.pririnor.news.Activity;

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

public class CommitSuccessActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_commit_success);
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Binding runs after setContentView, because the click targets must already be in the
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Next and Finish do the same thing here: each one only finishes this screen.
     */
    @OnClick({R.id.Next,R.id.Finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Next:
                CommitSuccessActivity.this.finish();
                break;
            case R.id.Finish:
                CommitSuccessActivity.this.finish();
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking is kept in matching pairs: the page ends here and starts again in
        // onResume under the same name.
        MobclickAgent.onPageEnd("CommitSuccessActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommitSuccessActivity");
        MobclickAgent.onResume(this);
    }
}
