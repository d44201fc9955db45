/*
 * Captures the full generic type CommonResultData<BalanceResult> as a Gson TypeToken subclass, so
 * a balance response can be parsed with its nested type.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonResultData;

class ExchangeCashBalanceToken extends TypeToken<CommonResultData<BalanceResult>> {
    final ExchangeCashActivity activity;

    ExchangeCashBalanceToken(ExchangeCashActivity activity) {
        this.activity = activity;
    }
}
