package com.pririnor.news.Activity;

import android.os.Bundle;

import com.pririnor.news.View.SwipeBackLayout;

/**
 * Base for screens that close with a rightward swipe: the window's content is moved into a
 * SwipeBackLayout. The loading dialog (showLoading/hideLoading) comes from BaseActivity.
 */
public class LeftSlideActivity extends BaseActivity {
    protected SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this, null);
        swipeBackLayout.attachToActivity(this);
    }
}
