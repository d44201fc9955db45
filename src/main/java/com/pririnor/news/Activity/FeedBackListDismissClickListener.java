/*
 * On click, closes the dialog if it exists and is showing, then tells the activity to delete all
 * feedback; the delete runs even if the dialog was null or already closed.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class FeedBackListDismissClickListener implements View.OnClickListener {
  final FeedBackListActivity activity;
  final Dialog dialog;

  FeedBackListDismissClickListener(FeedBackListActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if(this.dialog != null){
      if(this.dialog.isShowing()){
        this.dialog.dismiss();
      }
    }
    this.activity.deleteAllFeedback();
  }
}
