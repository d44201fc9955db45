/*
 * Lists Notice records in a RecyclerView, with one item_notice row each. Rows are inflated and
 * bound to their views in onCreateViewHolder. onBindViewHolder then writes the time, title and
 * content, sets the unread icon, and attaches a whole-row click handler built from this adapter
 * and the row's position. A separate OnItemClickListener is stored through setListener.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnor.news.Model.Notice;
import com.pririnor.news.R;
import com.pririnor.news.Listener.OnItemClickListener;

import java.util.ArrayList;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Notice> notices;
    private Context context;
    OnItemClickListener listener;


    public NoticeAdapter(ArrayList<Notice> notices, Context context) {
        this.notices = notices;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;

        // The handler is set on the row's root view, so a tap anywhere in the row triggers it; the
        // position is captured at bind time.
        holder.itemView.setOnClickListener(new NoticeClickListener(this, position));

        noticeViewHolder.time.setText(notices.get(position).getCreate_time());
        noticeViewHolder.title.setText(notices.get(position).getTitle());
        noticeViewHolder.content.setText(notices.get(position).getContent());

        // An is_read of "1" hides the unread icon and "0" shows it; any other value, including
        // null, leaves the icon as the last bind of this recycled holder set it.
        if ("1".equals(notices.get(position).getIs_read())) {
            noticeViewHolder.titleIcon.setVisibility(View.GONE);
        } else if ("0".equals(notices.get(position).getIs_read())) {
            noticeViewHolder.titleIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This replaces any earlier listener, and passing null clears it.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        holder = new NoticeViewHolder(view);
        return holder;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Time)
        TextView time;
        @BindView(R.id.Title)
        TextView title;
        @BindView(R.id.Content)
        TextView content;
        @BindView(R.id.TitleIcon)
        ImageView titleIcon;
        @BindView(R.id.Detail)
        RelativeLayout detail;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
