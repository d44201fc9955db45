package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;

/**
 * The subclass keeps CommonResultData<Login> at runtime so Gson decodes the payload.
 */
class RegisterTypeToken extends TypeToken<CommonResultData<Login>> {

    final RegisterActivity activity;

    RegisterTypeToken(RegisterActivity activity) {
        this.activity = activity;
    }

}
