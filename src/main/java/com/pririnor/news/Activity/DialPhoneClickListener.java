/*
 * Closes the given dialog, then opens the system dialer with a fixed number already filled in. The
 * dialog is closed first so that it is not left on screen behind the dialer.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneClickListener implements View.OnClickListener {
    final CustomFeedbackActivity activity;
    final Dialog dialog;

    DialPhoneClickListener(CustomFeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //处理打电话
        Intent i = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI only fills in the dialer and does not place the call, so no
        // call permission is needed.
        Uri data = Uri.parse("tel:5550100");
        i.setData(data);
        // Starts the dialer from the feedback activity's context.
        activity.startActivity(i);
    }
}
