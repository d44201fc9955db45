/*
 * Gson type token that keeps the nested generic type CommonResultData<ArrayList<NewsCategory>> at
 * runtime, so the category list is parsed with typed elements.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.NewsCategory;

import java.util.ArrayList;

class CategoryListTypeToken extends TypeToken<CommonResultData<ArrayList<NewsCategory>>>
{
    final HomeNewsFragment fragment;

    CategoryListTypeToken(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
