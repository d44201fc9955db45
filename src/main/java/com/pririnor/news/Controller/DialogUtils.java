package com.pririnor.news.Controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pririnor.news.R;

public class DialogUtils {
    public static Dialog showDialog(Context mContext, View view, boolean canceledOnTouchOutside) {
        Dialog payDialog = new AlertDialog.Builder(mContext,
                R.style.style_bg_transparent_dialog)
                .setView(view)
                .setCancelable(canceledOnTouchOutside).create();
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
        return payDialog;
    }
}
