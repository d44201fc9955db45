/*
 * Lists MyTreasure records in a RecyclerView, with one item_over row each. onBindViewHolder fills
 * the period, counts, title and prize number and loads the image. It then uses the prize and
 * receive flags to decide which of the success icon, the claim view and the done view appear. Each
 * clickable view gets its own handler, built from this adapter and the bound position.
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
import com.pririnor.news.Model.MyTreasure;
import com.pririnor.news.R;

import java.util.ArrayList;

public class OverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<MyTreasure> items;
    Context context;

    public OverAdapter(ArrayList<MyTreasure> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OverViewHolder overViewHolder = (OverViewHolder) holder;

        overViewHolder.period.setText(items.get(position).getCurrent_period());
        overViewHolder.count.setText(items.get(position).getMy_bet_count());
        overViewHolder.title.setText(items.get(position).getTitle());
        overViewHolder.prizeNum.setText(items.get(position).getPrize_number());
        overViewHolder.totalCount.setText(items.get(position).getBet_total_count());

        // The image setup matches the latest list: no disk cache, memory cache allowed, a
        // placeholder while loading, and no animation.
        Glide.with(context)
                .load(items.get(position).getImg_url())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.artboard)
                .dontAnimate()
                .into(overViewHolder.treasureIcon);

        // Both branches set visibility, so a recycled row never keeps the previous record's icon.
        if (items.get(position).isIf_prize()) {
            overViewHolder.successIcon.setVisibility(View.VISIBLE);
        } else {
            overViewHolder.successIcon.setVisibility(View.GONE);
        }

        // There are three outcomes: received shows only getDone, not received but won shows only
        // getTreasure, and neither flag hides both. Example: isIf_receive false and isIf_prize
        // true gives getTreasure visible and getDone gone.
        if (items.get(position).isIf_receive()) {
            overViewHolder.getDone.setVisibility(View.VISIBLE);
            overViewHolder.getTreasure.setVisibility(View.GONE);
            // getDone gets its handler only on received rows, the only case where it is visible.
            overViewHolder.getDone.setOnClickListener(new OverCommentClickListener(this, position));
        } else {
            if (items.get(position).isIf_prize()) {
                overViewHolder.getTreasure.setVisibility(View.VISIBLE);
            } else {
                overViewHolder.getTreasure.setVisibility(View.GONE);
            }
            overViewHolder.getDone.setVisibility(View.GONE);
        }

        // The calculation and my-number handlers are attached on every row, whatever the flags.
        overViewHolder.calDetail.setOnClickListener(new OverCalculationClickListener(this, position));
        overViewHolder.myNumber.setOnClickListener(new OverMyNumberClickListener(this, position));
        // getTreasure always gets a handler, but a GONE view takes no taps, so it acts only on
        // won, unreceived rows.
        overViewHolder.getTreasure.setOnClickListener(new OverAddAddressClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_over, parent, false);
        holder = new OverViewHolder(view);
        return holder;
    }


    class OverViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Period)
        TextView period;
        @BindView(R.id.Count)
        TextView count;
        @BindView(R.id.Title)
        TextView title;
        @BindView(R.id.TotalCount)
        TextView totalCount;
        @BindView(R.id.MyNumber)
        TextView myNumber;
        @BindView(R.id.PrizeNum)
        TextView prizeNum;
        @BindView(R.id.CalDetail)
        TextView calDetail;
        @BindView(R.id.TreasureIcon)
        ImageView treasureIcon;
        @BindView(R.id.GetTreasure)
        TextView getTreasure;
        @BindView(R.id.GetDone)
        TextView getDone;
        @BindView(R.id.SuccessIcon)
        TextView successIcon;


        public OverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
