package com.pririnor.news.Fragment;

import android.app.Dialog;
import android.view.View;

import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.R;

/**
 * Stores the server chosen in the dialog as the "PreUrl" preference, which CommonUtils.getBaseUrl
 * reads in debug builds, then closes the dialog.
 */
class MineServerSwitchListener implements View.OnClickListener
{
    final MineFragment fragment;
    final Dialog dialog;

    MineServerSwitchListener(MineFragment fragment, Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        String url = fragment.getResources().getStringArray(R.array.mine_server_urls)[fragment.selectedIndex];
        new PrefStore(fragment.getActivity(), "PreUrl").setContent(url);
        LogUtils.logDebug("MineFragment PreUrl=", url);
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
