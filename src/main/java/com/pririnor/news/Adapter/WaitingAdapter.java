/*
 * RecyclerView adapter listing MyTreasure entries in the item_waiting layout. onCreateViewHolder
 * inflates a row and ButterKnife binds it into a WaitingViewHolder. onBindViewHolder fills period,
 * counts, title and schedule, loads the image through Glide, and wires only the my-number view to
 * a click listener. That listener reads this adapter's package-visible treasures and context at
 * click time.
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

public class WaitingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference, not copied; binding reads the list's current contents.
     */
    ArrayList<MyTreasure> treasures;
    Context context;

    public WaitingAdapter(ArrayList<MyTreasure> treasures, Context context){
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

        // The cast holds because onCreateViewHolder only creates WaitingViewHolder, whatever the
        // viewType.
        WaitingViewHolder waitingViewHolder = (WaitingViewHolder) holder;
        waitingViewHolder.period.setText(treasures.get(position).getCurrent_period());
        waitingViewHolder.count.setText(treasures.get(position).getMy_bet_count());
        waitingViewHolder.title.setText(treasures.get(position).getTitle());
        waitingViewHolder.prizeNum.setText(treasures.get(position).getSchedule());
        waitingViewHolder.totalCount.setText(treasures.get(position).getBet_total_count());
        String url = treasures.get(position).getImg_url();
        // The image skips Glide's disk cache but may come from memory. The artboard mipmap shows
        // during loading, and dontAnimate avoids a fade on rebinding.
        com.bumptech.glide.Glide.with(context).load(url)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate()
                .into(waitingViewHolder.treasureIcon);
        // A new listener on each bind keeps a recycled holder's click tied to its current
        // position.
        waitingViewHolder.myNumber.setOnClickListener(new WaitingMyNumberClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_waiting, parent, false);
        return new WaitingViewHolder(viewItem);
    }

    class WaitingViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.TreasureIcon)
        ImageView treasureIcon;

        public WaitingViewHolder(View itemView){
            super(itemView);
            // Binding here sets all fields once per inflated row, before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
