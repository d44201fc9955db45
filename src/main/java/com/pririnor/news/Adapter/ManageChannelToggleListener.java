/*
 * Switches the channel list between edit and normal mode on each click, using the visibility of
 * the holder's dragText as the current mode. Entering edit mode shows dragText, changes the
 * manageChannel text and sets the shared static editMode. It also gives every myChannelView and
 * allChannelView item tag 1, while leaving other types untouched. Leaving reverses each step with
 * tag 0, and the adapter then redraws.
 */
package com.pririnor.news.Adapter;

import android.view.View;

import com.pririnor.news.Model.ManageChannel;
import com.pririnor.news.R;

class ManageChannelToggleListener implements View.OnClickListener {

	final ManageChannelAdapter adapter;
	final ManageChannelAdapter.MyChannelTextViewHolder holder;

	ManageChannelToggleListener(ManageChannelAdapter adapter,
			ManageChannelAdapter.MyChannelTextViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.dragText.getVisibility() == View.GONE) {
			holder.dragText.setVisibility(View.VISIBLE);
			holder.manageChannel.setText(adapter.context.getResources()
					.getString(R.string.add_channel4));
			ManageChannelAdapter.editMode = true;
			for (int j = 0; j < adapter.channels.size(); j++) {
				ManageChannel channel = (ManageChannel) adapter.channels.get(j);
				if (channel.getType().equals("myChannelView")
						|| channel.getType().equals(
								"allChannelView")) {
					channel.setTag(1);
				}
			}
			adapter.notifyDataSetChanged();
		} else {
			holder.dragText.setVisibility(View.GONE);
			holder.manageChannel.setText(adapter.context.getResources()
					.getString(R.string.add_channel3));
			ManageChannelAdapter.editMode = false;

			for (int x = 0; x < adapter.channels.size(); x++) {
				ManageChannel channel = (ManageChannel) adapter.channels.get(x);
				if (channel.getType().equals("myChannelView")
						|| channel.getType().equals(
								"allChannelView")) {
					channel.setTag(0);
				}
			}
			adapter.notifyDataSetChanged();
			// Only leaving edit mode posts dragText on the event bus, and it does so after the
			// list has been redrawn.
			adapter.eventBus.post(holder.dragText);
		}
	}

}
