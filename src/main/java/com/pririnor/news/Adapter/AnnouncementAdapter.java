/*
 * Shows announcement results in a RecyclerView. onCreateViewHolder inflates item_latest into a
 * LatestViewHolder. onBindViewHolder fills its period line, title, limit, prize number, mobile and
 * icon from the result at that position, and attaches a click listener to the detail view.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Model.LatestResult;
import com.pririnor.news.R;

import java.util.ArrayList;

/**
 * No constructor sets results or context, so both must be assigned before the list is laid out,
 * because getItemCount and every bind dereference them.
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<LatestResult> results;

    Context context;

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        LatestViewHolder viewHolder = (AnnouncementAdapter.LatestViewHolder) holder;

        // The product_detail12 string is formatted with two arguments: the period first and the
        // open answer time second.
        viewHolder.period.setText(String.format(context.getResources().getString(R.string.product_detail12),
                results.get(position).getPeriod(), results.get(position).getOpen_answer_time()));
        viewHolder.count.setText(results.get(position).getBet_limit());
        viewHolder.title.setText(results.get(position).getTitle());
        viewHolder.prizeNum.setText(results.get(position).getPrize_number());
        viewHolder.mobile.setText(results.get(position).getMobile());

        // The artboard picture shows while the icon loads. With disk caching off, an icon no
        // longer held in memory is fetched again.
        Glide.with(context).load(results.get(position).getImg_url()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(viewHolder.treasureIcon);

        // A new listener is set on each bind, replacing the one from any earlier row this holder
        // showed, so it carries this row's position.
        viewHolder.calDetail.setOnClickListener(new AnnouncementClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_latest, parent, false);

        AnnouncementAdapter.LatestViewHolder recordViewHolder = new AnnouncementAdapter.LatestViewHolder(contactView);
        return recordViewHolder;
    }

    class LatestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Period)
        TextView period;
        @BindView(R.id.Title)
        TextView title;
        @BindView(R.id.Count)
        TextView count;
        @BindView(R.id.Mobile)
        TextView mobile;
        @BindView(R.id.PrizeNum)
        TextView prizeNum;
        @BindView(R.id.CalDetail)
        TextView calDetail;
        @BindView(R.id.TreasureIcon)
        ImageView treasureIcon;


        public LatestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
