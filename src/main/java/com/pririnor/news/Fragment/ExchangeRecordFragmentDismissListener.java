/*
 * Click handler that closes the given dialog; the null and isShowing checks make clicks on a
 * missing or already-dismissed dialog do nothing.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class ExchangeRecordFragmentDismissListener implements View.OnClickListener {

    final ExchangeRecordFragment fragment;

    final Dialog dialog;

    ExchangeRecordFragmentDismissListener(ExchangeRecordFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }
}
