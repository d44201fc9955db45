/*
 * Gson type token that keeps CommonResultData<Version> at runtime for the version check on the
 * home news screen.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Version;

class NewsVersionTypeToken extends TypeToken<CommonResultData<Version>>
{
    final HomeNewsFragment fragment;

    NewsVersionTypeToken(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
