/*
 * Relays DownloadManager events: progress goes to the dialog's bar when there is one, success
 * dismisses the dialog and passes the file to the Rx subscriber, and failure passes the error on
 * and sets ready again.
 */
package com.pririnor.news.Controller;

import java.io.File;

import rx.Subscriber;

class UpdateDownloadListener implements DownloadManager.DownloadListener {
    final DownloadOnSubscribe onSubscribe;
    final Subscriber subscriber;
    UpdateDownloadListener(DownloadOnSubscribe onSubscribe, Subscriber subscriber) {
        this.onSubscribe = onSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onProgress(int progress) {
        if (onSubscribe.bar != null) {
            onSubscribe.bar.setProgress(progress);
        }
    }

    @Override
    public void onSuccess(File file) {
        if (onSubscribe.dialog != null && onSubscribe.dialog.isShowing()) {
            onSubscribe.dialog.dismiss();
        }
        subscriber.onNext(file);
    }

    @Override
    public void onFailure(Throwable throwable) {
        subscriber.onError(throwable);
        onSubscribe.updateManager.ready = true;
    }
}
