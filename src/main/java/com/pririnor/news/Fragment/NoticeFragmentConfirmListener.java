/*
 * Confirm handler that closes the dialog if it is showing, then calls clearAllNotices, which runs
 * even when the dialog is null or already closed.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class NoticeFragmentConfirmListener implements View.OnClickListener {

    final NoticeFragment fragment;

    final Dialog dialog;

    NoticeFragmentConfirmListener(NoticeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.fragment.clearAllNotices();
    }
}
