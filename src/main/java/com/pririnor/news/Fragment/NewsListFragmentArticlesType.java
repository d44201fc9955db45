/*
 * Gson type token capturing CommonResultData<ArticlesList>, so a parsed payload comes back as an
 * ArticlesList.
 */
package com.pririnor.news.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonResultData;

class NewsListFragmentArticlesType extends TypeToken<CommonResultData<ArticlesList>> {

    final NewsListFragment fragment;

    NewsListFragmentArticlesType(NewsListFragment fragment) {
        this.fragment = fragment;
    }
}
