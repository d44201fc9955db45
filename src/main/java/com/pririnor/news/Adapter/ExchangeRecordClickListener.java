/*
 * Forwards a click on an exchange record row to the adapter's listener, with the clicked view and
 * the position fixed at construction.
 */
package com.pririnor.news.Adapter;

import android.view.View;

class ExchangeRecordClickListener implements View.OnClickListener {

	final ExchangeRecordAdapter adapter;
	final int position;

	ExchangeRecordClickListener(ExchangeRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(v, position);
	}

}
