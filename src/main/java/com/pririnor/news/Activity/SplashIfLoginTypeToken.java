/*
 * Keeps CommonResultData<IfLogin> as a runtime type, so Gson can decode the login-check response
 * into IfLogin.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.IfLogin;

class SplashIfLoginTypeToken extends TypeToken<CommonResultData<IfLogin>> {

    final SplashActivity activity;

    SplashIfLoginTypeToken(SplashActivity activity) {
        this.activity = activity;
    }

}
