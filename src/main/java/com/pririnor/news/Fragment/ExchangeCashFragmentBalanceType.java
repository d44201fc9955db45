/*
 * Gson type token capturing CommonResultData<BalanceResult>; the anonymous-style subclass keeps
 * the generic argument at runtime, so the payload parses as BalanceResult.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonResultData;

class ExchangeCashFragmentBalanceType extends TypeToken<CommonResultData<BalanceResult>> {
    
    final ExchangeCashFragment fragment;

    ExchangeCashFragmentBalanceType(ExchangeCashFragment fragment) {
        this.fragment = fragment;
    }
}
