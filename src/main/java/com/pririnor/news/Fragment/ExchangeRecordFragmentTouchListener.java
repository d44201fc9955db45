/*
 * Touch listener that hides the soft keyboard whenever its view is touched; returning false leaves
 * the event unconsumed so normal touch handling continues.
 */
package com.pririnor.news.Fragment;

import android.view.MotionEvent;
import android.view.View;

import com.pririnor.news.Controller.CommonUtils;

class ExchangeRecordFragmentTouchListener implements View.OnTouchListener {
    final ExchangeRecordFragment fragment;

    ExchangeRecordFragmentTouchListener(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CommonUtils.hideKeyboard(this.fragment.getActivity());
        return false;
    }
}
