/*
 * Lists exchange records in a RecyclerView, one item_exchange_record row each. onCreateViewHolder
 * inflates the row. onBindViewHolder attaches a click handler carrying the position and fills in
 * the username, bank, card, formatted total, status, time, comment and type. It also picks a
 * status icon and shows the bottom view only on the last row. The listener from setListener is
 * kept in a package-visible field, and each click handler is given this adapter and the position.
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

import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Model.ExchangeRecord;
import com.pririnor.news.R;
import com.pririnor.news.Listener.OnItemClickListener;

import java.util.ArrayList;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ExchangeRecord> items;
    private Context context;
    /**
     * Package-visible, and null until setListener is called.
     */
    OnItemClickListener listener;

    public ExchangeRecordAdapter(ArrayList<ExchangeRecord> items, Context context) {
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
            // A new click handler is attached on every bind, so a recycled row carries the
            // position it was last bound to.
            holder.itemView.setOnClickListener(new ExchangeRecordClickListener(this, position));
            ExchangeRecordViewHolder advHolder = (ExchangeRecordViewHolder) holder;

            advHolder.name.setText(items.get(position).getUsername());
            advHolder.bankName.setText(items.get(position).getBank_code());
            advHolder.bankCard.setText(items.get(position).getCard_no());
            // The exchange_cash4 resource is used as a format pattern, with the total amount as
            // its argument.
            String money = context.getResources().getString(R.string.exchange_cash4);
            advHolder.money.setText(String.format(money, items.get(position).getTotal_amount()));
            String status = items.get(position).getStatus();
            advHolder.status.setText(status);
            advHolder.time.setText(items.get(position).getCreate_time());
            advHolder.comment.setText(items.get(position).getComment());
            advHolder.exchangeType.setText(items.get(position).getType());
            // Each of the three known status strings gets its own icon and hides the
            // customer-service view. Any other status, including null, clears the icon with
            // resource 0 and shows that view.
            if ("Dalam proses".equals(status))
            {
                advHolder.tipIcon.setBackgroundResource(R.mipmap.proccess);
                advHolder.connectCS.setVisibility(View.GONE);
            }
            else if ("Gagal".equals(status))
            {
                advHolder.tipIcon.setBackgroundResource(R.mipmap.fail);
                advHolder.connectCS.setVisibility(View.GONE);
            }
            else if ("Berhasil".equals(status))
            {
                advHolder.tipIcon.setBackgroundResource(R.mipmap.success_cash);
                advHolder.connectCS.setVisibility(View.GONE);
            }
            else
            {
                advHolder.tipIcon.setBackgroundResource(0);
                advHolder.connectCS.setVisibility(View.VISIBLE);
            }

            // Only the last row shows bottomView. With five items, position 4 gives 4 + 1 == 5,
            // while positions 0 to 3 hide it. Both branches set visibility because holders are
            // recycled.
            if ((position + 1) == getItemCount()) {
                advHolder.bottomView.setVisibility(View.VISIBLE);
            } else {
                advHolder.bottomView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Errors while binding are printed and reported, leaving the row partly filled.
            e.printStackTrace();
            ExceptionReporter.logException("ExchangeRecordAdapter onBindViewHolder 异常:"+e.toString(),context);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_record, parent, false);
        viewHolder = new ExchangeRecordViewHolder(view);
        return viewHolder;
    }

    class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Name)
        TextView name;
        @BindView(R.id.BankName)
        TextView bankName;
        @BindView(R.id.BankCard)
        TextView bankCard;
        @BindView(R.id.Money)
        TextView money;
        @BindView(R.id.Status)
        TextView status;
        @BindView(R.id.Time)
        TextView time;
        @BindView(R.id.Comment)
        TextView comment;
        @BindView(R.id.TipIcon)
        ImageView tipIcon;
        @BindView(R.id.ConnectCS)
        TextView connectCS;
        @BindView(R.id.BottomView)
        View bottomView;
        @BindView(R.id.ExchangeType)
        TextView exchangeType;

        public ExchangeRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
