/*
 * Handles a dialog button that closes the dialog and then opens the image picker through the
 * activity's cameraHelper.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class CommentCancelDialogListener implements View.OnClickListener {
    final MyCommentActivity activity;
    final Dialog dialog;
    CommentCancelDialogListener(MyCommentActivity activity1, Dialog dialog1){
        activity = activity1;
        dialog = dialog1;
    }
    @Override
    public void onClick(View p0) {
        // Closes the dialog if it is showing, then starts cameraHelper.pickImage.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The picker opens even when the dialog is null or was already closed.
        activity.cameraHelper.pickImage();
    }
}
