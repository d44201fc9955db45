/*
 * Handles a share-dialog option that shares an article link through Facebook. It closes the
 * dialog, then sends the user to the app's store page if the Facebook app is missing. Otherwise it
 * builds a ShareLinkContent from the activity's cached image URI and the given link, and shows it
 * with ShareDialog.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pririnor.news.Controller.CommonUtils;

class ArticalDetailFacebookShareListener implements View.OnClickListener {
    final ArticalDetailActivity activity;
    final Dialog dialog;
    final String link;

    ArticalDetailFacebookShareListener(ArticalDetailActivity articalDetailActivity, Dialog dialog, String link) {
        this.activity = articalDetailActivity;
        this.dialog = dialog;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // The dialog may be null or already closed, so it is dismissed only when it exists and is
        // showing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Without the Facebook app installed, send the user to its store page instead
        if (this.activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana") == null) {
            Intent goToMarket = new Intent();
            goToMarket.setAction(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"));
            this.activity.startActivity(goToMarket);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This stays null when no picture was cached for sharing.
        Uri imageUri = null;
        // When CommonUtils.isEmpty reports shareImageUri as empty, imageUri stays null and
        // setImageUrl(null) below shares the link with no image.
        if (!CommonUtils.isEmpty(this.activity.shareImageUri)) {
            imageUri = Uri.parse(this.activity.shareImageUri);
            intent.putExtra("android.intent.extra.STREAM", imageUri);
        }
        new ShareDialog(this.activity);
        // this.link, the share link the server handed out, becomes the shared URL.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle("Test Title").setImageUrl(imageUri).setContentDescription("Test description").setContentUrl(Uri.parse(this.link)).build();
        // If canShow reports that link content cannot be shown, nothing is displayed and the click
        // only closes the dialog.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog.show(this.activity, content);
        }
    }
}
