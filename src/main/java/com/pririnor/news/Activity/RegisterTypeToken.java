package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

/**
 * The subclass keeps CommonResultData<Integer> (the new user's code) at runtime so Gson decodes the
 * payload.
 */
class RegisterTypeToken extends TypeToken<CommonResultData<Integer>> {

    final RegisterActivity activity;

    RegisterTypeToken(RegisterActivity activity) {
        this.activity = activity;
    }

}
