/*
 * Keeps CommonResultData<Boolean> as a runtime type, so Gson can decode a boolean result payload.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class SplashBooleanTypeToken extends TypeToken<CommonResultData<Boolean>> {

    final SplashActivity activity;

    SplashBooleanTypeToken(SplashActivity activity) {
        this.activity = activity;
    }

}
