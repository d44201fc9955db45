/*
 * Gson TypeToken subclass that captures CommonResultData<String>, for parsing
 * ArticalDetailActivity replies whose payload is a plain string.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

class ArticalDetailStringResultType extends TypeToken<CommonResultData<String>> {
    final ArticalDetailActivity activity;

    ArticalDetailStringResultType(ArticalDetailActivity activity) {
        this.activity = activity;
    }
}
