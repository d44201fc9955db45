/*
 * Gson type token that keeps CommonResultData<NoticeStatus> at runtime for the notice status on
 * the home news screen.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.NoticeStatus;

class NoticeStatusTypeToken extends TypeToken<CommonResultData<NoticeStatus>>
{
    final HomeNewsFragment fragment;

    NoticeStatusTypeToken(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
