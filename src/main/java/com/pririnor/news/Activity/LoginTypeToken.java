/*
 * Captures CommonResultData<Login> as a generic type so Gson can parse the login response.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;

class LoginTypeToken extends TypeToken<CommonResultData<Login>> {
  final LoginActivity activity;

  LoginTypeToken(LoginActivity activity) {
    this.activity = activity;
  }
}
