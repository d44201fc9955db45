/*
 * Implements the project's OnItemClickListener for the exchange record activity, which supplies
 * the clicked view and its position in the list.
 */
package com.pririnor.news.Activity;

import android.view.View;

import com.pririnor.news.Listener.OnItemClickListener;

class ExchangeCashRecordItemClickListener implements OnItemClickListener {
    final ExchangeCashRecordActivity activity;

    ExchangeCashRecordItemClickListener(ExchangeCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int postion) {//RecyclerView的点击事件
    }
}
