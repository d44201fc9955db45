package com.pririnor.news.Controller;

import android.os.Looper;

import com.pririnor.news.R;

class CrashToastThread extends Thread {
    final CrashHandler crashHandler;

    CrashToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        LogUtils.showToast(crashHandler.context, R.string.crash_exception);
        Looper.loop();
    }
}
