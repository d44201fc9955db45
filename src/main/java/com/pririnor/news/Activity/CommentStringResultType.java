/*
 * Declares CommonResultData<String> as a Gson TypeToken, the same type that
 * CommentStatusResultType declares.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class CommentStringResultType extends TypeToken<CommonResultData<String>> {
    final MyCommentActivity activity;
    CommentStringResultType(MyCommentActivity activity1){
        activity = activity1;
    }
}
