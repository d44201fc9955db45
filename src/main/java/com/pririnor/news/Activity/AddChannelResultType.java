/*
 * Carries the generic type CommonResultData<AddChannel> for Gson, because subclassing TypeToken
 * keeps the type argument available at runtime.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.AddChannel;
import com.pririnor.news.Model.CommonResultData;

class AddChannelResultType extends TypeToken<CommonResultData<AddChannel>> {
    final AddChannelActivity activity;
    AddChannelResultType(AddChannelActivity activity1){
        activity = activity1;
    }
}
