/*
 * Captures CommonResultData<RecordList<LatestResult>> so Gson can parse the paged history
 * response, keeping the nested record type.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.LatestResult;
import com.pririnor.news.Model.RecordList;

class LatestResultTypeToken extends TypeToken<CommonResultData<RecordList<LatestResult>>> {
  final LatestActivity activity;

  LatestResultTypeToken(LatestActivity activity) {
    this.activity = activity;
  }
}
