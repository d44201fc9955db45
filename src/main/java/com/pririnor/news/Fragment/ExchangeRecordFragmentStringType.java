/*
 * Gson type token capturing CommonResultData<String>, used for responses whose payload is a single
 * string value.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class ExchangeRecordFragmentStringType extends TypeToken<CommonResultData<String>> {

    final ExchangeRecordFragment fragment;

    ExchangeRecordFragmentStringType(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }
}
