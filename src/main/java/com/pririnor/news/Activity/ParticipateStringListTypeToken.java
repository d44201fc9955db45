/*
 * Keeps CommonResultData<ArrayList<String>> as a runtime type, so Gson can decode a list of
 * strings from the response.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

import java.util.ArrayList;

class ParticipateStringListTypeToken extends TypeToken<CommonResultData<ArrayList<String>>> {

    final ParticipateActivity activity;

    ParticipateStringListTypeToken(ParticipateActivity activity) {
        this.activity = activity;
    }

}
