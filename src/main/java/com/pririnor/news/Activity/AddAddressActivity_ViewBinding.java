/*
 * Binds AddAddressActivity's four input views and attaches click listeners to the region, Next and
 * Finish views, which are the ids listed in the activity's @OnClick. The clickable views are kept
 * in fields so that unbind can detach their listeners and clear everything it set.
 */
package com.pririnor.news.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnor.news.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewProvinceDistrict;

  private View viewNext;

  private View viewFinish;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.Phone, "field 'phone'", EditText.class);
    // ProvinceDistrict is both a bound field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.ProvinceDistrict, "field 'provinceDistrict' and method 'onClick'");
    target.provinceDistrict = Utils.castView(view, R.id.ProvinceDistrict, "field 'provinceDistrict'", TextView.class);
    viewProvinceDistrict = view;
    view.setOnClickListener(new AddAddressClick1(this, target));
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.AddressDetail, "field 'addressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new AddAddressClick2(this, target));
    view = Utils.findRequiredView(source, R.id.Finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new AddAddressClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.provinceDistrict = null;
    target.addressDetail = null;

    // Detaching the listeners drops their references to the activity so it can be collected after
    // it is destroyed.
    viewProvinceDistrict.setOnClickListener(null);
    viewProvinceDistrict = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
