/*
 * Stores the tapped position, then marks the notice read when is_read is "0" or otherwise opens
 * it. openNotice receives no index, so position is stored before either call. A null is_read
 * counts as read, since "0".equals(null) is false.
 */
package com.pririnor.news.Fragment;

import android.view.View;

import com.pririnor.news.Listener.OnItemClickListener;

class NoticeFragmentItemClickListener implements OnItemClickListener {

    final NoticeFragment fragment;

    NoticeFragmentItemClickListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.fragment.position = position;
        String isRead = this.fragment.notices.get(position).getIs_read();
        if ("0".equals(isRead)) {
            this.fragment.markAsRead(this.fragment.notices.get(position).getId());
        } else {
            this.fragment.openNotice();
        }
    }
}
