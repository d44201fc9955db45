/*
 * Closes the dialog it was built with when clicked.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final CustomFeedbackActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(CustomFeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only a dialog that exists and is still showing, so clicking again after it has
        // closed does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
