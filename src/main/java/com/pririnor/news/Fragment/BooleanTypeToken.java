/*
 * Gson type token that keeps CommonResultData<Boolean> at runtime for parsing yes/no responses for
 * the home screen.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class BooleanTypeToken extends TypeToken<CommonResultData<Boolean>>
{
    final HomeFragment fragment;

    BooleanTypeToken(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
