/*
 * Gives Gson the runtime type CommonResultData<String>, for results that wrap a single String.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class CommentStatusResultType extends TypeToken<CommonResultData<String>> {
    final MyCommentActivity activity;
    CommentStatusResultType(MyCommentActivity activity1){
        activity = activity1;
    }
}
