/*
 * Stand-in for the Aliyun log service (SLS) Android client's LogGroup: a topic, a source and the
 * logs that are posted together; LogToJsonString gives the JSON body that LOGClient posts.
 */
package com.aliyun.sls.android.sdk.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogGroup {
    private final String topic;
    private final String source;
    private final List<Log> logs = new ArrayList<Log>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.add(log);
    }

    public String LogToJsonString() {
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("__topic__", topic);
        json.put("__source__", source);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Log log : logs) {
            items.add(log.GetContent());
        }
        json.put("__logs__", items);
        return new Gson().toJson(json);
    }
}
