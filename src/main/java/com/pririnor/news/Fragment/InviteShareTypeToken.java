/*
 * Gson type token that keeps CommonResultData<InviteShare> at runtime, so the invite-share
 * response is parsed into its model.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.InviteShare;

class InviteShareTypeToken extends TypeToken<CommonResultData<InviteShare>>
{
    final HomeFragment fragment;

    InviteShareTypeToken(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
