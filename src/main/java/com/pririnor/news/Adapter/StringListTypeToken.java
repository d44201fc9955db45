/*
 * Gson TypeToken that captures ArrayList<String>, so JSON can be read into a string list.
 */
package com.pririnor.news.Adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    final AllCommentAdapter adapter;

    StringListTypeToken(AllCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
