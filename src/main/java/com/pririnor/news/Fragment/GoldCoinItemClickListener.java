/*
 * Handles taps on a treasure list item. A user with login info opens TreasureDetailActivity for
 * that item's id; anyone else is sent to login through a Login event on the default EventBus.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.TreasureDetailActivity;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.Treasure;
import com.pririnor.news.Listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

class GoldCoinItemClickListener implements OnItemClickListener
{
    final GoldCoinFragment fragment;

    GoldCoinItemClickListener(GoldCoinFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is read before the login check, so position must index the fragment's current
        // treasures list even for logged-out users.
        LogUtils.logDebug("GoldCoinFragment position=", position + ",title=" + fragment.treasures.get(position).getTitle());
        if (!CommonUtils.isEmpty(fragment.loginInfo))
        {
            Intent intent = new Intent(fragment.getActivity(), TreasureDetailActivity.class);
            intent.putExtra("Id", fragment.treasures.get(position).getId());
            // Started for result with request code 2, so the outcome comes back to the fragment's
            // onActivityResult.
            fragment.startActivityForResult(intent, 2);
        }
        else
            //跳转到登录
            EventBus.getDefault().post(new Login());
    }
}
