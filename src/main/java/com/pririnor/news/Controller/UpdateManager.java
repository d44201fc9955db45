/*
 * Shows a non-cancellable update dialog with release notes and a download button, and holds the
 * state shared with the download classes: the package URL, the update type and a ready flag. For
 * type "1" the download runs on the I/O scheduler and its results are observed on the main thread.
 * The package-private fields are read and written directly by DownloadClickListener,
 * DownloadOnSubscribe, DownloadSubscriber and UpdateDownloadListener.
 */
package com.pririnor.news.Controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pririnor.news.Model.Version;
import com.pririnor.news.R;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class UpdateManager {
    private EventBus bus;
    private Version version;
    String type;
    private String content;
    String url;
    Context context;
    /**
     * True while no download is running; the click listener clears it and the download callbacks
     * set it back.
     */
    boolean ready = true;

    public UpdateManager(Context context, Version version, EventBus bus) {
        this.context = context;
        this.url = version.getUrl();
        this.content = version.getContent();
        this.type = version.getType();
        this.version = version;
        this.bus = bus;
    }

    /**
     * Leaves version and bus null.
     */
    public UpdateManager(Context context, String url, String content, String type) {
        this.context = context;
        this.url = url;
        this.content = content;
        this.type = type;
    }

    /**
     * DownloadManager runs on the I/O scheduler, while DownloadSubscriber runs on the main thread
     * so it can start the installer and show toasts.
     */
    final void startDownload(Dialog dialog, ProgressBar bar) {
        Observable.create(new DownloadOnSubscribe(this, bar, dialog)).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DownloadSubscriber(this, dialog));
    }

    private void showUpdateDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        Dialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();

        ProgressBar bar = view.findViewById(R.id.pb_dialog_update);
        view.findViewById(R.id.btn_dialog_update_download).setOnClickListener(new DownloadClickListener(this, bar, dialog));
        TextView versionNotes = view.findViewById(R.id.tv_update_notes);
        // Turns literal backslash-n sequences in the notes into line breaks, so "Fix\nNew" written
        // with a literal backslash shows on two lines.
        String updateText = content.replace("\\n", "\n");
        versionNotes.setText(updateText);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    final void openUnknownSourceSettings() {
        // 开启安装未知应用
        Intent toSettings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // NEW_TASK lets the settings screen start from any context.
        toSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toSettings);
    }

    final void openStoreLink() {
        String link = "https://play.google.com/store/apps/details?id=com.pririnor.news";
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void show() {
        showUpdateDialog();
    }
}
