/*
 * Pull-to-refresh handler for AnnouncementFragment. When no load is in flight it sets loading,
 * rewinds to page 1 and calls loadNotices. A refresh that arrives during a load is ignored.
 */
package com.pririnor.news.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AnnouncementRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final AnnouncementFragment fragment;

    AnnouncementRefreshListener(AnnouncementFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.page = 1;
            fragment.loadNotices();
        }
    }
}
