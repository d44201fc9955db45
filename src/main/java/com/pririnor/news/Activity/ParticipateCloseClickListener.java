/*
 * Click handler that dismisses the given dialog if it is showing and then finishes
 * ParticipateActivity.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class ParticipateCloseClickListener implements View.OnClickListener{

    final ParticipateActivity activity;
    final Dialog dialog;

    ParticipateCloseClickListener(ParticipateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog may be null; the null and isShowing checks let finish run in every case without
        // touching a missing or hidden dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
    }

}
