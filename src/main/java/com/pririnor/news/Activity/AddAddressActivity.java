/*
 * Collects a delivery address for a product and period passed in by the launching Intent, then
 * posts it to the server. The region line is filled from LocationActivity through
 * onActivityResult, which also keeps the four region names in fields. submitAddress checks the
 * four inputs and sends the form through AccessRequest on a private EventBus created in onCreate.
 * Replies arrive on that bus in the two onEvent handlers: a "200" status opens
 * CommitSuccessActivity and closes this screen, and "401" closes the tracked activities and posts
 * a Login event.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends FragmentActivity {
	@BindView(R.id.Name)
	EditText name;
	@BindView(R.id.Phone)
	EditText phone;
	@BindView(R.id.ProvinceDistrict)
	TextView provinceDistrict;
	@BindView(R.id.AddressDetail)
	EditText addressDetail;
	
	/**
	 * Parsed from the "LoginInfo" store in onCreate; Gson yields null when nothing is stored, so
	 * request code falls back to an empty token.
	 */
	private Login login;
	private PrefStore loginStore;
	
	/**
	 * An instance-local bus rather than EventBus.getDefault(), so only replies to this screen's
	 * own requests reach its onEvent handlers; it is registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private EventBus eventBus;
	
	private String productId;
	private String period;
	/**
	 * The region parts start empty and stay empty until the picker returns. submitAddress sends
	 * these fields, not the joined text shown in provinceDistrict.
	 */
	private String provinceName = "";
	private String cityName = "";
	private String districtName = "";
	private String areaName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_address);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.myTransparent), true);
		
		// From KitKat on, these flags hide the navigation bar and lay the content out under the
		// status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		
		ClientApplication.addActivity(this);
		ButterKnife.bind(this);
		
		eventBus = new EventBus();
		eventBus.register(this);
		
		loginStore = new PrefStore(this, "LoginInfo");
		login = new Gson().fromJson(loginStore.getContent(), Login.class);
		
		// Either extra may be absent and come back null; it is passed into the request unchanged.
		productId = getIntent().getStringExtra("ProductId");
		period = getIntent().getStringExtra("Period");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}
	
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
    	super.onActivityResult(requestCode, resultCode, data); 
		// Request code 1 is the one used to launch LocationActivity. Only a result code of 16
		// carries region extras; any other result leaves the previous selection as it was.
		switch (requestCode) {
			case 1:  
	            if (resultCode == 16) {  
	            	provinceName = data.getStringExtra("ProvinceName");
	            	cityName = data.getStringExtra("CityName");
	            	districtName = data.getStringExtra("DistrictName");
	            	areaName = data.getStringExtra("AreaName");
	            	// The names are joined with single spaces, so picks P, C, D and A display as
	            	// "P C D A".
	            	provinceDistrict.setText(provinceName + " " + cityName + " " + districtName + " " + areaName); 
	            }  
	            break;
			default:
				break;
		}
    }

	/**
	 * Finish closes the screen, ProvinceDistrict opens the region picker for a result, and Next
	 * submits.
	 */
	@OnClick({R.id.Finish, R.id.Next, R.id.ProvinceDistrict})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.Finish:
				this.finish();
				break;
			case R.id.ProvinceDistrict:
				Intent intent = new Intent(this, LocationActivity.class);
				startActivityForResult(intent, 1);
				break;
			case R.id.Next:
				submitAddress();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Fields are checked in the order name, phone, region, detail. Only the toast for the first
	 * empty one is shown, so at most one message appears per tap, and the request is built only
	 * when all four are non-empty.
	 */
	private void submitAddress() {
		String inputName = name.getText().toString();
		String inputPhone = phone.getText().toString();
		String inputProvinceDistrict = provinceDistrict.getText().toString();
		String inputAddressDetail = addressDetail.getText().toString();
		if (CommonUtils.isEmpty(inputName)) {
			LogUtils.showToast(this, R.string.product_detail55);
		} else if (CommonUtils.isEmpty(inputPhone)) {
			LogUtils.showToast(this, R.string.product_detail56);
		} else if (CommonUtils.isEmpty(inputProvinceDistrict)) {
			LogUtils.showToast(this, R.string.product_detail57);
		} else if (CommonUtils.isEmpty(inputAddressDetail)) {
			LogUtils.showToast(this, R.string.product_detail58);
		} else {
			String url = CommonUtils.getBaseUrl(this) + "/bet/user/address";
			// A null login leaves the token empty; the token goes both into the form and in as the
			// separate token argument of doPost.
			String token = "";
			if(login != null) {
				token = login.getToken();
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			params.put("productId", productId);
			params.put("period", period);
			params.put("name", inputName);
			params.put("mobile", inputPhone);
			params.put("province", provinceName);
			params.put("city", cityName);
			params.put("district", districtName);
			params.put("area", areaName);
			params.put("street", inputAddressDetail);
			// Code 0 tags this request, and the response handler switches on the same number to
			// choose how to parse the reply.
			AccessRequest.doPost(this, url, params, token, 0, eventBus);
		}
	}
	
	/**
	 * Runs on the main thread for a failed request; it shows a generic network toast and reports
	 * the exception along with the request code.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CommonError<Exception> result) {
		LogUtils.showToast(this, R.string.network_exception);
		LogUtils.logDebug("AddAddressActivity 异常：", result.getE().toString());
		ExceptionReporter.logException("AddAddressActivity onEvent CommonError 接口编号:" + result.getCode() + ",异常:" + result.getE().toString(), this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CommonResponse<Response> result) {
		// The body is read once into s so it can be both logged and parsed. Any failure while
		// reading, parsing or reading the status, such as a reply without a status, is caught and
		// reported together with the raw body in s.
		String s = "";
		try {
			s = result.getResponse().body().string();
			LogUtils.logLong("AddAddressActivity code===", result.getCode() + ",result=" + s);
			switch (result.getCode()) {
				case 0:
					Gson gson = new Gson();
					Type tp = new AddAddressResultTypeToken(AddAddressActivity.this).getType();
					CommonResultData<String> r = gson.fromJson(s, tp);
					// Status codes are compared as strings. Anything other than "200" or "401"
					// only shows the server's message and keeps the form open for another try.
					if (r.getStatus().getCode().equals("200")) {
						Intent intent = new Intent(AddAddressActivity.this, CommitSuccessActivity.class);
						startActivity(intent);
						this.finish();
					} else if (r.getStatus().getCode().equals("401")) {
						LogUtils.showToast(this, r.getStatus().getMessage());
						// The Login event goes to the default bus, not to this screen's private
						// one.
						ClientApplication.finishAllActivities();
						EventBus.getDefault().post(new Login());
					} else {
						LogUtils.showToast(this, r.getStatus().getMessage());
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			LogUtils.logDebug("test 异常：", e.toString());
			ExceptionReporter.logException("AddAddressActivity onEvent 接口编号:" + result.getCode() + ",后台返回结果:" + s + ",异常:" + e.toString(), this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page start here and page end in onPause use the same name so that analytics can pair
		// them.
		MobclickAgent.onPageStart("AddAddressActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddAddressActivity");
		MobclickAgent.onPause(this);
	}
}
