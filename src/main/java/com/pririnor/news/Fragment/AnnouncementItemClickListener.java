package com.pririnor.news.Fragment;

import android.view.View;

import com.pririnor.news.Listener.OnItemClickListener;

class AnnouncementItemClickListener implements OnItemClickListener {
    final AnnouncementFragment fragment;

    AnnouncementItemClickListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // As in NoticeFragmentItemClickListener: an unread ("0") announcement is marked read first,
        // and the reply opens it; any other one opens at once.
        this.fragment.position = position;
        if ("0".equals(this.fragment.notices.get(position).getIs_read())) {
            this.fragment.markAsRead(this.fragment.notices.get(position).getId());
        } else {
            this.fragment.openNotice();
        }
    }
}
