/*
 * Lets the user arrange news channels in a three-column grid of selected and unselected
 * categories. onCreate fetches both lists with request code 0. populateChannels flattens the reply
 * into the single channels list: a "myChannelText" header, the selected entries, an
 * "allChannelText" header, then the unselected entries, in that order. In edit mode, taps move
 * entries between the two sections and long presses start drags. A TextView event on the private
 * bus saves the selected ids with request code 1, and a successful save sets channelsChanged,
 * which decides whether result 32 is reported on close.
 */
package com.pririnor.news.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pririnor.news.Adapter.ManageChannelAdapter;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ChannelDragCallback;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.RecyclerItemTouchListener;
import com.pririnor.news.dialog.ChannelItemListener;
import com.pririnor.news.Model.AddChannel;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.ManageChannel;
import com.pririnor.news.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddChannelActivity extends FragmentActivity implements ChannelItemListener {
	@BindView(R.id.channelRecycler)
	RecyclerView channelRecycler;
	
	private AlertDialog progressDialog;
	private EventBus eventBus;
	private Login login;
	
	/**
	 * Holds the last parsed category reply; populateChannels reads its select and notSelect lists.
	 */
	private CommonResultData<AddChannel> channelData;
	/**
	 * ManageChannelAdapter receives this same list, so every edit made here must be followed by an
	 * adapter notification.
	 */
	List<ManageChannel> channels;
	private ManageChannelAdapter adapter;
	private ItemTouchHelper itemTouchHelper;
	
	/**
	 * Set only after a "200" reply to the save request. Back, the Back button and the String event
	 * all report 32 when it is true.
	 */
	private boolean channelsChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_channel);
		ClientApplication.addActivity(this);
		eventBus = new EventBus();
		eventBus.register(this);
		ButterKnife.bind(this);

		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		
		// Gson returns null when nothing is stored, and in that case requests go out with an empty
		// token.
		PrefStore loginStore = new PrefStore(this, "LoginInfo");
		login = new Gson().fromJson(loginStore.getContent(), Login.class);
		
		// Created empty before the load, because populateChannels appends to it.
		channels = new ArrayList<ManageChannel>();
		loadChannels();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}
	
	/**
	 * Bound to the Back view. It sets result 32 only after a successful save; otherwise no result
	 * is set.
	 */
	@OnClick({ R.id.Back})
	public void onEvent(View view) {
		switch (view.getId()) {
			case R.id.Back:
				if(channelsChanged) {
					setResult(32);
				}
				this.finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * The TextView payload is ignored, and the event only triggers a save. Ids of "myChannelView"
	 * entries are collected in list order, so the arranged order is what gets sent; for example,
	 * selected ids 5, 2 and 9 go out as "[5,2,9]" in the category field.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TextView result) {
		String url = CommonUtils.getBaseUrl(this) + "/api/article/category/update";
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for(int i=0; i<channels.size(); i++) {
			if(channels.get(i).getType().equals("myChannelView")) {
				ids.add(channels.get(i).getId());
			}
		}
		String jsonStr = new Gson().toJson(ids);
		LogUtils.logDebug("AddChannelActivity jsonStr===", jsonStr);
		String token = "";
		if(login != null) {
			token = login.getToken();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("category", jsonStr);
		AccessRequest.doPost(AddChannelActivity.this, url, params, token, 1, eventBus);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CommonError<Exception> result) {
		dismissDialog();
		LogUtils.showToast(this, R.string.network_exception);
		LogUtils.logDebug("AddChannelActivity 异常：", result.getE().toString());
		ExceptionReporter.logException("AddChannelActivity onEvent CommonError 接口编号:" + result.getCode() + ",异常:" + result.getE().toString(), this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CommonResponse<Response> result) {
		String s = "";
		Gson gson;
		Type tp;
		try {
			s = result.getResponse().body().string();
			// The dialog is dismissed once the body has been read and before parsing, so a parse
			// failure still leaves it closed.
			dismissDialog();
			LogUtils.logLong("AddChannelActivity code===", result.getCode() + ",result=" + s);
			switch (result.getCode()) {
				case 0:
					gson = new Gson();
					// Code 0 is the category load from loadChannels, and only a "200" status fills
					// the grid.
					channelData = gson.fromJson(s, new AddChannelResultType(this).getType());
					if (channelData.getStatus().getCode().equals("200")) {
						populateChannels();
					} else if (channelData.getStatus().getCode().equals("401")) {
						LogUtils.showToast(this, channelData.getStatus().getMessage());
						ClientApplication.finishAllActivities();
						EventBus.getDefault().post(new Login());
					} else {
						LogUtils.showToast(this, channelData.getStatus().getMessage());
					}
					break;
				// Code 1 is the save sent from the TextView event. Success only marks the channels
				// as changed, because the grid already shows the new order.
				case 1:
					gson = new Gson();
					tp = new AddChannelTypeToken(this).getType();
					CommonResultData<String> r=gson.fromJson(s, tp);
					if (r.getStatus().getCode().equals("200")) {
						channelsChanged = true;
					} else if (r.getStatus().getCode().equals("401")) {
						LogUtils.showToast(this, r.getStatus().getMessage());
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
			e.printStackTrace();
			LogUtils.logDebug("AddChannelActivity onEvent 接口编号:" + result.getCode() + ",异常:" + e.toString(), "");
			ExceptionReporter.logException("AddChannelActivity onEvent 接口编号:" + result.getCode() + ",后台返回结果内容：" + s + ",异常:" + e.toString(), this);
		}
	}
	
	/**
	 * A channel name arriving on the private bus closes the screen and hands the name back as the
	 * "Name" extra. The result is 32 if a save succeeded and 33 otherwise.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String name) {
		Intent intent = new Intent();
		intent.putExtra("Name", name);
		if(channelsChanged) {
			setResult(32, intent);
		} else {
			setResult(33, intent);
		}
		this.finish();
	}
	
	private void loadChannels() {
		String token = "";
		if (login != null) {
			token = login.getToken();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		AccessRequest.doPost(this, CommonUtils.getBaseUrl(this) + "/api/article/category/find", params, token, 0, eventBus);
	}
	
	/**
	 * Appends rather than replaces, so the list should be empty on entry. For example, two
	 * selected and three unselected categories give index 0 header, 1 and 2 selected, 3 header,
	 * and 4 to 6 unselected. Headers carry id -1 and an empty name.
	 */
	private void populateChannels() {
		ManageChannel myChannelText = new ManageChannel();
		myChannelText.setName("").setId(-1).setType("myChannelText");
		channels.add(myChannelText);
		for (int i = 0; i < channelData.getData().getSelect().size(); i++) {
			ManageChannel myChannelView = new ManageChannel();
			myChannelView.setName(channelData.getData().getSelect().get(i).getName())
					.setId(channelData.getData().getSelect().get(i).getId())
					.setType("myChannelView")
					.setIsHot(channelData.getData().getSelect().get(i).getIs_hot());
			channels.add(myChannelView);
		}
		ManageChannel allChannelText = new ManageChannel();
		allChannelText.setName("").setId(-1).setType("allChannelText");
		channels.add(allChannelText);
		for (int i = 0; i < channelData.getData().getNotSelect().size(); i++) {
			ManageChannel allChannelView = new ManageChannel();
			allChannelView.setName(channelData.getData().getNotSelect().get(i).getName())
					.setId(channelData.getData().getNotSelect().get(i).getId())
					.setType("allChannelView")
					.setIsHot(channelData.getData().getNotSelect().get(i).getIs_hot());
			channels.add(allChannelView);
		}
		adapter = new ManageChannelAdapter(channels, this, eventBus);
		// Three columns per row, with ChannelSpanSizeLookup supplying the span of each item.
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		gridLayoutManager.setSpanSizeLookup(new ChannelSpanSizeLookup(this));
		channelRecycler.setLayoutManager(gridLayoutManager);
		channelRecycler.setAdapter(adapter);
		channelRecycler.setItemAnimator(new DefaultItemAnimator());
		// The touch listener receives this activity as its ChannelItemListener. ItemTouchHelper
		// with ChannelDragCallback carries out the drags that onItemLongPress starts.
		channelRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(this, channelRecycler, this));
		itemTouchHelper = new ItemTouchHelper(new ChannelDragCallback(adapter));
		itemTouchHelper.attachToRecyclerView(channelRecycler);
	}
	
	/**
	 * Does nothing when there is no dialog or it is already hidden.
	 */
	public void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// Acts only while the adapter's static editMode flag is set. Positions 1 and 2, the first
		// two selected entries right after the header, are never moved out of the selected
		// section.
		switch (channels.get(position).getType()) {
			case "myChannelView":
				if(ManageChannelAdapter.editMode && position != 1 && position != 2) {
					moveToAllChannels(position);
				}
				break;
			case "allChannelView":
				if(ManageChannelAdapter.editMode) {
					moveToMyChannels(position);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemLongPress(RecyclerView.ViewHolder viewHolder, View view, int position) {
		switch (channels.get(position).getType()) {
			case "myChannelView":
				System.out.println("AddChannel MYCHANNEL_VIEW position=" + viewHolder.getAdapterPosition());
				// This uses the same 1-and-2 exclusion as onItemClick, checked against
				// viewHolder.getAdapterPosition(), and applies only in edit mode.
				if(viewHolder.getAdapterPosition() != 1 && viewHolder.getAdapterPosition() != 2) {
					if (ManageChannelAdapter.editMode) {
						itemTouchHelper.startDrag(viewHolder);
					}
				}
				break;
			// Unselected entries can be dragged from any position, but only in edit mode.
			case "allChannelView":
				System.out.println("AddChannel ALLCHANNEL_VIEW position=" + viewHolder.getAdapterPosition());
				if (ManageChannelAdapter.editMode) {
					itemTouchHelper.startDrag(viewHolder);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Moves a selected entry to the head of the unselected section. k is the index of the first
	 * unselected entry, or one past the "allChannelText" header if that section is empty; k stays
	 * 0 only as a not-found marker, since index 0 holds the first header. Because position comes
	 * before k, removing the entry shifts later items down by one, so inserting at k - 1 lands
	 * just after the header. Example: in [H, a, b, c, H2, x, y], moving c at 3 gives k = 5, and c
	 * is inserted at 4, right after H2.
	 */
	public void moveToAllChannels(int position) {
		int k = 0;
		ManageChannel channel = channels.get(position);
		// Index of the first unselected channel; falls back to just after the "all channels" header
		for (int i = 0; i < channels.size(); i++) {
			if (channels.get(i).getType().equals("allChannelView")) {
				k = i;
				break;
			}
		}
		if (k == 0) {
			for (int i = 0; i < channels.size(); i++) {
				if (channels.get(i).getType().equals("allChannelText")) {
					k = i + 1;
					break;
				}
			}
		}
		channels.remove(position);
		adapter.notifyItemRemoved(position);
		channel.setType("allChannelView");
		// The tag follows the current edit mode; calls made from onItemClick always happen in edit
		// mode, so they set 1.
		if(ManageChannelAdapter.editMode) {
			channel.setTag(1);
		} else {
			channel.setTag(0);
		}
		channels.add(k - 1, channel);
		adapter.notifyItemInserted(k - 1);
		// The item-level notifications animate the move, then notifyDataSetChanged rebinds every
		// row with its updated type and tag.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Moves an unselected entry to the end of the selected section. k is the index of the
	 * "allChannelText" header. Because position lies after it, the header does not shift on
	 * removal, and inserting at k places the entry just before the header. Example: in [H, a, b,
	 * H2, x, y], moving y at 5 gives k = 3; y ends up at 3 and H2 is pushed to 4.
	 */
	public void moveToMyChannels(int position) {
		int k = 0;
		ManageChannel channel = channels.get(position);
		for (int i = 0; i < channels.size(); i++) {
			if (channels.get(i).getType().equals("allChannelText")) {
				k = i;
				break;
			}
		}
		channels.remove(position);
		adapter.notifyItemRemoved(position);
		channel.setType("myChannelView");
		if(ManageChannelAdapter.editMode) {
			channel.setTag(1);
		} else {
			channel.setTag(0);
		}
		channels.add(k, channel);
		adapter.notifyItemInserted(k);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports 32 when a save succeeded, then finishes; the key event is still passed to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(channelsChanged) {
				setResult(32);
			}
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void finish() {
		// Every finish() on this activity, from any close path, plays R.anim.activity_close as the
		// exit animation.
		super.finish();
		overridePendingTransition(R.anim.activity_close, 0);
	}
}
