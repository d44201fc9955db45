/*
 * Connects CustomFeedbackActivity's views and click handlers for ButterKnife. The constructor
 * finds each required view in the source tree, casts it into the activity's field, and gives the
 * five clickable views listener objects built from this binding and the activity. The clickable
 * views are kept in fields so unbind can later detach their listeners and clear every bound field
 * on the activity.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class CustomFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private CustomFeedbackActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View phoneView;
    private View rightContentView;
    private View addPhotoView;
    private View okView;
    private View backView;

    /**
     * Each findRequired call throws when the id is absent from the layout, so every id listed here
     * must exist in the inflated view.
     */
    public CustomFeedbackActivity_ViewBinding(CustomFeedbackActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
        // Views that carry both a field and a click handler are found once as plain Views, then
        // cast for the field, so the same instance receives the listener.
        phoneView = Utils.findRequiredView(source, R.id.Phone, "field 'phone' and method 'onClick'");
        target.phone = Utils.castView(phoneView, R.id.Phone, "field 'phone'", TextView.class);
        phoneView.setOnClickListener(new CustomFeedbackClick1(this, target));
        rightContentView = Utils.findRequiredView(source, R.id.RightContent, "field 'rightContent' and method 'onClick'");
        target.rightContent = Utils.castView(rightContentView, R.id.RightContent, "field 'rightContent'", TextView.class);
        rightContentView.setOnClickListener(new CustomFeedbackClick2(this, target));
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.picCount = Utils.findRequiredViewAsType(source, R.id.PicCount, "field 'picCount'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.Content, "field 'content'", EditText.class);
        target.contentCount = Utils.findRequiredViewAsType(source, R.id.ContentCount, "field 'contentCount'", TextView.class);
        addPhotoView = Utils.findRequiredView(source, R.id.AddPhoto, "field 'addPhoto' and method 'onClick'");
        target.addPhoto = Utils.castView(addPhotoView, R.id.AddPhoto, "field 'addPhoto'", ImageView.class);
        addPhotoView.setOnClickListener(new CustomFeedbackClick3(this, target));
        target.picRLayout = Utils.findRequiredViewAsType(source, R.id.PicRLayout, "field 'picRLayout'", RelativeLayout.class);
        target.helpType = Utils.findRequiredViewAsType(source, R.id.HelpType, "field 'helpType'", RadioGroup.class);
        target.contactType = Utils.findRequiredViewAsType(source, R.id.ContactType, "field 'contactType'", RadioGroup.class);
        target.contactContent = Utils.findRequiredViewAsType(source, R.id.ContactContent, "field 'contactContent'", EditText.class);
        okView = Utils.findRequiredView(source, R.id.OK, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(okView, R.id.OK, "field 'ok'", Button.class);
        okView.setOnClickListener(new CustomFeedbackClick4(this, target));
        // Back has a click handler but no field on the activity, so only the listener is set.
        backView = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
        backView.setOnClickListener(new CustomFeedbackClick5(this, target));
    }

    @Override
    public void unbind() {
        CustomFeedbackActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views after unbinding.
        target.title = null;
        target.phone = null;
        target.rightContent = null;
        target.gridview = null;
        target.picCount = null;
        target.content = null;
        target.contentCount = null;
        target.addPhoto = null;
        target.picRLayout = null;
        target.helpType = null;
        target.contactType = null;
        target.contactContent = null;
        target.ok = null;

        // Removing the listeners stops these views from keeping the listener objects, and through
        // them the activity, reachable.
        phoneView.setOnClickListener(null);
        phoneView = null;
        rightContentView.setOnClickListener(null);
        rightContentView = null;
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;
        okView.setOnClickListener(null);
        okView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
