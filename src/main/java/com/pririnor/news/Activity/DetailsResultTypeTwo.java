/*
 * Lets Gson read a response as CommonResultData<DetailsList> at runtime, holding a reference to
 * the MyIncomeActivity that creates it.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.DetailsList;

class DetailsResultTypeTwo extends TypeToken<CommonResultData<DetailsList>> {
    final MyIncomeActivity activity;
    DetailsResultTypeTwo(MyIncomeActivity activity1){
        activity = activity1;
    }
}
