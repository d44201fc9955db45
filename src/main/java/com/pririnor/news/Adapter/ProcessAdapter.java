/*
 * RecyclerView adapter listing MyTreasure entries in the item_process layout. onCreateViewHolder
 * inflates a row and ButterKnife binds its views into a ProcessViewHolder. onBindViewHolder then
 * fills the texts, loads the image with Glide, and attaches two click listeners that get this
 * adapter and the row position. Those listeners read the package-visible treasures and context
 * fields directly.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Model.MyTreasure;
import com.pririnor.news.R;

import java.util.ArrayList;

public class ProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference, not copied; item count and binding read whatever the list holds at that
     * moment.
     */
    ArrayList<MyTreasure> treasures;
    Context context;

    public ProcessAdapter(ArrayList<MyTreasure> treasures, Context context){
        super();
        this.treasures = treasures;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return treasures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates ProcessViewHolder, whatever the
        // viewType.
        ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;

        processViewHolder.period.setText(treasures.get(position).getCurrent_period());
        processViewHolder.count.setText(treasures.get(position).getMy_bet_count());
        processViewHolder.title.setText(treasures.get(position).getTitle());
        processViewHolder.totalCount.setText(treasures.get(position).getBet_total_count());
        processViewHolder.prizeNum.setText(treasures.get(position).getSchedule());
        String url = treasures.get(position).getImg_url();
        // The image skips Glide's disk cache but may come from memory. The artboard mipmap shows
        // while loading, and dontAnimate avoids a fade when a recycled row is rebound.
        com.bumptech.glide.Glide.with(context).load(url)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate()
                .into(processViewHolder.treasureIcon);
        // Fresh listeners on every bind make a recycled holder's clicks use the position it now
        // shows, not the one it was first bound to.
        processViewHolder.calDetail.setOnClickListener(new ProcessParticipateClickListener(this, position));
        processViewHolder.myNumber.setOnClickListener(new ProcessMyNumberClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_process, parent, false);
        return new ProcessViewHolder(viewItem);
    }

    class ProcessViewHolder extends RecyclerView.ViewHolder{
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

        public ProcessViewHolder(View itemView){
            super(itemView);
            // Binding in the constructor sets every field once per inflated row, before any
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
