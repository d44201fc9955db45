package com.pririnor.news.Controller;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String content,Context context) {
        String result = "";
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes());
            byte[] cipher = messageDigest.digest();
            for (byte tempByte : cipher) {
                String hex = Integer.toHexString(tempByte & 0xff);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            ExceptionReporter.logException("MD5 md5 异常:" + e.toString(), context);
        }
        return result;
    }
}
