/*
 * Stand-in for the Aliyun log service (SLS) Android client's Log: one log entry, its key/value
 * contents in the order they were put, and its time (seconds).
 */
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, Object> content = new LinkedHashMap<String, Object>();

    public Log() {
        content.put("__time__", System.currentTimeMillis() / 1000);
    }

    public void PutContent(String key, String value) {
        if (key == null || key.isEmpty()) {
            return;
        }
        content.put(key, value == null ? "" : value);
    }

    public Map<String, Object> GetContent() {
        return content;
    }
}
