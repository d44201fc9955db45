/*
 * Gson type token that keeps CommonResultData<NoticeStatus> at runtime for parsing the notice
 * status on the Mine tab.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.NoticeStatus;

class MineNoticeStatusTypeToken extends TypeToken<CommonResultData<NoticeStatus>>
{
    final Mine2Fragment fragment;

    MineNoticeStatusTypeToken(Mine2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
