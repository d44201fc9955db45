/*
 * Opens the calculation detail screen for the clicked row, passing that row's product id and
 * period as extras read from the adapter's item list.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.CalculationDetailActivity;

class LatestItemClickListener implements View.OnClickListener {

	final LatestAdapter adapter;
	final int position;
	
	LatestItemClickListener(LatestAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// A position outside the current list is ignored, so if the list shrank after this
		// listener was made, the click starts nothing.
		if (position >= 0 && position < adapter.items.size()) {
			Intent intent = new Intent(adapter.context, CalculationDetailActivity.class);
			intent.putExtra("ProductId", adapter.items.get(position).getProduct_id());
			intent.putExtra("Period", adapter.items.get(position).getPeriod());
			adapter.context.startActivity(intent);
		}
	}

}
