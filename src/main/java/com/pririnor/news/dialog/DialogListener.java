package com.pririnor.news.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Told when a dialog is shown, hidden or dismissed, with the dialog's content view.
 */
public interface DialogListener {
    void onShow(View dialogView, Dialog dialog);

    void onHide(View dialogView, Dialog dialog);

    void onDismiss(View dialogView, Dialog dialog);
}
