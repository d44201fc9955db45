/*
 * Captures the generic type CommonResultData<Object> for Gson, which reads it from this subclass's
 * superclass when parsing a response.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class FeedBackListResultTypeToken extends TypeToken<CommonResultData<Object>> {
  final FeedBackListActivity activity;

  FeedBackListResultTypeToken(FeedBackListActivity activity) {
    this.activity = activity;
  }
}
