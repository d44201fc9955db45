package com.pririnor.news.Controller;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String encode(String content,Context context) {
        String result = "";
        try {
            result = new String(Base64.encode(content.getBytes("UTF-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ExceptionReporter.logException("Base64Utils encode 异常:" + e.toString(), context);
        }
        return result;
    }

    public static String decode(String content,Context context) {
        String result = "";
        try {
            result = new String(Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ExceptionReporter.logException("Base64Utils encode 异常:" + e.toString(), context);
        }
        return result;
    }
}
