/*
 * Gson type token capturing CommonResultData<String>, for responses whose payload is a single
 * string.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class ExchangeCashFragmentStringType extends TypeToken<CommonResultData<String>> {

    final ExchangeCashFragment fragment;

    ExchangeCashFragmentStringType(ExchangeCashFragment fragment) {
        this.fragment = fragment;
    }
}
