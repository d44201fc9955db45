package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;

/**
 * Subclassing TypeToken keeps the CommonResultData<Login> type at runtime so Gson can parse it.
 */
class MineLoginTypeTokenTwo extends TypeToken<CommonResultData<Login>>
{
    final MineFragment fragment;

    MineLoginTypeTokenTwo(MineFragment fragment)
    {
        this.fragment = fragment;
    }
}
