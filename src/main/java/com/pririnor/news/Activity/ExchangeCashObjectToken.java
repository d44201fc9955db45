/*
 * Captures CommonResultData<Object> as a Gson TypeToken subclass, for responses whose payload has
 * no fixed model.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class ExchangeCashObjectToken extends TypeToken<CommonResultData<Object>> {
    final ExchangeCashActivity activity;

    ExchangeCashObjectToken(ExchangeCashActivity activity) {
        this.activity = activity;
    }
}
