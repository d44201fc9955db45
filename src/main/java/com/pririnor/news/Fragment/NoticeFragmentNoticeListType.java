/*
 * Gson type token capturing CommonResultData<NoticeList>, so the parsed payload is a NoticeList.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.NoticeList;

class NoticeFragmentNoticeListType extends TypeToken<CommonResultData<NoticeList>> {

    final NoticeFragment fragment;

    NoticeFragmentNoticeListType(NoticeFragment fragment) {
        this.fragment = fragment;
    }
}
