/*
 * Click handler for an OverAdapter row that opens AddAddressActivity with the row item's product
 * id and current period.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.AddAddressActivity;
import com.pririnor.news.Activity.MyTreasureActivity;

class OverAddAddressClickListener implements View.OnClickListener {
    final int position;
    final OverAdapter adapter;

    OverAddAddressClickListener(OverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity is started for a result with request code 2, through a cast of the
        // adapter's context to MyTreasureActivity. Any other context type throws
        // ClassCastException.
        Intent intent = new Intent(this.adapter.context, AddAddressActivity.class);
        intent.putExtra("ProductId", this.adapter.items.get(this.position).getProduct_id());
        intent.putExtra("Period", this.adapter.items.get(this.position).getCurrent_period());
        ((MyTreasureActivity) this.adapter.context).startActivityForResult(intent, 2);
    }
}
