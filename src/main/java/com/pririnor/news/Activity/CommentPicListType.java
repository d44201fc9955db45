/*
 * Gives Gson the runtime type ArrayList<String>, so a JSON array can be read as a list of strings.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CommentPicListType extends TypeToken<ArrayList<String>> {
    final MyCommentActivity activity;
    CommentPicListType(MyCommentActivity activity1){
        activity = activity1;
    }
}
