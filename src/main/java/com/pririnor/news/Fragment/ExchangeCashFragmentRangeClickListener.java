/*
 * Handles a tap on a redeem-amount option: the view's tag gives its index, the old selection is
 * saved, the amount is read from redeemRanges, then selectRange gets the new index.
 */
package com.pririnor.news.Fragment;

import android.view.View;

class ExchangeCashFragmentRangeClickListener implements View.OnClickListener {
    final ExchangeCashFragment fragment;

    ExchangeCashFragmentRangeClickListener(ExchangeCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        fragment.lastPosition = fragment.selectedPosition;
        fragment.selectedPosition = position;
        fragment.selectedAmount = fragment.redeemRanges.get(position).getValue();
        fragment.selectRange(fragment.selectedPosition);
    }
}
