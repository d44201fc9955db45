/*
 * Captures CommonResultData<HistoryList> as a Gson TypeToken subclass, so a record history
 * response can be parsed together with its nested list type.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.HistoryList;

class ExchangeCashRecordHistoryToken extends TypeToken<CommonResultData<HistoryList>> {
    final ExchangeCashRecordActivity activity;

    ExchangeCashRecordHistoryToken(ExchangeCashRecordActivity activity) {
        this.activity = activity;
    }
}
