/*
 * Clears the amount field whenever it is touched, so each new entry starts from empty.
 */
package com.pririnor.news.Activity;

import android.view.MotionEvent;
import android.view.View;

class ExchangeGoldTouchListener implements View.OnTouchListener {
    final ExchangeGoldActivity activity;

    ExchangeGoldTouchListener(ExchangeGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.goldNum.setText("");
        // Returning false lets the field still handle the touch itself, for example for focus and
        // the cursor.
        return false;
    }
}
