/*
 * Shows a list of LatestResult records in a RecyclerView, with one item_latest row per record.
 * onCreateViewHolder inflates the row, and the holder binds its child views. onBindViewHolder then
 * fills those views from the record at that position, loads its image and attaches a click handler
 * to the detail view. The list passed in is stored as given, so its size sets the row count, and
 * changes to it appear only once the adapter is notified.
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

public class LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<LatestResult> items;
    Context context;

    public LatestAdapter(ArrayList<LatestResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LatestViewHolder latestViewHolder = (LatestViewHolder) holder;

        // The period and the open time fill the two slots of the product_detail12 format string,
        // in that order.
        latestViewHolder.period.setText(String.format(context.getResources().getString(R.string.product_detail12), items.get(position).getPeriod(), items.get(position).getOpen_answer_time()));
        latestViewHolder.count.setText(items.get(position).getBet_limit());
        latestViewHolder.title.setText(items.get(position).getTitle());
        latestViewHolder.prizeNum.setText(items.get(position).getPrize_number());
        latestViewHolder.mobile.setText(items.get(position).getMobile());
        // Images are not written to the disk cache but may come from the memory cache; the
        // placeholder shows while loading, and no fade runs when the image arrives.
        Glide.with(context)
                .load(items.get(position).getImg_url())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.artboard)
                .dontAnimate()
                .into(latestViewHolder.treasureIcon);

        // The position is fixed when the row is bound and is handed to the listener together with
        // this adapter.
        latestViewHolder.calDetail.setOnClickListener(new LatestItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest, parent, false);
        holder = new LatestViewHolder(view);
        return holder;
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
