/*
 * Forwards a click on a notice row to the adapter's listener, but only while the stored position
 * still lies inside the notice list.
 */
package com.pririnor.news.Adapter;

import android.view.View;

class NoticeClickListener implements View.OnClickListener {

	final NoticeAdapter adapter;
	final int position;

	NoticeClickListener(NoticeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (position >= 0 && position < adapter.notices.size())
			adapter.listener.onItemClick(v, position);
	}

}
