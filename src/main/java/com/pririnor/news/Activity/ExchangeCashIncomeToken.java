/*
 * Captures the full generic type CommonResultData<MyIncome> as a Gson TypeToken subclass, so an
 * income response can be parsed with its nested type.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.MyIncome;

class ExchangeCashIncomeToken extends TypeToken<CommonResultData<MyIncome>> {
    final ExchangeCashActivity activity;

    ExchangeCashIncomeToken(ExchangeCashActivity activity) {
        this.activity = activity;
    }
}
