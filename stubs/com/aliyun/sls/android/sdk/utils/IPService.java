/*
 * Stand-in for the Aliyun log service (SLS) Android client's IPService: asks a "what is my IP"
 * address (plain text answer) on a worker thread and hands the answer to the given Handler as a
 * Message with what = HANDLER_MESSAGE_GETIP_CODE and obj = the address String. When the address
 * can't be reached nothing is sent.
 */
package com.aliyun.sls.android.sdk.utils;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class IPService {
    public static final int HANDLER_MESSAGE_GETIP_CODE = 1530101;
    public static final String DEFAULT_URL = "https://api.ipify.org?format=text";

    private static final IPService INSTANCE = new IPService();

    private IPService() {
    }

    public static IPService getInstance() {
        return INSTANCE;
    }

    public void asyncGetIp(final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15 * 1000);
                    connection.setReadTimeout(15 * 1000);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                    String ip = reader.readLine();
                    reader.close();
                    if (ip != null && handler != null) {
                        Message message = handler.obtainMessage(HANDLER_MESSAGE_GETIP_CODE, ip.trim());
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
