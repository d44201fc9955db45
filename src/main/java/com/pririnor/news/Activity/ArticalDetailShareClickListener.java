/*
 * Handles a share-dialog option: it closes the dialog, then posts a shareWhatsAppPic event on the
 * default EventBus that carries the activity's image URI, title and the given link.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

import com.pririnor.news.Model.GotoClass;

import org.greenrobot.eventbus.EventBus;

class ArticalDetailShareClickListener implements View.OnClickListener {
    final ArticalDetailActivity activity;
    final Dialog dialog;
    final String link;

    ArticalDetailShareClickListener(ArticalDetailActivity articalDetailActivity, Dialog dialog, String link) {
        this.activity = articalDetailActivity;
        this.dialog = dialog;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // The article's picture, title and share link go to MainActivity, which shares them to
        // WhatsApp (WhatsAppShareTarget).
        GotoClass.shareWhatsAppPic pic = new GotoClass.shareWhatsAppPic();
        pic.setImageUri(this.activity.imageUri);
        pic.setTitle(this.activity.title);
        pic.setLink(this.link);
        // Only subscribers registered for this event type when it is posted receive it; if none
        // are registered, the tap only closes the dialog.
        EventBus.getDefault().post(pic);
    }
}
