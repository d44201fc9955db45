/*
 * Captures CommonResultData<SecondRankList> as a full generic type so Gson can parse the income
 * ranking response into its typed model.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.SecondRankList;

class IncomeRankingTypeToken extends TypeToken<CommonResultData<SecondRankList>> {
  final IncomeRankingActivity activity;

  IncomeRankingTypeToken(IncomeRankingActivity activity) {
    this.activity = activity;
  }
}
