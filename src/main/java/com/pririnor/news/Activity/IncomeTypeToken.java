/*
 * Declares CommonResultData<MyIncome> as a Gson TypeToken for MyIncomeActivity; IncomeResultType
 * declares the same type for MainActivity.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.MyIncome;

/**
 * 获取收入结果
 */
class IncomeTypeToken extends TypeToken<CommonResultData<MyIncome>> {

    final MyIncomeActivity activity;
    IncomeTypeToken(MyIncomeActivity activity1){
        activity = activity1;
    }
}
