/*
 * RecyclerView adapter showing each Record as an item_record row with its mobile, count and
 * creation time. onCreateViewHolder inflates the row and ButterKnife binds its views in
 * RecordViewHolder. onBindViewHolder casts the holder back and fills the three TextViews from the
 * record at that position.
 */
package com.pririnor.news.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnor.news.Model.Record;
import com.pririnor.news.R;

import java.util.ArrayList;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Record> records;

    public RecordAdapter(ArrayList<Record> records){
        // Kept by reference, not copied, so the caller's list is the one displayed.
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns RecordViewHolder, whatever the
        // viewType.
        RecordViewHolder recordViewHolder = (RecordViewHolder)holder;
        recordViewHolder.phone.setText(records.get(position).getMobile());
        recordViewHolder.count.setText(records.get(position).getCount());
        recordViewHolder.time.setText(records.get(position).getCreate_time());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new RecordViewHolder(itemView);
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.Phone)
        TextView phone;
        @BindView(R.id.Count)
        TextView count;
        @BindView(R.id.Time)
        TextView time;

        public RecordViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
