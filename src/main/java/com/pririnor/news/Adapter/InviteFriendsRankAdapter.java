/*
 * Shows either an invitation ranking list or an invited-friends list in a RecyclerView, chosen
 * once by the viewType passed to the constructor. viewType 0 inflates item_invite_ranking rows and
 * treats items as InviteRanking. Any other value inflates item_invite_friends rows and treats
 * items as InviteFriends. onCreateViewHolder and onBindViewHolder both read the same field, so
 * holder class and item class stay paired as long as the list holds only the matching model.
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

import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Model.InviteFriends;
import com.pririnor.news.Model.InviteRanking;
import com.pririnor.news.R;
import com.pririnor.news.Listener.OnItemClickListener;

import java.util.ArrayList;

public class InviteFriendsRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose element class must match viewType. A mismatched element makes the cast in
     * onBindViewHolder throw, which the catch there reports.
     */
    private ArrayList items;
    private Context context;
    /**
     * Set once in the constructor and read by both create and bind.
     */
    private int viewType;
    OnItemClickListener listener;


    public InviteFriendsRankAdapter(ArrayList items, int viewType, Context context) {
        this.items = items;
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A fresh click handler holding this adapter and the position is attached on each
            // bind, replacing the one from the holder's previous use.
            holder.itemView.setOnClickListener(new InviteFriendsRankClickListener(this, position));
            LogUtils.logDebug("InviteFriendsRankAdapter type=", "" + viewType);
            if (viewType == 0) {
                InviteRankViewHolder advHolder = (InviteRankViewHolder) holder;
                InviteRanking model = (InviteRanking) items.get(position);
                advHolder.name.setText(model.getUser());
                advHolder.friendsNumber.setText((model.getCount()));
                advHolder.rank.setText(model.getRanking());
                advHolder.money.setText(model.getBonus());
            } else {
                InviteFriendsViewHolder advHolder = (InviteFriendsViewHolder) holder;
                InviteFriends model = (InviteFriends) items.get(position);
                advHolder.name.setText(model.getUser());
                advHolder.rank.setText((model.getRanking()));
                advHolder.date.setText(model.getTime());
            }
        } catch (Exception e) {
            // Cast errors or out-of-range positions are logged and reported rather than thrown,
            // leaving the row with its older text.
            LogUtils.logDebug("InviteFriendsRankAdapter onBindViewHolder 异常:", e.toString());
            ExceptionReporter.logException("InviteFriendsRankAdapter onBindViewHolder 异常:" + e.toString(), context);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The viewType parameter is ignored and this.viewType picks the layout, so every row in
        // one adapter uses the same layout.
        if (this.viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_ranking, parent, false);
            viewHolder = new InviteRankViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_friends, parent, false);
            viewHolder = new InviteFriendsViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Ranking row holding the rank, user, invited-friend count and bonus.
     */
    class InviteRankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Rank)
        TextView rank;
        @BindView(R.id.Name)
        TextView name;
        @BindView(R.id.FriendsNumber)
        TextView friendsNumber;
        @BindView(R.id.Money)
        TextView money;


        public InviteRankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Invited-friend row holding the ranking, user and time.
     */
    class InviteFriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Rank)
        TextView rank;
        @BindView(R.id.Name)
        TextView name;
        @BindView(R.id.Date)
        TextView date;


        public InviteFriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
