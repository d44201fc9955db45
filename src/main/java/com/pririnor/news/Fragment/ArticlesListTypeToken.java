/*
 * Gson type token that keeps the full generic type CommonResultData<ArticlesList> at runtime for
 * deserializing the article list response.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonResultData;

class ArticlesListTypeToken extends TypeToken<CommonResultData<ArticlesList>>
{
    final HomeFragment fragment;

    ArticlesListTypeToken(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
