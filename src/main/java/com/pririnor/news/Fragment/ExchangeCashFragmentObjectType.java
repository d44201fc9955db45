/*
 * Gson type token capturing CommonResultData<Object>, so the payload is parsed into generic maps,
 * lists or primitives.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class ExchangeCashFragmentObjectType extends TypeToken<CommonResultData<Object>> {
    
    final ExchangeCashFragment fragment;

    ExchangeCashFragmentObjectType(ExchangeCashFragment fragment) {
        this.fragment = fragment;
    }
}
