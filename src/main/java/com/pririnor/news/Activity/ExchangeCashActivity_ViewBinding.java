/*
 * Binds ExchangeCashActivity's annotated fields to views found in the source view, and wires four
 * clickable views (ExchangeCash, RightContent, Back, GetCode) to listener objects that forward to
 * the activity. unbind undoes this: it nulls the fields and detaches the listeners. It can run
 * only once, because a second call throws.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class ExchangeCashActivity_ViewBinding implements Unbinder {
    private ExchangeCashActivity target;
    /**
     * The clickable views are kept so that unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View exchangeCashView;
    private View rightContentView;
    private View backView;
    private View getCodeView;

    public ExchangeCashActivity_ViewBinding(final ExchangeCashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'title'", TextView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.One, "field 'one'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.Two, "field 'two'", TextView.class);
        target.thirty = Utils.findRequiredViewAsType(source, R.id.Thirty, "field 'thirty'", TextView.class);
        target.fifty = Utils.findRequiredViewAsType(source, R.id.Fifty, "field 'fifty'", TextView.class);
        target.hundred = Utils.findRequiredViewAsType(source, R.id.Hundred, "field 'hundred'", TextView.class);
        target.thousand = Utils.findRequiredViewAsType(source, R.id.Thousand, "field 'thousand'", TextView.class);
        // ExchangeCash serves as both a field and a click source, so the view is looked up once,
        // cast into the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ExchangeCash, "field 'exchangeCash' and method 'onClick'");
        target.exchangeCash = Utils.castView(view, R.id.ExchangeCash, "field 'exchangeCash'", Button.class);
        exchangeCashView = view;
        view.setOnClickListener(new ExchangeCashSubmitClickListener(this, target));
        target.bankNo = Utils.findRequiredViewAsType(source, R.id.BankNo, "field 'bankNo'", EditText.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.BankName, "field 'bankName'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.Code, "field 'code'", EditText.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'balance'", TextView.class);
        target.frozenBalance = Utils.findRequiredViewAsType(source, R.id.FrozenBalance, "field 'frozenBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.RightContent, "field 'rightContent' and method 'onClick'");
        target.rightContent = Utils.castView(view, R.id.RightContent, "field 'rightContent'", TextView.class);
        rightContentView = view;
        view.setOnClickListener(new ExchangeCashRuleClickListener(this, target));
        // Back and GetCode are bound only for clicks and have no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.Back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new ExchangeCashBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.GetCode, "method 'onClick'");
        getCodeView = view;
        view.setOnClickListener(new ExchangeCashGetCodeClickListener(this, target));
    }

    @Override
    public void unbind() {
        ExchangeCashActivity target = this.target;
        // target is set to null on the first unbind, so this check makes a repeated unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.one = null;
        target.two = null;
        target.thirty = null;
        target.fifty = null;
        target.hundred = null;
        target.thousand = null;
        target.exchangeCash = null;
        target.bankNo = null;
        target.bankName = null;
        target.name = null;
        target.phone = null;
        target.code = null;
        target.balance = null;
        target.frozenBalance = null;
        target.rightContent = null;

        // Listeners are removed so the views stop referring to listener objects that hold the
        // activity.
        exchangeCashView.setOnClickListener(null);
        exchangeCashView = null;
        rightContentView.setOnClickListener(null);
        rightContentView = null;
        backView.setOnClickListener(null);
        backView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }
}
