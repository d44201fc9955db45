/*
 * Gson TypeToken subclass whose getType() yields CommonResultData<ArticlesList>, so a paged
 * article response keeps its generic type when parsed.
 */
package com.pririnor.news.Activity;

import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Model.ArticlesList;
import com.pririnor.news.Model.CommonResultData;

class ArticlesListTypeToken extends TypeToken<CommonResultData<ArticlesList>> {
    final ArticalSearchActivity activity;

    ArticlesListTypeToken(ArticalSearchActivity activity){
        super();
        this.activity = activity;
    }
}
