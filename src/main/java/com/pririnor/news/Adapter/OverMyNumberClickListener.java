/*
 * Click handler for an OverAdapter row that opens MyNumberActivity with the product id and current
 * period of the item at the bound position. It uses plain startActivity, so no result comes back.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.MyNumberActivity;

class OverMyNumberClickListener implements View.OnClickListener {
    final int position;
    final OverAdapter adapter;

    OverMyNumberClickListener(OverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, MyNumberActivity.class);
        intent.putExtra("ProductId", this.adapter.items.get(this.position).getProduct_id());
        intent.putExtra("Period", this.adapter.items.get(this.position).getCurrent_period());
        this.adapter.context.startActivity(intent);
    }
}
