/*
 * Gson TypeToken subclass that captures CommonResultData<MyIncome>, so an income reply for
 * ArticalDetailActivity is parsed with its MyIncome type kept.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.MyIncome;

class ArticalDetailIncomeType extends TypeToken<CommonResultData<MyIncome>> {
    final ArticalDetailActivity activity;

    ArticalDetailIncomeType(ArticalDetailActivity activity) {
        this.activity = activity;
    }
}
