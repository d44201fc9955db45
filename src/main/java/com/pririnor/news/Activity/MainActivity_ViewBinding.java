/*
 * ButterKnife view binding for MainActivity. The constructor looks up each of the nine views by id
 * in the source view and assigns it to the activity's package-private field; unbind nulls those
 * fields again.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * findRequiredViewAsType fails with an exception naming the field when a view is missing or
     * has the wrong type.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mainActivity_Llayouts = Utils.findRequiredViewAsType(source, R.id.MainActivity_Llayouts, "field 'mainActivity_Llayouts'", LinearLayout.class);
        target.firtPage = Utils.findRequiredViewAsType(source, R.id.FirstPage, "field 'firtPage'", ImageView.class);
        target.workOrder = Utils.findRequiredViewAsType(source, R.id.WorkOrder, "field 'workOrder'", ImageView.class);
        target.plan = Utils.findRequiredViewAsType(source, R.id.Plan, "field 'plan'", ImageView.class);
        target.firstPage_Tip = Utils.findRequiredViewAsType(source, R.id.FirstPage_Tip, "field 'firstPage_Tip'", TextView.class);
        target.workOrder_Tip = Utils.findRequiredViewAsType(source, R.id.WorkOrder_Tip, "field 'workOrder_Tip'", TextView.class);
        target.plan_Tip = Utils.findRequiredViewAsType(source, R.id.Plan_Tip, "field 'plan_Tip'", TextView.class);
        target.sign_Tip = Utils.findRequiredViewAsType(source, R.id.Sign_Tip, "field 'sign_Tip'", TextView.class);
        target.sign = Utils.findRequiredViewAsType(source, R.id.Sign, "field 'sign'", ImageView.class);
    }

    /**
     * The target is cleared before the fields, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainActivity_Llayouts = null;
        target.firtPage = null;
        target.workOrder = null;
        target.plan = null;
        target.firstPage_Tip = null;
        target.workOrder_Tip = null;
        target.plan_Tip = null;
        target.sign_Tip = null;
        target.sign = null;
    }
}
