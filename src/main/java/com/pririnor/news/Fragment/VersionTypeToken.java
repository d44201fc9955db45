/*
 * Gson type token that keeps CommonResultData<Version> at runtime for the version check on the
 * home screen.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Version;

class VersionTypeToken extends TypeToken<CommonResultData<Version>>
{
    final HomeFragment fragment;

    VersionTypeToken(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
