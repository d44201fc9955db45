/*
 * Gson type token for CommonResultData<Object>; with Object as the payload type, Gson builds maps,
 * lists or primitives for the data.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class AnnouncementFragmentObjectTypeA extends TypeToken<CommonResultData<Object>> {
    final AnnouncementFragment fragment;

    AnnouncementFragmentObjectTypeA(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }
}
