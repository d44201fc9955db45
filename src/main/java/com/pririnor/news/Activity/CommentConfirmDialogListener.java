/*
 * Handles a dialog button that closes the dialog and then starts the camera through the activity's
 * cameraHelper.takePhoto.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class CommentConfirmDialogListener implements View.OnClickListener {
    final MyCommentActivity activity;
    final Dialog dialog;
    CommentConfirmDialogListener(MyCommentActivity activity1, Dialog dialog1){
        activity = activity1;
        dialog = dialog1;
    }
    @Override
    public void onClick(View p0) {
        // The null and isShowing checks keep dismiss from running on a missing or closed dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.cameraHelper.takePhoto();
    }
}
