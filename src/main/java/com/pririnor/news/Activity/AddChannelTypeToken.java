/*
 * Subclassing TypeToken keeps CommonResultData<Object> as a full runtime type that Gson can read
 * when it decodes a response.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class AddChannelTypeToken extends TypeToken<CommonResultData<Object>> {

    final AddChannelActivity activity;

    AddChannelTypeToken(AddChannelActivity activity) {
        this.activity = activity;
    }

}
