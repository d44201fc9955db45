/*
 * Closes the given Mine tab dialog on click. A null dialog, or one that is already dismissed,
 * makes the click a no-op.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener
{
    final Mine2Fragment fragment;
    final Dialog dialog;

    DismissDialogClickListener2(Mine2Fragment fragment, Dialog dialog)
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
