/*
 * Closes the dialog if it is showing, switches the main screen to the Mine tab and then opens
 * PersonalInfoActivity with the given "Url" extra. The host activity must be a MainActivity, or
 * the cast throws.
 */
package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.MainActivity;
import com.pririnor.news.Activity.PersonalInfoActivity;

class ShowPersonalInfoClickListener2 implements View.OnClickListener
{
    final Mine2Fragment fragment;
    final Dialog dialog;
    final String url;

    ShowPersonalInfoClickListener2(Mine2Fragment fragment, Dialog dialog, String url)
    {
        this.fragment = fragment;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View view)
    {
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }

        ((MainActivity) fragment.getActivity()).showMineTab();

        Intent startIntent = new Intent(fragment.getActivity(), PersonalInfoActivity.class);
        startIntent.putExtra("Url", url);

        fragment.startActivity(startIntent);
    }
}
