/*
 * Only closes the dialog. The null and isShowing checks let a repeated tap or a missing dialog
 * pass without calling dismiss.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class CommentDismissDialogListener implements View.OnClickListener {
    final MyCommentActivity activity;
    final Dialog dialog;
    CommentDismissDialogListener(MyCommentActivity activity1, Dialog dialog1){
        activity = activity1;
        dialog = dialog1;
    }
    @Override
    public void onClick(View p0) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
