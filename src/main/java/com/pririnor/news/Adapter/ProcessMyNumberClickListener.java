/*
 * Click handler for the my-number view of a ProcessAdapter row. At click time it reads the product
 * id and current period from the adapter's treasures at the bound position and opens
 * MyNumberActivity with them.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.MyNumberActivity;

class ProcessMyNumberClickListener implements View.OnClickListener {
    final int position;
    final ProcessAdapter adapter;

    ProcessMyNumberClickListener(ProcessAdapter adapter, int position) {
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
