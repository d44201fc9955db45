/*
 * Default listener for an indeterminate LoadingDialog: on show it starts the rotation animator
 * unless already started, and on hide or dismiss it cancels it if started. On a thread with no
 * Looper the request goes to the dialog's shared handler as a message instead of running directly.
 */
package com.pririnor.news.View;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.pririnor.news.dialog.DialogListener;

class LoadingDialogListener implements DialogListener{

    final LoadingDialog dialog;

    LoadingDialogListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(View dialogView, Dialog dialog) {
        // isIndeterminate is tested first because the animator only exists for indeterminate
        // dialogs.
        if (this.dialog.isIndeterminate && !this.dialog.rotationAnimator.isStarted()) {
            if (Looper.myLooper() == null) {
                this.dialog.getSwitchMap().postStart(this.dialog.rotationAnimator);
            } else {
                this.dialog.rotationAnimator.start();
            }
        }
    }

    @Override
    public void onHide(View dialogView, Dialog dialog) {
        if (this.dialog.isIndeterminate && this.dialog.rotationAnimator.isStarted()) {
            if (Looper.myLooper() == null) {
                this.dialog.getSwitchMap().postCancel(this.dialog.rotationAnimator);
            } else {
                this.dialog.rotationAnimator.cancel();
            }
        }
    }

    @Override
    public void onDismiss(View dialogView, Dialog dialog) {
        if (this.dialog.isIndeterminate && this.dialog.rotationAnimator.isStarted()) {
            if (Looper.myLooper() == null) {
                this.dialog.getSwitchMap().postCancel(this.dialog.rotationAnimator);
            } else {
                this.dialog.rotationAnimator.cancel();
            }
        }
    }
}
