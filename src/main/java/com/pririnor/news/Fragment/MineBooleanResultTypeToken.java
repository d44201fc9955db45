package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

/**
 * Subclassing TypeToken keeps the CommonResultData<Boolean> type at runtime so Gson can parse it.
 */
class MineBooleanResultTypeToken extends TypeToken<CommonResultData<Boolean>>
{
    final MineFragment fragment;

    MineBooleanResultTypeToken(MineFragment fragment)
    {
        this.fragment = fragment;
    }
}
