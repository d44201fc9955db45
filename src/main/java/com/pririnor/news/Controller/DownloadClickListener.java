/*
 * Handles the download button of the update dialog. Type "1" downloads and installs the package
 * in-app once storage permissions are granted and, on Android O and later, installs from unknown
 * sources are allowed. Type "2" opens the store page. UpdateManager.ready stops a second download
 * from starting while one runs: it is cleared here and set back by the download subscriber or
 * listener.
 */
package com.pririnor.news.Controller;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ProgressBar;

import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.R;

class DownloadClickListener implements View.OnClickListener {
    final UpdateManager updateManager;
    final ProgressBar bar;
    final Dialog dialog;
    DownloadClickListener(UpdateManager updateManager, ProgressBar bar, Dialog dialog) {
        this.updateManager = updateManager;
        this.bar = bar;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // Ignores taps while a download is running.
        if (!updateManager.ready) {
            return;
        }

        try {
            if ("1".equals(updateManager.type)) {
                boolean hasPermission = false;
                boolean hasWritePermission = CommonUtils.hasPermission(updateManager.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Read permission is checked only when write is granted, so hasPermission ends
                // true only when both are granted.
                boolean hasReadPermission = hasWritePermission && CommonUtils.hasPermission(updateManager.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasWritePermission && hasReadPermission) {
                    hasPermission = true;
                }

                if (hasPermission) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android O
                        boolean b = updateManager.context.getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            // ready is cleared before the download starts so repeated taps are
                            // ignored until it ends.
                            updateManager.ready = false;
                            bar.setVisibility(View.VISIBLE);
                            updateManager.startDownload(dialog, bar);
                        } else {
                            // Without install permission a toast is shown and the settings screen
                            // opened; the user has to tap again after granting it.
                            LogUtils.showToast(updateManager.context, R.string.unknown_app);
                            updateManager.openUnknownSourceSettings();
                        }
                    } else {
                        updateManager.ready = false;
                        bar.setVisibility(View.VISIBLE);
                        updateManager.startDownload(dialog, bar);
                    }
                } else {
                    LogUtils.showToast(updateManager.context, R.string.unknown_app);
                    // Requests the app's permission set with request code 120; the cast requires
                    // updateManager.context to be a MainActivity.
                    ActivityCompat.requestPermissions(((MainActivity)updateManager.context), AppConfig.PERMISSIONS, 120);
                }
            } else if ("2".equals(updateManager.type)) {
                updateManager.openStoreLink();
            }
        } catch(Exception e) {
            LogUtils.logDebug("UpdateManager createUpdateDialog 异常:",e.toString());
            ExceptionReporter.logException("UpdateManager createUpdateDialog 异常:" + e.toString(), updateManager.context);
        }
    }
}
