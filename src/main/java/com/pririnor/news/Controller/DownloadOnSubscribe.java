/*
 * Turns the callback-based DownloadManager into an RxJava Observable: each subscription starts a
 * download of the update URL, and UpdateDownloadListener forwards progress, the file or the
 * failure.
 */
package com.pririnor.news.Controller;

import android.app.Dialog;
import android.widget.ProgressBar;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class DownloadOnSubscribe implements Observable.OnSubscribe<File> {
    final UpdateManager updateManager;
    final ProgressBar bar;
    final Dialog dialog;
    DownloadOnSubscribe(UpdateManager updateManager, ProgressBar bar, Dialog dialog) {
        this.updateManager = updateManager;
        this.bar = bar;
        this.dialog = dialog;
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        new DownloadManager(updateManager.context, updateManager.url, new UpdateDownloadListener(this, subscriber)).start();
    }
}
