package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.BalanceResult;

/**
 * Subclassing TypeToken keeps the CommonResultData<BalanceResult> type at runtime so Gson can parse it.
 */
class MineBalanceResultTypeToken extends TypeToken<CommonResultData<BalanceResult>>
{
    final MineFragment fragment;

    MineBalanceResultTypeToken(MineFragment fragment)
    {
        this.fragment = fragment;
    }
}
