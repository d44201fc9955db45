package com.pririnor.news.Controller;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PrefStore(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getContent() {
        return preferences.getString("content", "");
    }

    public void setContent(String content) {
        editor.clear();
        editor.putString("content", content);
        editor.commit();
    }
}
