/*
 * Gson type token with the same captured type as the A variant: CommonResultData<Object>, whose
 * payload Gson parses into generic maps, lists or primitives.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class AnnouncementFragmentObjectTypeB extends TypeToken<CommonResultData<Object>> {
    
    final AnnouncementFragment fragment;

    AnnouncementFragmentObjectTypeB(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }
}
