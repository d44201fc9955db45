/*
 * Captures CommonResultData<Object> as a Gson TypeToken subclass, for feedback responses with an
 * untyped payload.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class FeedbackObjectResultToken extends TypeToken<CommonResultData<Object>> {
    final CustomFeedbackActivity activity;

    FeedbackObjectResultToken(CustomFeedbackActivity activity) {
        this.activity = activity;
    }
}
