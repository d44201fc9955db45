/*
 * Connects ExchangeShareActivity's view fields and click handler to an inflated layout, and
 * disconnects them again. The constructor looks up each required id under source and fills the
 * activity's three fields. It also attaches a listener object to each of the three clickable views
 * and keeps those views in its own fields. unbind then uses the kept views to drop the listeners
 * and nulls both its own references and the target's.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ExchangeShareActivity_ViewBinding implements Unbinder {
    private ExchangeShareActivity target;

    public ExchangeShareActivity_ViewBinding(ExchangeShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // then checks the type against LinearLayout; the same View is kept for unbind and given
        // the click listener.
        target.facebookLLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.FacebookLLayout, "field 'facebookLLayout' and method 'onClick'"), R.id.FacebookLLayout, "field 'facebookLLayout'", LinearLayout.class);
        this.facebookView = view;
        view.setOnClickListener(new ExchangeShareClickListener1(ExchangeShareActivity_ViewBinding.this, target));
        target.whatsApp = Utils.castView(view = Utils.findRequiredView(source, R.id.WhatsApp, "field 'whatsApp' and method 'onClick'"), R.id.WhatsApp, "field 'whatsApp'", LinearLayout.class);
        this.whatsAppView = view;
        view.setOnClickListener(new ExchangeShareClickListener2(ExchangeShareActivity_ViewBinding.this, target));
        // Money has no click handler, so only the typed lookup is needed and no view is kept for
        // unbind.
        target.money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'money'", TextView.class);
        // OK has a click handler but no field in the activity, so only the view reference is
        // stored here.
        this.okView = view = Utils.findRequiredView(source, R.id.OK, "method 'onClick'");
        view.setOnClickListener(new ExchangeShareClickListener3(ExchangeShareActivity_ViewBinding.this, target));
    }

    @Override
    public void unbind() {
        ExchangeShareActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.facebookLLayout = null;
        target.whatsApp = null;
        target.money = null;

        facebookView.setOnClickListener(null);
        this.facebookView = null;
        whatsAppView.setOnClickListener(null);
        this.whatsAppView = null;
        okView.setOnClickListener(null);
        this.okView = null;
    }

    private View facebookView;
    private View whatsAppView;
    private View okView;
}
