package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class AnnouncementConfirmListener implements View.OnClickListener {
    final AnnouncementFragment fragment;
    final Dialog dialog;

    AnnouncementConfirmListener(AnnouncementFragment fragment, Dialog dialog) {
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
