package com.pririnor.news.Fragment;

import android.content.Intent;

import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.View.RecyclerViewBanner;

import java.util.ArrayList;

class MineBannerClickListener implements RecyclerViewBanner.BannerClickListener
{
    final MineFragment fragment;
    final ArrayList banners;

    MineBannerClickListener(MineFragment fragment, ArrayList banners)
    {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onBannerClick(int i)
    {
        // Positions outside the list are ignored.
        if(i >= 0 && i < banners.size())
        {
            String link = ((Banners) banners.get(i)).getCover();

            LogUtils.logDebug("轮播图片点击：", link + ",link=" + ((Banners) banners.get(i)).getLink());

            // The cover value is what opens in LoanActivity, with an empty Title. Nothing opens
            // when CommonUtils.isEmpty is true.
            if(!CommonUtils.isEmpty(link))
            {
                Intent intent = new Intent(fragment.getActivity(), LoanActivity.class);
                intent.putExtra("Url", link);
                intent.putExtra("Title", "");
                fragment.startActivity(intent);
            }
        }
    }
}
