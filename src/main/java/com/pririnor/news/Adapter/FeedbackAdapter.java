/*
 * Lists feedback entries in a RecyclerView using item_feedback rows. Each bind fills in the
 * description and time, then shows either the reply or empty text with a hint. It also shows up to
 * three attached images through Glide. Binding has no try/catch, so a failure here propagates to
 * the RecyclerView.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Model.Feedback;
import com.pririnor.news.R;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Feedback> items;
    private Context context;

    public FeedbackAdapter(ArrayList<Feedback> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder advHolder = (FeedbackViewHolder) holder;
        advHolder.description.setText(items.get(position).getDescription());
        advHolder.time.setText(items.get(position).getCreate_time());

        // A reply that CommonUtils.isEmpty rejects is replaced by empty text plus the
        // message_center11 hint. The text is reset explicitly so a recycled row does not keep an
        // earlier reply.
        String content = items.get(position).getReply();
        if (!CommonUtils.isEmpty(content) ) {
            advHolder.reply.setText(content);
        }else
        {
            advHolder.reply.setText("");
            advHolder.reply.setHint(context.getResources().getString(R.string.message_center11));
        }

        // The picture area is shown only for a non-null, non-empty image list. Otherwise the
        // container is hidden and the individual slots are left as they were.
        if (items.get(position).getImages()!=null &&
                items.get(position).getImages().size()!=0) {
            // All three slots are made visible first, and then the image count decides which ones
            // stay. For example, with two images pic1 and pic2 load and pic3 is hidden.
            advHolder.picLLayout.setVisibility(View.VISIBLE);
            advHolder.pic1.setVisibility(View.VISIBLE);
            advHolder.pic2.setVisibility(View.VISIBLE);
            advHolder.pic3.setVisibility(View.VISIBLE);

            // The count selects the branch: 1 fills pic1, 2 fills pic1 and pic2, and 3 fills all
            // three.
            int type = items.get(position).getImages().size();
            if (type == 1)
            {
                // Each load keeps memory caching on and disables disk caching. It shows the
                // artboard placeholder while loading and skips the animation before drawing into
                // the slot view.
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImages().get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(advHolder.pic1);
                advHolder.pic2.setVisibility(View.GONE);
                advHolder.pic3.setVisibility(View.GONE);
            }else if (type == 2)
            {
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImages().get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(advHolder.pic1);
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImages().get(1)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(advHolder.pic2);
                advHolder.pic3.setVisibility(View.GONE);
            }else if (type == 3)
            {
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImages().get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(advHolder.pic1);
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImages().get(1)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(advHolder.pic2);
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImages().get(2)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(advHolder.pic3);
            }
        }else
        {
            advHolder.picLLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        viewHolder = new FeedbackViewHolder(view);
        return viewHolder;
    }

    /**
     * Holder for one feedback row, whose fields are set by ButterKnife.bind in the constructor.
     */
    class FeedbackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Description)
        TextView description;
        @BindView(R.id.Time)
        TextView time;
        @BindView(R.id.Reply)
        TextView reply;
        @BindView(R.id.PicLLayout)
        LinearLayout picLLayout;
        @BindView(R.id.Pic1)
        ImageView pic1;
        @BindView(R.id.Pic2)
        ImageView pic2;
        @BindView(R.id.Pic3)
        ImageView pic3;


        public FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
