package com.pririnor.news.Controller;

import android.content.Context;

import com.pririnor.news.Activity.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler sInstance = new CrashHandler();
    Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Map<String, String> customInfo = new HashMap<>();
    private SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sInstance;
    }

    @SuppressWarnings("unused")
    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n" + "时间:" + dateTimeFormat.format(new Date()) + "\r\n");
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        ExceptionReporter.logException("NewsCat程序Crash异常:" + sb.toString(), context);
        String fileName = hourFormat.format(new Date()) + ".log";
        return null;
    }

    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        new CrashToastThread(this).start();
        saveCrashInfo(ex);
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                ExceptionReporter.logException("CrashHanlder uncaughtException 异常:" + e.toString(), context);
            }
            if (MainActivity.instance != null) {
                MainActivity.instance.finish();
            }
            ClientApplication.finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

}
