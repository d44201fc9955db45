/*
 * Gson type token capturing CommonResultData<BalanceResult>; the subclass keeps the generic
 * argument at runtime, so the payload parses as BalanceResult.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonResultData;

class ExchangeRecordFragmentBalanceType extends TypeToken<CommonResultData<BalanceResult>> {
    
    final ExchangeRecordFragment fragment;

    ExchangeRecordFragmentBalanceType(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }
}
