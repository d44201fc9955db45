/*
 * Click handler for one image in an AllCommentAdapter row. It logs the row and image indexes, then
 * opens ScanPictureActivity with the URL at index in urls.
 */
package com.pririnor.news.Adapter;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.ScanPictureActivity;
import com.pririnor.news.Controller.LogUtils;

import java.util.ArrayList;

class AllCommentImageClickListener implements View.OnClickListener {
    final int position;
    final int index;
    final ArrayList urls;
    final AllCommentAdapter adapter;

    AllCommentImageClickListener(AllCommentAdapter adapter, int i, int j, ArrayList url) {
        this.adapter = adapter;
        this.position = i;
        this.index = j;
        this.urls = url;
    }

    @Override
    public void onClick(View v) {
        LogUtils.logDebug("AllCommentAdapter position=", this.position + "\uff0ci=" + this.index);
        Intent intent = new Intent(this.adapter.context, ScanPictureActivity.class);
        // urls is a raw list, so the cast throws ClassCastException if the element is not a
        // String. index must also be within the list's size.
        intent.putExtra("Url", (String) this.urls.get(this.index));
        intent.putExtra("Type", 1);
        this.adapter.context.startActivity(intent);
    }
}
