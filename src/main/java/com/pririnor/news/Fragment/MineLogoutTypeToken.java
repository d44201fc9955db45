package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

/**
 * Subclassing TypeToken keeps the CommonResultData<Object> type at runtime so Gson can parse it.
 */
class MineLogoutTypeToken extends TypeToken<CommonResultData<Object>>
{
    final Mine2Fragment fragment;

    MineLogoutTypeToken(Mine2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
