/*
 * Gson TypeToken subclass that captures the full generic type
 * CommonResultData<ArrayList<Treasure>>, so getType() can drive deserialization of a treasure list
 * reply.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Treasure;

import java.util.ArrayList;

class GoldCoinTreasureType extends TypeToken<CommonResultData<ArrayList<Treasure>>>
{
    final GoldCoinFragment fragment;

    GoldCoinTreasureType(GoldCoinFragment fragment)
    {
        this.fragment = fragment;
    }
}
