/*
 * Gson type token that keeps the generic type CommonResultData<BalanceResult> at runtime, so the
 * balance response can be parsed.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonResultData;

class BalanceTypeToken extends TypeToken<CommonResultData<BalanceResult>>
{
    final Mine2Fragment fragment;

    BalanceTypeToken(Mine2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
