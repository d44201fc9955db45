/*
 * Click handler that dismisses the supplied dialog; clicking when the dialog is null or no longer
 * showing has no effect because both are checked first.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class ExchangeCashFragmentDismissListener implements View.OnClickListener {

    final ExchangeCashFragment fragment;

    final Dialog dialog;

    ExchangeCashFragmentDismissListener(ExchangeCashFragment fragment, Dialog dialog) {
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
