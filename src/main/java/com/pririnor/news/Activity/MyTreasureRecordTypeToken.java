/*
 * Keeps CommonResultData<RecordList<MyTreasure>> as a full runtime type, so Gson can decode paged
 * treasure records with their generics intact.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.MyTreasure;
import com.pririnor.news.Model.RecordList;

class MyTreasureRecordTypeToken extends TypeToken<CommonResultData<RecordList<MyTreasure>>> {

    final MyTreasureActivity activity;

    MyTreasureRecordTypeToken(MyTreasureActivity activity) {
        this.activity = activity;
    }

}
