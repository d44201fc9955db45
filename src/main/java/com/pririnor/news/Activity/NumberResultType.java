/*
 * Gives Gson the runtime type CommonResultData<ArrayList<String>>, a result wrapping a list of
 * strings, for MyNumberActivity.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;

import java.util.ArrayList;

class NumberResultType extends TypeToken<CommonResultData<ArrayList<String>>> {
    final MyNumberActivity activity;
    NumberResultType(MyNumberActivity activity1){
        activity = activity1;
    }
}
