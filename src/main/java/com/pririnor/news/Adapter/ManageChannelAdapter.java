/*
 * Drives a channel-management RecyclerView whose single list mixes header rows and channel rows,
 * telling them apart by each ManageChannel's type string. getItemViewType maps that string to a
 * view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder then sets
 * names, hot icons, delete or add icons and click handlers. The static editMode flag is reset by
 * the constructor and read by the tap handler and onItemMove, so it decides whether taps open a
 * channel and whether drags reorder the list. Positions 1 and 2 never show a delete icon and are
 * refused as drag targets.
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

import com.pririnor.news.Model.ManageChannel;
import com.pririnor.news.R;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageChannelAdapter extends RecyclerView.Adapter {
    /**
     * These are the view type numbers getItemViewType returns; the header row uses 0, which comes
     * from the superclass default.
     */
    private final int myChannelViewType = 1;
    private final int allChannelTextType = 2;
    private final int allChannelViewType = 3;
    /**
     * The flag is static, so one value is shared by every instance and outlives any one of them;
     * each new adapter resets it to false.
     */
    public static boolean editMode = false;
    List<ManageChannel> channels;
    Context context;
    EventBus eventBus;

    public ManageChannelAdapter(List<ManageChannel> channels, Context context, EventBus eventBus) {
        this.channels = channels;
        this.context = context;
        editMode = false;
        this.eventBus = eventBus;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyChannelTextViewHolder) {
            MyChannelTextViewHolder myChannelTextViewHolder = (MyChannelTextViewHolder) holder;
            // The header needs only this handler, which is given both the adapter and this holder.
            myChannelTextViewHolder.manageChannel.setOnClickListener(new ManageChannelToggleListener(this, myChannelTextViewHolder));

        } else if (holder instanceof MyChannelViewHolder) {

            MyChannelViewHolder myChannelViewHolder = (MyChannelViewHolder) holder;
            myChannelViewHolder.myChannel.setText(channels.get(position).getName());

            // Tag 1 rows cannot be opened by tapping; the explicit null clears any handler a
            // recycled holder still carries from an earlier row.
            if (channels.get(position).getTag() == 1) {
                myChannelViewHolder.itemView.setOnClickListener(null);
                // Delete shows on every tag 1 row except positions 1 and 2, the same positions
                // onItemMove refuses as targets. Example: a tag 1 row at position 3 shows delete,
                // and at position 2 hides it.
                if (position != 1 && position != 2) {
                    myChannelViewHolder.deleteChannel.setVisibility(View.VISIBLE);
                } else {
                    myChannelViewHolder.deleteChannel.setVisibility(View.GONE);
                }
            } else {
                myChannelViewHolder.deleteChannel.setVisibility(View.GONE);
                myChannelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not bind time, so it stays correct
                        // after rows move. Taps while editing, or on a row no longer in the
                        // adapter, are ignored.
                        int current = myChannelViewHolder.getAdapterPosition();
                        if (!editMode && current != RecyclerView.NO_POSITION) {
                            new ManageChannelItemClickListener(ManageChannelAdapter.this, current).onClick(v);
                        }
                    }
                });
            }

            // Comparing from the literal keeps a null isHot from throwing; null and any value
            // other than "0" show the hot icon.
            if ("0".equals(channels.get(position).getIsHot())) {
                myChannelViewHolder.hot.setVisibility(View.GONE);
            } else {
                myChannelViewHolder.hot.setVisibility(View.VISIBLE);
            }


        } else if (holder instanceof AllChannelTextViewHolder) {
            // the header row has nothing to bind
        } else if (holder instanceof AllChannelViewHolder) {
            AllChannelViewHolder allChannelViewHolder = (AllChannelViewHolder) holder;
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous row's state.
            if (channels.get(position).getTag() == 1) {
                allChannelViewHolder.addChannel.setVisibility(View.VISIBLE);
            } else {
                allChannelViewHolder.addChannel.setVisibility(View.GONE);
            }
            allChannelViewHolder.allChannel.setText(channels.get(position).getName());

            if ("0".equals(channels.get(position).getIsHot())) {
                allChannelViewHolder.hot.setVisibility(View.GONE);
            } else {
                allChannelViewHolder.hot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // A switch on a String calls its hashCode, so a null type throws; any other unknown type
        // falls through to view type 0.
        switch (channels.get(position).getType()) {
            case "myChannelView":
                viewType = myChannelViewType;
                break;
            case "allChannelText":
                viewType = allChannelTextType;
                break;
            case "allChannelView":
                viewType = allChannelViewType;
                break;
            default:
                viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == myChannelViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_channel_view, parent, false);
            holder = new MyChannelViewHolder(view);
        } else if (viewType == allChannelTextType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_channel_text, parent, false);
            holder = new AllChannelTextViewHolder(view);
        } else if (viewType == allChannelViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_channel_view, parent, false);
            holder = new AllChannelViewHolder(view);
        } else {
            // Any view type other than 1, 2 or 3, which in practice means 0, gets the header
            // layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_channel_text, parent, false);
            holder = new MyChannelTextViewHolder(view);
        }
        return holder;
    }

    public void onItemMove(int startPosition, int endPosition) {
        System.out.println("AddChannel ALLCHANNEL_VIEW" + " edit=" + editMode + ",startPosition=" + startPosition + ",endPosition=" + endPosition);
        // Outside edit mode, or when either end is not a my-channel row, the drag is ignored and
        // the list stays unchanged.
        if (editMode) {
            ManageChannel startChannel = channels.get(startPosition);
            ManageChannel endChannel = channels.get(endPosition);
            if (startChannel.getType().equals("myChannelView") && endChannel.getType().equals("myChannelView")) {
                // Example: moving 4 to 3 swaps the two entries and reports the move, while moving
                // 3 to 2 does nothing. For neighbouring positions, a swap gives the same order
                // that notifyItemMoved describes.
                if (endPosition != 1 && endPosition != 2) {
                    Collections.swap(channels, startPosition, endPosition);
                    notifyItemMoved(startPosition, endPosition);
                }
            }
        }
    }

    public class MyChannelTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drag_text)
        TextView dragText;
        @BindView(R.id.manageChannel)
        TextView manageChannel;

        public MyChannelTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row for the all-channel section; it has no bound fields, and onBindViewHolder leaves
     * it untouched.
     */
    public class AllChannelTextViewHolder extends RecyclerView.ViewHolder {

        public AllChannelTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete)
        ImageView deleteChannel;
        @BindView(R.id.Hot)
        ImageView hot;
        @BindView(R.id.myChannel)
        TextView myChannel;

        public MyChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AllChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.allChannel)
        TextView allChannel;
        @BindView(R.id.Hot)
        ImageView hot;
        @BindView(R.id.AddIcon)
        ImageView addChannel;

        public AllChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
