/*
 * Routes a tap on a news item by its category. Categories 1 and 2 open LoanActivity with the
 * item's URL and title, then report an ad statistic; 5 and 6 post a reward-ad event; categories
 * outside 1 to 7 open ArticalDetailActivity with id, duration, title, popup settings and the first
 * image.
 */
package com.pririnor.news.Fragment;

import android.content.Intent;
import android.view.View;

import com.pririnor.news.Activity.ArticalDetailActivity;
import com.pririnor.news.Activity.LoanActivity;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Listener.OnItemClickListener;
import com.pririnor.news.Model.GotoClass;

import org.greenrobot.eventbus.EventBus;

class NewsListFragmentItemClickListener implements OnItemClickListener {
    final NewsListFragment fragment;

    NewsListFragmentItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside articles are ignored, so a negative index or one past the end never
        // reaches get.
        if (position < 0 || position >= this.fragment.articles.size()) {
            return;
        }

        // Categories 1 and 2 open the item's link, 5 and 6 request a reward ad, 3, 4 and 7 do nothing
        if (this.fragment.articles.get(position).getCategory() != 1 && this.fragment.articles.get(position).getCategory() != 2) {
            // Any category outside 1 to 7, for example 0 or 8, passes both inner checks and
            // reaches the detail screen below.
            if (this.fragment.articles.get(position).getCategory() != 3 && this.fragment.articles.get(position).getCategory() != 4 && this.fragment.articles.get(position).getCategory() != 7) {
                if (this.fragment.articles.get(position).getCategory() == 5 || this.fragment.articles.get(position).getCategory() == 6) {
                    // Posts to the default EventBus, not the fragment's own eventBus, and returns
                    // without opening any screen.
                    EventBus.getDefault().post(new GotoClass.googleRewardAd());
                    return;
                }

                Intent intent = new Intent(this.fragment.getActivity(), ArticalDetailActivity.class);
                intent.putExtra("Aid", this.fragment.articles.get(position).getAid());
                intent.putExtra("Duration", this.fragment.articles.get(position).getDuration());
                intent.putExtra("Title", this.fragment.articles.get(position).getTitle());
                intent.putExtra("Popup", this.fragment.articles.get(position).getPopup());
                intent.putExtra("PopupTime", this.fragment.articles.get(position).getPopup_time());
                // ImageUri is added only when the images list is non-null and non-empty, and only
                // its first entry is passed.
                if (this.fragment.articles.get(position).getImages() != null && this.fragment.articles.get(position).getImages().size() > 0) {
                    intent.putExtra("ImageUri", this.fragment.articles.get(position).getImages().get(0));
                }

                this.fragment.startActivity(intent);
                return;
            }
        } else {
            String url = this.fragment.articles.get(position).getUrl();
            // With an empty URL no screen opens, but the ad statistic is still reported below.
            if (!CommonUtils.isEmpty(url)) {
                Intent intent = new Intent(this.fragment.getActivity(), LoanActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("Title", this.fragment.articles.get(position).getTitle());
                this.fragment.startActivity(intent);
            }

            this.fragment.reportAdStatistic(this.fragment.articles.get(position).getAid());
        }
    }
}
