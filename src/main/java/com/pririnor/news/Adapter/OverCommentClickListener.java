/*
 * Opens the comment screen for a row, passing its image url, title, bet product id, product id,
 * bet result id and share flag as extras.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.MyCommentActivity;
import com.pririnor.news.Activity.MyTreasureActivity;

class OverCommentClickListener implements View.OnClickListener {

	final OverAdapter adapter;
	final int position;
	
	OverCommentClickListener(OverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The launch uses request code 3 through the adapter's context cast to MyTreasureActivity,
		// so the result returns there. This adapter therefore needs that activity as its context.
		Intent intent = new Intent(adapter.context, MyCommentActivity.class);
		intent.putExtra("ImageUrl", adapter.items.get(position).getImg_url());
		intent.putExtra("TreasureTitle", adapter.items.get(position).getTitle());
		intent.putExtra("BetProductId", adapter.items.get(position).getBet_product_id());
		intent.putExtra("ProductId", adapter.items.get(position).getProduct_id());
		intent.putExtra("BetResultsId", adapter.items.get(position).getBet_results_id());
		intent.putExtra("IfShare", adapter.items.get(position).getIf_share());
		((MyTreasureActivity) adapter.context).startActivityForResult(intent, 3);
	}

}
