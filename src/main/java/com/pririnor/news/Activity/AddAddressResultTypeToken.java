/*
 * Gson TypeToken subclass whose getType() yields CommonResultData<Object>, so a JSON response
 * keeps its generic argument when parsed.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class AddAddressResultTypeToken extends TypeToken<CommonResultData<Object>> {
    final AddAddressActivity activity;

    AddAddressResultTypeToken(AddAddressActivity activity){
        super();
        this.activity = activity;
    }
}
