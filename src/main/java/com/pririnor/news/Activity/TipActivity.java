/*
 * Shows a one-off tip: the Type extra picks the icon, the Tip extra supplies the text, and tapping
 * Next closes the screen.
 */
package com.pririnor.news.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.R;

public class TipActivity extends FragmentActivity {

    @BindView(R.id.Icon)
    ImageView icon;
    @BindView(R.id.Tip)
    TextView tip;

    private String type, tipText;

    @OnClick({R.id.Next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Next:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tip);
        ClientApplication.addActivity(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("Type");
        tipText = getIntent().getStringExtra("Tip");
        // "0" selects tip2 and "1" selects tip1. Calling equals on the literal avoids a null
        // check, and any other value, or none, keeps the background set in the layout.
        if ("0".equals(type)) {
            icon.setBackgroundResource(R.mipmap.tip2);
        } else if ("1".equals(type)) {
            icon.setBackgroundResource(R.mipmap.tip1);
        }
        tip.setText(tipText);
    }

}
