/*
 * Passes a click on a ranking row to the adapter's listener, together with the clicked view and
 * the row position stored when the listener was created.
 */
package com.pririnor.news.Adapter;

import android.view.View;

class InviteFriendsRankClickListener implements View.OnClickListener {

	final InviteFriendsRankAdapter adapter;
	final int position;

	InviteFriendsRankClickListener(InviteFriendsRankAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(v, position);
	}

}
