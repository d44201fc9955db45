/*
 * Gson type token that keeps CommonResultData<Boolean> at runtime for parsing yes/no responses on
 * the Mine tab.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class MineBooleanTypeToken extends TypeToken<CommonResultData<Boolean>>
{
    final Mine2Fragment fragment;

    MineBooleanTypeToken(Mine2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
