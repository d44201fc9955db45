/*
 * Full-screen image viewer. It takes an image URL and a display mode from the intent, loads the
 * image with Glide into the single ImageView, and closes when the image is tapped.
 */
package com.pririnor.news.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;

public class ScanPictureActivity extends FragmentActivity {

    @BindView(R.id.Pic)
    ImageView pic;

    //图片url
    private String imageUrl;
    //图片显示方式，0居中，1撑满
    private int picType = 0;

    @OnClick({R.id.Pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Pic:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scan_picture);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.translateColor), true);

        ClientApplication.addActivity(this);
        ButterKnife.bind(this);
        imageUrl = getIntent().getStringExtra("Url");
        // Type 0, which is also the default when the extra is absent, fits the whole image
        // centred. Type 1 crops to fill the view. Any other value leaves the scale type set in the
        // layout.
        picType = getIntent().getIntExtra("Type", 0);
        if (picType == 0) {
            pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (picType == 1) {
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        LogUtils.logDebug("ScanPicture imageUrl====", imageUrl);
        // Glide skips its disk cache but still uses the memory cache. The artboard placeholder
        // shows until the image arrives, and the fade animation is turned off.
        Glide.with(this).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(pic);
    }

}
