/*
 * Gson TypeToken subclass whose getType() yields CommonResultData<CalculationResult>, so a
 * calculation response can be parsed with its generic argument intact.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CalculationResult;
import com.pririnor.news.Model.CommonResultData;

class CalculationResultTypeToken extends TypeToken<CommonResultData<CalculationResult>> {
    final CalculationDetailActivity activity;

    CalculationResultTypeToken(CalculationDetailActivity activity){
        super();
        this.activity = activity;
    }
}
