package com.pririnor.news.Activity;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class ArticalDetailShareClickListener implements View.OnClickListener {
    final ArticalDetailActivity activity;
    final Dialog dialog;

    ArticalDetailShareClickListener(ArticalDetailActivity articalDetailActivity, Dialog dialog) {
        this.activity = articalDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, so it is gone whether or not sharing can start.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // The shared link is fixed and never depends on the article being shown.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse("http://share.example/test.html")).build();
        new ShareDialog(this.activity);
        // If link content cannot be shown, the click only closes the dialog.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog.show(this.activity, content);
        }
    }
}
