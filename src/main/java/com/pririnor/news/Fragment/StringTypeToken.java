/*
 * Gson type token that keeps CommonResultData<String> at runtime for plain text responses on the
 * home news screen.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class StringTypeToken extends TypeToken<CommonResultData<String>>
{
    final HomeNewsFragment fragment;

    StringTypeToken(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
