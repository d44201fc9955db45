/*
 * Gives Gson the full runtime type CommonResultData<Comment>, which a plain Class object cannot
 * express because of type erasure.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.Comment;
import com.pririnor.news.Model.CommonResultData;

/**
 * 获取评论信息结果
 */
class CommentResultType extends TypeToken<CommonResultData<Comment>> {
    final MyCommentActivity activity;
    CommentResultType(MyCommentActivity activity1){
        activity = activity1;
    }
}
