/*
 * On click, closes the given dialog only if it is non-null and still showing, so a second click or
 * an already closed dialog causes no error.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.view.View;

class FeedBackListDialogDismissListener implements View.OnClickListener {
  final FeedBackListActivity activity;
  final Dialog dialog;

  FeedBackListDialogDismissListener(FeedBackListActivity activity, Dialog dialog) {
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
  }
}
