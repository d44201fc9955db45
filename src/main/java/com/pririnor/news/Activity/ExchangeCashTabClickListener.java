/*
 * Handles a tap on an amount tab: it highlights the exchange button and tells the activity which
 * amount was chosen.
 */
package com.pririnor.news.Activity;

import android.view.View;

import com.pririnor.news.R;

class ExchangeCashTabClickListener implements View.OnClickListener {
    final ExchangeCashActivity activity;

    ExchangeCashTabClickListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view must carry an Integer tag giving its position, or the cast fails.
        int position = (Integer) v.getTag();
        activity.exchangeCash.setBackgroundResource(R.drawable.yellow_round);
        activity.selectAmount(position);
    }
}
