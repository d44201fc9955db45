/*
 * Gson type token capturing CommonResultData<ArticlesList>, so the payload parses as an
 * ArticlesList.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonResultData;

class NewsFragmentArticlesType extends TypeToken<CommonResultData<ArticlesList>> {
    final NewsFragment fragment;

    NewsFragmentArticlesType(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
