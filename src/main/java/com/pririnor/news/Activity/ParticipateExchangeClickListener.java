/*
 * Dialog button handler that sends the user from ParticipateActivity to another screen chosen by a
 * result code string, then closes the activity.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ParticipateExchangeClickListener implements View.OnClickListener{

    final ParticipateActivity activity;
    final Dialog dialog;
    final String text;

    ParticipateExchangeClickListener(ParticipateActivity activity, Dialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // text must not be null, since equals is called on it; code 1017 opens
        // ExchangeGoldActivity with ActivityOrChangeBalance 1, 1022 opens it with 0, and any other
        // code opens AddValueActivity.
        if (text.equals("1017")) { //跳转到兑换页面
            Intent intent = new Intent(activity, ExchangeGoldActivity.class);
            intent.putExtra("Index", 1);
            intent.putExtra("ActivityOrChangeBalance", 1);
            activity.startActivity(intent);
        } else if(text.equals("1022")){ //跳转到兑换页面
            Intent intent = new Intent(activity, ExchangeGoldActivity.class);
            intent.putExtra("Index", 1);
            intent.putExtra("ActivityOrChangeBalance", 0);
            activity.startActivity(intent);
        }  else { //跳转到充值页面
            Intent intent = new Intent(activity, AddValueActivity.class);
            activity.startActivity(intent);
        }
        // finish runs after startActivity on every branch, so ParticipateActivity closes whichever
        // screen opens.
        activity.finish();
    }

}
