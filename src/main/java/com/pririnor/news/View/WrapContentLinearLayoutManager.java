/*
 * LinearLayoutManager whose child layout catches an IndexOutOfBoundsException from the base layout
 * pass, prints it and reports it through ExceptionReporter instead of letting it propagate out of
 * the RecyclerView's layout.
 */
package com.pririnor.news.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.pririnor.news.Controller.ExceptionReporter;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    /**
     * Kept only to pass to ExceptionReporter when a layout pass fails.
     */
    private Context context;
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            ExceptionReporter.logException("WrapContentLinearLayoutManager onLayoutChildren 异常:" + e.toString(), context);
        }
    }
}
