/*
 * Keeps CommonResultData<RecordList<Record>> as a runtime type, so Gson can decode paged records
 * with their generics intact.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Record;
import com.pririnor.news.Model.RecordList;

class RecordTypeToken extends TypeToken<CommonResultData<RecordList<Record>>> {

    final RecordActivity activity;

    RecordTypeToken(RecordActivity activity) {
        this.activity = activity;
    }

}
