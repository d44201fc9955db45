/*
 * Receives the downloaded package on the main thread and launches the system installer, then
 * finishes all activities so the app closes while installing. From Android N the file is passed
 * through the app's FileProvider with read permission granted. From O, if installs from unknown
 * sources are not allowed, settings are opened instead. Each callback ends by setting
 * UpdateManager.ready so the download button works again.
 */
package com.pririnor.news.Controller;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.R;

import java.io.File;

import rx.Subscriber;

class DownloadSubscriber extends Subscriber<File> {
    final UpdateManager updateManager;
    final Dialog dialog;
    DownloadSubscriber(UpdateManager updateManager, Dialog dialog) {
        this.updateManager = updateManager;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
        updateManager.ready = true;
    }

    @Override
    public void onNext(File file) {
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(updateManager.context.getApplicationContext(),
                    "com.pririnor.news.Controller.GenericFileProvider", file);
            // Android O
            boolean allowInstall = true;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                allowInstall = updateManager.context.getPackageManager().canRequestPackageInstalls();
                if (!allowInstall) {
                    LogUtils.showToast(updateManager.context, R.string.unknown_app);
                    updateManager.openUnknownSourceSettings();
                }
            }
            if(allowInstall) {
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                updateManager.context.startActivity(install);
                // Closes the app's activities once the installer is started; the cast requires the
                // context to be a MainActivity.
                ClientApplication.finishAllActivities();
                ((MainActivity)updateManager.context).finish();
            }

        } else {
            install.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            updateManager.context.startActivity(install);
            ClientApplication.finishAllActivities();
            ((MainActivity)updateManager.context).finish();
        }
        updateManager.ready = true;
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logDebug("UpdateManager 异常:", e.getMessage());
        // The toast appends the error message to the localized failure text.
        LogUtils.showToast(updateManager.context, updateManager.context.getString(R.string.show_update_on_error) + e.getMessage());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        updateManager.ready = true;
    }
}
