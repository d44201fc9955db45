/*
 * Gives Gson the runtime type CommonResultData<DetailsList> for MyIncomeActivity's detail
 * responses and keeps the owning activity in a field.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.DetailsList;

class DetailsResultType extends TypeToken<CommonResultData<DetailsList>> {
    final MyIncomeActivity activity;
    DetailsResultType(MyIncomeActivity activity1){
        activity = activity1;
    }
}
