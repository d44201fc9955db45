/*
 * Opens the calculation detail screen for a row, sending the row's product id and its current
 * period as extras.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.CalculationDetailActivity;

class OverCalculationClickListener implements View.OnClickListener {

	final OverAdapter adapter;
	final int position;
	
	OverCalculationClickListener(OverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CalculationDetailActivity.class);
		intent.putExtra("ProductId", adapter.items.get(position).getProduct_id());
		// Sends the current period, whereas the latest-list click sends the item's period under
		// the same Period key.
		intent.putExtra("Period", adapter.items.get(position).getCurrent_period());
		adapter.context.startActivity(intent);
	}

}
