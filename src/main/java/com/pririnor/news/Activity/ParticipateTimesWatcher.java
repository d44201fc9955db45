/*
 * Keeps the cost hint in ParticipateActivity in step with the times field: after each edit, it
 * multiplies the entered count by the activity's price and shows the total, to two decimals,
 * together with the gold value. The two earlier TextWatcher callbacks do nothing.
 */
package com.pririnor.news.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.R;

class ParticipateTimesWatcher implements TextWatcher {

    final ParticipateActivity activity;

    ParticipateTimesWatcher(ParticipateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String data = activity.inputTimes.getText().toString();
        // Moves the cursor to the end of the field after every change, so typing always continues
        // at the end.
        activity.inputTimes.setSelection(activity.inputTimes.getText().length());

        try {
            if (!CommonUtils.isEmpty(data)) {
                // parseLong throws on non-digits or on values beyond the long range; the catch
                // logs this and leaves the previous hint on screen.
                Long input = Long.valueOf(Long.parseLong(data));
                // Example: 3 times at a price of 2 gives 6, shown as "6.00" by the %.2f format.
                double money = input*activity.price;
                String moneyStr = String.format("%.2f", money);
                activity.moneyTip.setText(String.format(activity.getResources().getString(R.string.product_detail44), moneyStr, activity.gold));
            } else {
                // An empty field shows 0 as the cost instead of parsing.
                activity.moneyTip.setText(String.format(activity.getResources().getString(R.string.product_detail44), "0", activity.gold));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionReporter.logException("ParticipateActivity inputTimes afterTextChanged 异常:" + e.toString(), activity);
        }
    }

}
