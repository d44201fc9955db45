package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;

/**
 * Subclassing TypeToken keeps the CommonResultData<Login> type at runtime so Gson can parse it.
 */
class MineLoginTypeToken extends TypeToken<CommonResultData<Login>>
{
    final MineFragment fragment;

    MineLoginTypeToken(MineFragment fragment)
    {
        this.fragment = fragment;
    }
}
