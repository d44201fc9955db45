/*
 * Recomputes the result shown in the rate view each time the amount field changes. In mode 1 the
 * entered amount is checked against the gold total and multiplied by exchangeRate. In mode 2 it is
 * checked against the balance and divided by exchangeRate. An amount above the available total
 * shows a toast and leaves the earlier result in place.
 */
package com.pririnor.news.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;

class ExchangeGoldTextWatcher implements TextWatcher {
    final ExchangeGoldActivity activity;

    ExchangeGoldTextWatcher(ExchangeGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recalculates only while exchange is enabled. A lone "." is not a number yet and is
        // skipped.
        if (activity.exchange.isEnabled()) {
            // Any exchangeMode other than 1 or 2 leaves the result unchanged. For example, with
            // exchangeRate "0.01", entering 300 shows formatDouble(3.0).
            if (activity.exchangeMode == 1) {
                String numString = activity.goldNum.getText().toString();
                if (!CommonUtils.isEmpty(numString) && !".".equals(numString)) {
                    double num = Double.parseDouble(numString);
                    // The gold view's text must parse as a number, or parseDouble throws.
                    if (Double.parseDouble(activity.gold.getText().toString()) >= num) {
                        // An empty exchangeRate skips the update and keeps the previous result.
                        if (!CommonUtils.isEmpty(activity.exchangeRate)) {
                            String rateString = CommonUtils.formatDouble(num * Double.parseDouble(activity.exchangeRate));
                            activity.rate.setText(rateString);
                        }
                    } else {
                        LogUtils.showToast(activity, R.string.exchange_gold_tip11);
                    }
                }
            } else if (activity.exchangeMode == 2) {
                // For example, with exchangeRate "0.01", entering 3 shows formatDouble(300.0).
                String numString = activity.goldNum.getText().toString();
                if (!CommonUtils.isEmpty(numString) && !".".equals(numString)) {
                    double num = Double.parseDouble(numString);
                    // The balance view's text must parse as a number, or parseDouble throws.
                    if (Double.parseDouble(activity.balance.getText().toString()) >= num) {
                        if (!CommonUtils.isEmpty(activity.exchangeRate)) {
                            String rateString = CommonUtils.formatDouble(num / Double.parseDouble(activity.exchangeRate));
                            activity.rate.setText(rateString);
                        }
                    } else {
                        // The toast appears on every change while the amount stays above the
                        // balance.
                        LogUtils.showToast(activity, R.string.exchange_gold_tip14);
                    }
                }
            }
        }
    }
}
