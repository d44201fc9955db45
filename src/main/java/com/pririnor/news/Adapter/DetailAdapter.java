/*
 * Shows a list of gold change records in a RecyclerView, one item_my_income row per item.
 * onCreateViewHolder inflates a row and binds its views through the holder. onBindViewHolder then
 * copies the description, time, title and an amount into that row. The constructor keeps the
 * caller's list reference, so later changes to that list show only after the adapter is notified.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Model.GoldChangeDetails;
import com.pririnor.news.R;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GoldChangeDetails> items;
    private Context context;
    public DetailAdapter(ArrayList<GoldChangeDetails> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AdvertiseViewHolder advHolder = (AdvertiseViewHolder) holder;

            advHolder.name.setText(items.get(position).getDescription());
            advHolder.time.setText(items.get(position).getCreate_time());
            advHolder.rank.setText(items.get(position).getTitle());
            // The money view shows amount when it has content and falls back to gold otherwise.
            // For example, an empty amount with gold set shows gold.
            if (CommonUtils.isEmpty(items.get(position).getAmount()))
            {
                advHolder.money.setText(items.get(position).getGold());
            }
            else
            {
                advHolder.money.setText(items.get(position).getAmount());
            }

        } catch (Exception e) {
            // Any failure while filling the row, such as a wrong holder type or an index outside
            // items, is logged and reported instead of crashing. The row keeps whatever text was
            // set before the failure.
            LogUtils.logDebug("DetailAdapter onBindViewHolder 异常:", e.toString());
            ExceptionReporter.logException("DetailAdapter onBindViewHolder 异常:" + e.toString(), context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_income, parent, false);
        viewHolder = new AdvertiseViewHolder(view);
        return viewHolder;
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    class AdvertiseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Name)
        TextView name;
        @BindView(R.id.Money)
        TextView money;
        @BindView(R.id.Rank)
        TextView rank;
        @BindView(R.id.Time)
        TextView time;

        public AdvertiseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
