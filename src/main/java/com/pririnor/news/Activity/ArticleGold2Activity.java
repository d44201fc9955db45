/*
 * Shows a title-less popup with the gold amount passed in the launching Intent, then closes it
 * automatically. onCreate reads the extras, formats "Gold" into a string resource and starts a
 * FinishCountdown of "PopupTime" seconds. The countdown's onFinish finishes the activity, and
 * onDestroy cancels the timer so it cannot fire after the activity has gone.
 */
package com.pririnor.news.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.R;

public class ArticleGold2Activity extends FragmentActivity {
    private String gold, bonus;
    private boolean isLogin;
    /**
     * A duration in seconds, taken from the "PopupTime" extra, with 0 when the extra is absent.
     */
    private int popupTime = 0;
    @BindView(R.id.GoldNum)
    TextView goldNum;
    private ArticleGold2Activity.FinishCountdown finishTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_article_gold2);
        ClientApplication.addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.translateColor), true);
        ButterKnife.bind(this);
        isLogin = getIntent().getBooleanExtra("IsLogin", false);
        gold = getIntent().getStringExtra("Gold");
        bonus = getIntent().getStringExtra("Bonus");
        popupTime = getIntent().getIntExtra("PopupTime", 0);
        // If the "Gold" extra is missing, gold is null and %s formats it as the text "null".
        goldNum.setText(String.format(getResources().getString(R.string.exchange_cash17), gold));
        // Converts seconds to milliseconds: a PopupTime of 3 gives 3000 ms with 1000 ms ticks, and
        // 0 makes the timer finish almost at once.
        finishTimer = new ArticleGold2Activity.FinishCountdown(popupTime * 1000, 1000);
        finishTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from running after the activity has been destroyed.
        if (finishTimer != null) {
            finishTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the end of the countdown matters; onTick does nothing.
     */
    class FinishCountdown extends CountDownTimer {

        public FinishCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Uses the outer finishTimer field, which the inner class can reach because it is not
            // static.
            finishTimer.cancel();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
