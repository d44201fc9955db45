/*
 * Shows comments in a RecyclerView, each row with an avatar, name, time, text and up to three
 * pictures. onCreateViewHolder inflates all_comment_item into a RecordViewHolder, which binds its
 * views and collects the picture views in a fixed order. onBindViewHolder first resets the picture
 * strip, then fills the holder from the comment at its position, parsing imgs as JSON. Each
 * picture load is kept in the holder so the next bind can cancel it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Model.Comment;
import com.pririnor.news.R;
import com.pririnor.news.View.CircleImageView;

import java.util.ArrayList;

public class AllCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, and getItemCount reads its size directly.
     */
    private ArrayList<Comment> comments;

    Context context;

    public AllCommentAdapter(ArrayList<Comment> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Only RecordViewHolder is ever created by onCreateViewHolder, which keeps this cast valid.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        AllCommentAdapter.RecordViewHolder viewHolder = (AllCommentAdapter.RecordViewHolder) holder;

        // The avatar is loaded only when its address is non-empty; otherwise the photo view is reset
        // to the default picture in this bind.
        if (!CommonUtils.isEmpty(comments.get(position).getAvatar())) {
            Glide.with(context).load(comments.get(position).getAvatar()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.default_photo).dontAnimate().into(viewHolder.photo);
        } else {
            Glide.clear(viewHolder.photo);
            viewHolder.photo.setImageResource(R.mipmap.default_photo);
        }

        viewHolder.content.setText(comments.get(position).getDescription());
        viewHolder.name.setText(comments.get(position).getName());
        viewHolder.time.setText(comments.get(position).getUpdate_time());

        {
            // A recycled holder may still show pictures, listeners and pending loads from an
            // earlier comment. The strip is therefore hidden, and each slot has its request
            // cleared, its image removed and its click listener dropped before anything new is
            // set.
            viewHolder.picLLayout.setVisibility(View.GONE);
            for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                if (viewHolder.targets[i] != null) {
                    Glide.clear(viewHolder.targets[i]);
                }
                viewHolder.imageViews.get(i).setImageDrawable(null);
                viewHolder.imageViews.get(i).setOnClickListener(null);
            }
            // An empty imgs value skips parsing and leaves the strip hidden.
            if (!CommonUtils.isEmpty(comments.get(position).getImgs())) {
                Gson gson = new Gson();
                //转换成list
                ArrayList<String> pics = gson.fromJson(comments.get(position).getImgs(), new StringListTypeToken(this).getType());
                // An empty array also leaves the strip hidden. For example, five addresses fill
                // slots 0 to 2, while one address fills only the left slot and leaves the other
                // two blank.
                if (pics.size() > 0) {
                    viewHolder.picLLayout.setVisibility(View.VISIBLE);
                    // Picture i goes to imageViews slot i, and there are three slots, so only the
                    // first three entries of imgs are shown.
                    for (int i = 0; i < Math.min(pics.size(), viewHolder.imageViews.size()); i++) {
                        AllCommentBitmapTarget target = new AllCommentBitmapTarget(this, viewHolder, i);
                        // Kept in targets[i] so that the reset at the top of the next bind can
                        // cancel this load if the holder is reused before it finishes.
                        viewHolder.targets[i] = target;
                        Glide.with(context).load(pics.get(i))
                                .asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(target);

                        // The listener gets the row position, the slot index and the whole parsed
                        // list, not only the entries shown.
                        viewHolder.imageViews.get(i).setOnClickListener(new AllCommentImageClickListener(this, position, i, pics));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent still
        // supplies the layout parameters.
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_comment_item, parent, false);

        AllCommentAdapter.RecordViewHolder recordViewHolder = new AllCommentAdapter.RecordViewHolder(contactView);
        return recordViewHolder;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Photo)
        CircleImageView photo;
        @BindView(R.id.Name)
        TextView name;
        @BindView(R.id.Time)
        TextView time;
        @BindView(R.id.Content)
        TextView content;
        @BindView(R.id.image_left)
        ImageView wImageLeft;
        @BindView(R.id.image_right)
        ImageView wImageRight;
        @BindView(R.id.image_middle)
        ImageView wImageMiddle;
        @BindView(R.id.PicLLayout)
        LinearLayout picLLayout;

        ArrayList<ImageView> imageViews;

        AllCommentBitmapTarget[] targets = new AllCommentBitmapTarget[3];

        public RecordViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The list is filled after ButterKnife.bind, so it holds bound views rather than
            // nulls. The order left, middle, right decides which picture lands in which slot.
            imageViews = new ArrayList<>();
            {
                imageViews.add(wImageLeft);
                imageViews.add(wImageMiddle);
                imageViews.add(wImageRight);
            }
        }
    }
}
