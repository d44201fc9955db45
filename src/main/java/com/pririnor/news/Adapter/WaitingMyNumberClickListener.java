/*
 * Click handler for the my-number view of a WaitingAdapter row. At click time it reads the product
 * id and current period of the bound treasure and opens MyNumberActivity with them.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.MyNumberActivity;

class WaitingMyNumberClickListener implements View.OnClickListener {
    final int position;
    final WaitingAdapter adapter;

    WaitingMyNumberClickListener(WaitingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, MyNumberActivity.class);
        intent.putExtra("ProductId", this.adapter.treasures.get(this.position).getProduct_id());
        intent.putExtra("Period", this.adapter.treasures.get(this.position).getCurrent_period());
        this.adapter.context.startActivity(intent);
    }
}
