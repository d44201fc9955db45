/*
 * Handles a tap on a redeem-amount option: the tapped view's tag gives its index, the previous
 * index is saved, the amount comes from redeemRanges, then checkRedeemAmount runs.
 */
package com.pririnor.news.Fragment;

import android.view.View;

class ExchangeRecordFragmentRangeClickListener implements View.OnClickListener {

    final ExchangeRecordFragment fragment;

    ExchangeRecordFragmentRangeClickListener(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        this.fragment.previousIndex = this.fragment.selectedIndex;
        this.fragment.selectedIndex = position;
        this.fragment.selectedAmount = this.fragment.redeemRanges.get(position).getValue();
        this.fragment.checkRedeemAmount();
    }
}
