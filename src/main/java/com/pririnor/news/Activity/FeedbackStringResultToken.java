/*
 * Captures CommonResultData<String> as a Gson TypeToken subclass, for feedback responses whose
 * payload is a string.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class FeedbackStringResultToken extends TypeToken<CommonResultData<String>> {
    final CustomFeedbackActivity activity;

    FeedbackStringResultToken(CustomFeedbackActivity activity) {
        this.activity = activity;
    }
}
