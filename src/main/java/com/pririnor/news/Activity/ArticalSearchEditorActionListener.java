/*
 * Handles the keyboard Done action in the article search box. An empty query only shows a toast.
 * Otherwise the result list and page counter are reset and a fresh search starts, so the new query
 * begins at page 1 with none of the earlier results left in the list.
 */
package com.pririnor.news.Activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;

class ArticalSearchEditorActionListener implements TextView.OnEditorActionListener {
    final ArticalSearchActivity activity;

    ArticalSearchEditorActionListener(ArticalSearchActivity activity){
        this.activity = activity;
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        // Only IME_ACTION_DONE is consumed. Returning false for any other action lets the TextView
        // fall back to its default handling.
        switch(i){
            //点击完成
            case EditorInfo.IME_ACTION_DONE:
                LogUtils.logDebug("11111","点击-->DOWN");
                //搜索框不能为空
                if(CommonUtils.isEmpty(activity.etSearchContent.getText().toString())){
                    LogUtils.showToast(activity, R.string.search_not_empty);
                }else{
                    //清空列表
                    //执行搜索请求
                    activity.articles.clear();
                    activity.page = 1;
                    activity.searchArticles();
                }
                handled = true;
                break;
            default:
                break;
        }

        return handled;
    }
}
