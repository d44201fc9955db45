package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;

/**
 * Subclassing TypeToken keeps the CommonResultData<Login> type at runtime so Gson can parse it.
 */
class LoginTypeToken extends TypeToken<CommonResultData<Login>>
{
    final Mine2Fragment fragment;

    LoginTypeToken(Mine2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
