/*
 * Opens a tapped banner's target in LoanActivity. The banner's cover string goes in the Url extra,
 * with an empty Title extra.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;

import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Model.Banners;
import com.pririnor.news.View.RecyclerViewBanner;

import java.util.ArrayList;

class GoldCoinBannerClickListener implements RecyclerViewBanner.BannerClickListener
{
    final GoldCoinFragment fragment;
    final ArrayList banners;

    GoldCoinBannerClickListener(GoldCoinFragment fragment, ArrayList banners)
    {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onBannerClick(int position) {
        // The position is used as a direct index with no wrap-around, so it must be below
        // banners.size().
        String url = ((Banners)banners.get(position)).getCover();
        //跳转到贷款页面
        if (!CommonUtils.isEmpty(url))
        {
            // This runs only when CommonUtils.isEmpty reports the cover non-empty. Otherwise the
            // tap opens nothing.
            Intent intent = new Intent(fragment.getActivity(), LoanActivity.class);
            intent.putExtra("Url", url);
            intent.putExtra("Title", "");
            fragment.startActivity(intent);
        }
    }
}
