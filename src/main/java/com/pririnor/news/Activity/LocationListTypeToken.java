/*
 * Captures CommonResultData<ArrayList<Location>> so Gson can parse a region list response, keeping
 * the Location element type.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Location;

import java.util.ArrayList;

class LocationListTypeToken extends TypeToken<CommonResultData<ArrayList<Location>>> {
  final LocationActivity activity;

  LocationListTypeToken(LocationActivity activity) {
    this.activity = activity;
  }
}
