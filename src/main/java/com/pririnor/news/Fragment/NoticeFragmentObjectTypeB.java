/*
 * Gson type token capturing CommonResultData<Object>, giving a generically parsed payload of maps,
 * lists or primitives.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class NoticeFragmentObjectTypeB extends TypeToken<CommonResultData<Object>> {
    final NoticeFragment fragment;

    NoticeFragmentObjectTypeB(NoticeFragment fragment) {
        this.fragment = fragment;
    }
}
