/*
 * Gives Gson the runtime type CommonResultData<MyIncome> for income results handled by
 * MainActivity.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.MyIncome;

class IncomeResultType extends TypeToken<CommonResultData<MyIncome>> {
    final MainActivity activity;
    IncomeResultType(MainActivity activity1){
        activity = activity1;
    }
}
