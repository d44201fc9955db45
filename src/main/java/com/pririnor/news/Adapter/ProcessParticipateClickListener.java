/*
 * Click handler that ProcessAdapter attaches to a row's calDetail view. It opens
 * ParticipateActivity with the price, current period and product id of the treasure at the bound
 * position.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.MyTreasureActivity;
import com.pririnor.news.Activity.ParticipateActivity;

class ProcessParticipateClickListener implements View.OnClickListener {
    final int position;
    final ProcessAdapter adapter;

    ProcessParticipateClickListener(ProcessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity is started for a result with request code 1, while the add-address handler
        // uses 2. The adapter's context is cast to MyTreasureActivity for this, so any other
        // context throws ClassCastException.
        Intent intent = new Intent(this.adapter.context, ParticipateActivity.class);
        intent.putExtra("Price", this.adapter.treasures.get(this.position).getPrice());
        intent.putExtra("Period", this.adapter.treasures.get(this.position).getCurrent_period());
        intent.putExtra("ProductId", this.adapter.treasures.get(this.position).getProduct_id());
        ((MyTreasureActivity) this.adapter.context).startActivityForResult(intent, 1);
    }
}
