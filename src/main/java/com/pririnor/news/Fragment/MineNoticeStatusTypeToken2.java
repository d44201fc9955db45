package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.NoticeStatus;

/**
 * Subclassing TypeToken keeps the CommonResultData<NoticeStatus> type at runtime so Gson can parse it.
 */
class MineNoticeStatusTypeToken2 extends TypeToken<CommonResultData<NoticeStatus>>
{
    final MineFragment fragment;

    MineNoticeStatusTypeToken2(MineFragment fragment)
    {
        this.fragment = fragment;
    }
}
