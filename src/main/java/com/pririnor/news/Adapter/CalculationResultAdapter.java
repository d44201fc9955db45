/*
 * ListView adapter that shows each string of a list as one item_calculation_result row. getView
 * inflates a row only when no recycled view is passed in. It caches the row's TextView in a holder
 * stored as the view's tag, so reused rows skip the findViewById lookup.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririnor.news.R;

import java.util.ArrayList;

public class CalculationResultAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> items;

    public CalculationResultAdapter(ArrayList<String> items, Context context){
        super();
        // Kept by reference, not copied, so the caller's list is what the rows show.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow the slot rather than the string in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ResultViewHolder holder;

        if(convertView == null){
            holder = new ResultViewHolder();
            convertView = LayoutInflater.from(parent.getRootView().getContext()).inflate(R.layout.item_calculation_result, parent, false);
            holder.contentView = (TextView)convertView.findViewById(R.id.Content);
            convertView.setTag(holder);
        } else{
            // Views handed back for reuse were built by the branch above, which set this tag.
            holder = (ResultViewHolder)convertView.getTag();
        }

        holder.contentView.setText(items.get(position));

        return convertView;
    }

    private class ResultViewHolder{
        private TextView contentView;
    }
}
