/*
 * Click handler for an AnnouncementAdapter row that opens CalculationDetailActivity with the
 * product id and period of the bound result.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.CalculationDetailActivity;

class AnnouncementClickListener implements View.OnClickListener {
    final int position;
    final AnnouncementAdapter adapter;

    AnnouncementClickListener(AnnouncementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks on a stale position do nothing instead of throwing. For example, if results
        // shrank from 5 to 3 items and position is 4, no activity opens.
        if (this.position >= 0 && this.position < this.adapter.results.size()) {
            Intent intent = new Intent(this.adapter.context, CalculationDetailActivity.class);
            intent.putExtra("ProductId", this.adapter.results.get(this.position).getProduct_id());
            intent.putExtra("Period", this.adapter.results.get(this.position).getPeriod());
            this.adapter.context.startActivity(intent);
        }
    }
}
