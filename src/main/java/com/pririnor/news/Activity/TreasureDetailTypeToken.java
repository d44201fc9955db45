/*
 * Keeps CommonResultData<ProductDetail> as a runtime type, so Gson can decode a product detail
 * response.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.ProductDetail;

class TreasureDetailTypeToken extends TypeToken<CommonResultData<ProductDetail>> {

    final TreasureDetailActivity activity;

    TreasureDetailTypeToken(TreasureDetailActivity activity) {
        this.activity = activity;
    }

}
