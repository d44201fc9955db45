package com.pririnor.news.View;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture carousel: a horizontal RecyclerView that shows one picture at a time, snaps to it,
 * and with auto play on moves to the next one every delay milliseconds. The pictures are loaded
 * by the BannerImageLoader; taps go to the BannerClickListener with the position wrapped into the
 * data range.
 */
public class RecyclerViewBanner extends FrameLayout {

    /**
     * Loads the picture for position (not yet wrapped into the data range) into imageView.
     */
    public interface BannerImageLoader {
        void loadImage(int position, ImageView imageView);
    }

    /**
     * Told which picture was tapped.
     */
    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    final RecyclerView recyclerView;
    final Handler handler = new Handler();
    final BannerAutoScroll autoScrollTask;
    int delay = 3000;
    int position;
    boolean autoScroll;
    List items = new ArrayList();
    BannerImageLoader imageLoader;
    BannerClickListener listener;
    private final BannerAdapter adapter;

    public RecyclerViewBanner(Context context) {
        this(context, null);
    }

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new BannerAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BannerScrollListener(this));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        autoScrollTask = new BannerAutoScroll(this);
    }

    public void setRvBannerDatas(List datas) {
        items = datas == null ? new ArrayList() : datas;
        position = 0;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        if (autoScroll) {
            scrollToNext();
        }
    }

    public void setOnSwitchRvBannerListener(BannerImageLoader loader) {
        imageLoader = loader;
        adapter.notifyDataSetChanged();
    }

    public void setOnRvBannerClickListener(BannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Starts or stops the automatic move to the next picture.
     */
    public void setAutoPlay(boolean autoPlay) {
        autoScroll = autoPlay;
        if (autoPlay) {
            scrollToNext();
        } else {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * (Re)starts the countdown to the next picture; with one picture or none there is nothing to
     * move to.
     */
    void scrollToNext() {
        handler.removeCallbacks(autoScrollTask);
        if (items.size() > 1) {
            handler.postDelayed(autoScrollTask, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            scrollToNext();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * With more than one picture the list never ends: position p shows picture p % size.
     */
    static class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
        final RecyclerViewBanner banner;

        BannerAdapter(RecyclerViewBanner banner) {
            this.banner = banner;
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BannerViewHolder holder = new BannerViewHolder(this, imageView);
            imageView.setOnClickListener(new BannerItemClickListener(this));
            return holder;
        }

        @Override
        public void onBindViewHolder(BannerViewHolder holder, int position) {
            if (banner.imageLoader != null) {
                banner.imageLoader.loadImage(position, (ImageView) holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return banner.items.size() < 2 ? banner.items.size() : Integer.MAX_VALUE;
        }
    }
}
