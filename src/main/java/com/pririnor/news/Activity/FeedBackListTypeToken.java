/*
 * Captures CommonResultData<FeedbackList> as a full generic type so Gson can parse the feedback
 * list response into its typed model.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.FeedbackList;

class FeedBackListTypeToken extends TypeToken<CommonResultData<FeedbackList>> {
  final FeedBackListActivity activity;

  FeedBackListTypeToken(FeedBackListActivity activity) {
    this.activity = activity;
  }
}
