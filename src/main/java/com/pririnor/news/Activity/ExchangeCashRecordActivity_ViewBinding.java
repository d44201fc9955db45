/*
 * Binds ExchangeCashRecordActivity's list, refresh layout and title fields by id, and routes Back
 * clicks through a listener to the activity. unbind clears these again and throws if it is called
 * a second time.
 */
package com.pririnor.news.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ExchangeCashRecordActivity_ViewBinding implements Unbinder {
    private ExchangeCashRecordActivity target;
    private View backView;

    public ExchangeCashRecordActivity_ViewBinding(final ExchangeCashRecordActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
        backView = view;
        // The listener gets both this binding and the activity; backView is kept so unbind can
        // detach it.
        view.setOnClickListener(new ExchangeCashRecordClickListener(this,target));
    }

    @Override
    public void unbind() {
        ExchangeCashRecordActivity target = this.target;
        // target is set to null on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.title = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
