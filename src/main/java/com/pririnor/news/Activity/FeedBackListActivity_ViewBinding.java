/*
 * Connects FeedBackListActivity's five view fields and its click handler to an inflated layout,
 * and disconnects them later. The constructor looks up each required id under source and assigns
 * the fields. It also attaches listener objects to RightContent and Back, keeping those two views
 * so unbind can remove the listeners. unbind then nulls the target's fields and this object's
 * references.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class FeedBackListActivity_ViewBinding implements Unbinder {
    private FeedBackListActivity target;

    public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
        // RightContent is both a field and a click target, so the found view is cast to TextView,
        // stored in the activity, and also kept here for unbind.
        target.rightContent = Utils.castView(view = Utils.findRequiredView(source, R.id.RightContent, "field 'rightContent' and method 'onClick'"), R.id.RightContent, "field 'rightContent'", TextView.class);
        this.rightContentView = view;
        view.setOnClickListener(new FeedBackListClickListener1(FeedBackListActivity_ViewBinding.this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noMessage = Utils.findRequiredViewAsType(source, R.id.NoMessage, "field 'noMessage'", LinearLayout.class);
        // Back has a click handler but no activity field, so only the view is kept here.
        this.backView = view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
        view.setOnClickListener(new FeedBackListClickListener2(FeedBackListActivity_ViewBinding.this, target));
    }

    @Override
    public void unbind() {
        FeedBackListActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rightContent = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.noMessage = null;

        rightContentView.setOnClickListener(null);
        this.rightContentView = null;
        backView.setOnClickListener(null);
        this.backView = null;
    }

    private View rightContentView;
    private View backView;
}
