/*
 * Publishes the name of the channel at the stored position on the adapter's event bus, then writes
 * the same name to the debug log.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import com.pririnor.news.Controller.LogUtils;

class ManageChannelItemClickListener implements View.OnClickListener {

	final ManageChannelAdapter adapter;
	final int position;

	ManageChannelItemClickListener(ManageChannelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		adapter.eventBus.post(adapter.channels.get(position)
					.getName());
		LogUtils
				.logDebug(
						"ManagerChannelAdapter MyChannelViewHolder name=",
						adapter.channels.get(position).getName());
	}

}
