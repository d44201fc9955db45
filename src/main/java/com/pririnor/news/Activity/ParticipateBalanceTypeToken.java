/*
 * Keeps CommonResultData<BalanceResult> as a runtime type, so Gson can decode a balance response
 * into its typed payload.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonResultData;

class ParticipateBalanceTypeToken extends TypeToken<CommonResultData<BalanceResult>> {

    final ParticipateActivity activity;

    ParticipateBalanceTypeToken(ParticipateActivity activity) {
        this.activity = activity;
    }

}
