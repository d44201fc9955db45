/*
 * Click handler that closes the dialog it was given; the null and isShowing checks make a click on
 * a missing or already-closed dialog do nothing.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class AnnouncementDismissListener implements View.OnClickListener {

    final AnnouncementFragment fragment;

    final Dialog dialog;

    AnnouncementDismissListener(AnnouncementFragment fragment, Dialog dialog) {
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
