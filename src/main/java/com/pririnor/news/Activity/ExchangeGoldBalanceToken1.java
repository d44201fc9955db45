/*
 * Captures CommonResultData<BalanceResult> as a Gson TypeToken subclass, so a balance response in
 * the gold exchange screen can be parsed with its nested type.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonResultData;

class ExchangeGoldBalanceToken1 extends TypeToken<CommonResultData<BalanceResult>> {
    final ExchangeGoldActivity activity;

    ExchangeGoldBalanceToken1(ExchangeGoldActivity activity) {
        this.activity = activity;
    }
}
