/*
 * Gson TypeToken subclass that keeps the full CommonResultData<CommentList> generic type, so a
 * comment-list reply is deserialized into typed objects.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommentList;
import com.pririnor.news.Model.CommonResultData;

class AllCommentResultType extends TypeToken<CommonResultData<CommentList>> {
    final AllCommentActivity activity;

    AllCommentResultType(AllCommentActivity activity) {
        this.activity = activity;
    }
}
