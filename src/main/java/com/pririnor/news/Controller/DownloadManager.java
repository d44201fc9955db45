package com.pririnor.news.Controller;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private final String url;
    private DownloadListener listener;
    private final Context context;

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure(Throwable throwable);

        void onProgress(int progress);
    }

    public DownloadManager(Context context, String url, DownloadListener l) {
        if (l == null || TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url and l can't be null");
        }

        this.listener = l;
        this.url = url;
        this.context=context;
    }

    private void download(String url,File file,long startPositon) {
        try {
            URL http = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) http.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod("GET");
            InputStream is = urlConnection.getInputStream();
            is.skip(startPositon);
            long totalSize = urlConnection.getContentLength();

            if (urlConnection.getResponseCode() != 200 || totalSize <= 0) {
                if (listener != null) {
                    listener.onFailure(new IllegalAccessException("refused"));
                }
                return;
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buf = new byte[1024 * 8];
            int read = -1;
            long progress = 0;
            while ((read = is.read(buf)) > 0) {
                bos.write(buf, 0, read);

                progress += read;
                if (listener != null) {
                    listener.onProgress((int) (0.5f + 100l * progress / totalSize));
                }
            }

            bos.close();
            is.close();

            if (listener != null) {
                listener.onSuccess(file);
            }

        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(new IllegalAccessException("refused"));
            }
            ExceptionReporter.logException("DownLoadManager startDownload 异常:" + e.toString(), context);
        }
    }

    public void start() {
        startDownload(context, url);
    }

    public void startDownload(final Context context, String url) {

        File file=null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(), "sulu.apk");
        } else {
            file = new File(context.getFilesDir(), "sulu.apk");
        }
        if(!file.exists()){
            String fileName=file.getAbsolutePath();
            File realfile=new File(fileName.replace("/sulu.apk", ""));
            realfile.mkdirs();
        }
        download(url, file, 0);
    }

}
