package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class MineDialogDismissListener implements View.OnClickListener
{
    final MineFragment fragment;
    final Dialog dialog;

    MineDialogDismissListener(MineFragment fragment, Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
