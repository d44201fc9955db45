/*
 * ListView adapter showing each Treasure as an item_treasure row with image, title and bet info.
 * getView inflates a row only when no recycled view is passed in and keeps its views in a holder
 * tagged on the row. Every call reloads the image through Glide, sets the texts and installs a new
 * click listener for the current position. That listener forwards to itemClickListener, which
 * setItemClickListener must set before any row is clicked.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Model.Treasure;
import com.pririnor.news.R;
import com.pririnor.news.Listener.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TreasureAdapter extends BaseAdapter {

    private ArrayList<Treasure> treasures;
    private Context context;
    /**
     * Package-visible so TreasureItemClickListener can call it. It is null until
     * setItemClickListener runs.
     */
    OnItemClickListener itemClickListener;

    public TreasureAdapter(ArrayList<Treasure> treasures, Context context){
        super();
        this.treasures = treasures;
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return treasures.size();
    }

    @Override
    public Object getItem(int position) {
        return treasures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot rather than the treasure in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TreasureViewHolder holder;

        if(convertView == null){
            holder = new TreasureViewHolder();
            convertView = LayoutInflater.from(parent.getRootView().getContext()).
                    inflate(R.layout.item_treasure, parent, false);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.TreasureIcon);
            // Only a WeakReference is kept here. The row view still holds the ImageView as a
            // child, and the row keeps the holder through its tag, so get returns the view while
            // the row exists.
            holder.iconRef = new WeakReference<>(iconView);
            holder.nameView = (TextView) convertView.findViewById(R.id.Name);
            holder.numberView = (TextView) convertView.findViewById(R.id.Number);
            holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.Item);
            convertView.setTag(holder);
        } else{
            holder = (TreasureViewHolder) convertView.getTag();
        }

        String url = treasures.get(position).getImg_url();
        com.bumptech.glide.Glide.with(context).load(url)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(0).dontAnimate()
                .into(holder.iconRef.get());
        holder.nameView.setText(treasures.get(position).getTitle());
        // Example: if product_detail28 resolves to "Bets" and getBet_info returns 12, the row
        // reads "Bets 12".
        holder.numberView.setText(context.getResources().getString(R.string.product_detail28) + " " +
        treasures.get(position).getBet_info());

        // A new listener per call keeps a recycled row's click tied to the position it now shows.
        holder.itemLayout.setOnClickListener(new TreasureItemClickListener(this, position));

        return convertView;
    }

    private class TreasureViewHolder{
        private WeakReference<ImageView> iconRef;
        private TextView nameView;
        private TextView numberView;
        private LinearLayout itemLayout;

    }
}
