/*
 * Feeds a RecyclerView with a list of articles in which each row is a news item or one of several
 * kinds of advert. getItemViewType turns an article's category, or for ordinary articles its image
 * count, into one of nine type codes. onCreateViewHolder inflates the layout and holder for that
 * code, and onBindViewHolder fills the holder from the article at the same position. Holders keep
 * their image and ad views behind weak references, and the adapter's context is shared by Glide
 * loads and resource lookups. The adapter holds the caller's list itself, so changes to it must be
 * followed by the usual RecyclerView notify calls.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Listener.OnItemClickListener;
import com.pririnor.news.Model.Articles;
import com.pririnor.news.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the type codes returned by getItemViewType. The pairs 0/6 and 3/7 map to the same
     * holder and layout but stay distinct codes, so RecyclerView keeps their recycled views in
     * separate pools.
     */
    private final int typeAdvertiseA = 0;
    private final int typeNewsPic1 = 1;
    private final int typeNewsPic3 = 2;
    private final int typeSecondAdvertiseA = 3;
    private final int typeGoogleAd1 = 4;
    private final int typeGoogleAd2 = 5;
    private final int typeAdvertiseB = 6;
    private final int typeSecondAdvertiseB = 7;
    private final int typeText = 8;


    /**
     * This is the caller's list, kept by reference. It must not be null, because getItemCount
     * calls size on it and every bind reads it directly.
     */
    ArrayList<Articles> articles;
    /**
     * Used for Glide requests and for loading the artboard drawable; the layouts themselves are
     * inflated from the parent's context instead.
     */
    private Context context;
    EventBus eventBus;
    OnItemClickListener listener;

    /**
     * Stores its arguments without copying or checking them. No listener is set here, so listener
     * stays null until setListener is called.
     */
    public ArticleAdapter(ArrayList<Articles> articles, Context context, EventBus eventBus) {
        this.articles = articles;
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Each branch inflates with attachToRoot false, since RecyclerView attaches the row
        // itself. Any code not matched earlier, including typeNewsPic3 (2), falls to the final
        // branch and gets the three-image layout.
        if (viewType == typeAdvertiseA || viewType == typeAdvertiseB) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_news_item, parent, false);
            viewHolder = new AdvertiseViewHolder(view);
        }else if(viewType==typeSecondAdvertiseA||viewType==typeSecondAdvertiseB){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_advertise_item, parent, false);
            viewHolder = new SecondAdvertiseViewHolder(view);
        }else if(viewType==typeGoogleAd1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_advertise, parent, false);
            viewHolder = new GoogleViewHolder1(view);
        }else if(viewType==typeGoogleAd2){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_google_advertise2, parent, false);
            viewHolder = new GoogleViewHolder2(view);
        } else if(viewType==typeText){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false);
            viewHolder = new TextViewHolder(view);
        }else if (viewType == typeNewsPic1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
            viewHolder = new NewPic1ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_news_item, parent, false);
            viewHolder = new NewPic3ViewHolder(view);
        }
        return viewHolder;
    }

    // Maps the article category to a view type; other articles pick a layout by their image count.
    @Override
    public int getItemViewType(int position) {
        // Categories 1 to 7 map in order to codes 0, 3, 4, 5, 6, 7 and 8. Any other category falls
        // through to the image test: with 3 or more images the code is 2 (typeNewsPic3), and with
        // a null list or, say, 2 images it is 1 (typeNewsPic1).
        return articles.get(position).getCategory() == 1 ? typeAdvertiseA :
                articles.get(position).getCategory() == 2 ? typeSecondAdvertiseA :
                        articles.get(position).getCategory() == 3 ? typeGoogleAd1 :
                                articles.get(position).getCategory() == 4 ? typeGoogleAd2 :
                                        articles.get(position).getCategory() == 5 ? typeAdvertiseB :
                                                articles.get(position).getCategory() == 6 ? typeSecondAdvertiseB :
                                                        articles.get(position).getCategory() == 7 ? typeText :
                                                                articles.get(position).getImages() != null && articles.get(position).getImages().size() >= 3 ? typeNewsPic3 : typeNewsPic1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Everything below runs in one try, so an exception in any branch stops filling the rest
        // of that row and is logged and reported instead of crashing the list.
        try {

            // A new listener is created on every bind with the current position, before the holder
            // type is checked, so a recycled row never keeps a listener for the article it showed
            // before.
            holder.itemView.setOnClickListener(new ArticleItemClickListener(this, position));

            if (holder instanceof AdvertiseViewHolder) {
                AdvertiseViewHolder viewHolder1 = (AdvertiseViewHolder) holder;
                viewHolder1.author.setText(articles.get(position).getAuthor());
                // Only the text before the first space is shown, so "a b" shows "a". A null
                // create_time shows an empty time.
                String createTime = articles.get(position).getCreate_time();
                viewHolder1.time.setText(createTime != null ? createTime.split(" ")[0] : "");
                viewHolder1.title.setText(articles.get(position).getTitle());
                // A null or empty list clears the image, with no placeholder set. Images stay in
                // the memory cache but are never written to disk.
                ArrayList advertiseImages = articles.get(position).getImages();
                if (advertiseImages != null && advertiseImages.size() > 0) {
                    Glide.with(context).load(advertiseImages.get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(0).dontAnimate().into(viewHolder1.imageRef.get());
                } else {
                    // Glide.clear cancels any load still pending for this recycled view before the
                    // drawable is cleared, so a late result from an earlier row cannot reappear.
                    Glide.clear(viewHolder1.imageRef.get());
                    viewHolder1.imageRef.get().setImageDrawable(null);
                }
            }else if(holder instanceof TextViewHolder){
                TextViewHolder viewHolder = (TextViewHolder)holder;
                viewHolder.author.setText(articles.get(position).getAuthor());
                // Here create_time must be non-null. A null value throws on split, the catch below
                // handles it, and title and content keep whatever the recycled row showed.
                viewHolder.time.setText(articles.get(position).getCreate_time().split(" ")[0]);
                viewHolder.title.setText(articles.get(position).getTitle());
                viewHolder.newsContent.setText(articles.get(position).getDescription());
            } else if(holder instanceof SecondAdvertiseViewHolder){
                SecondAdvertiseViewHolder viewHolder = (SecondAdvertiseViewHolder) holder;
                viewHolder.author.setText(articles.get(position).getAuthor());
                viewHolder.time.setText(articles.get(position).getCreate_time().split(" ")[0]);
                viewHolder.title.setText(articles.get(position).getTitle());
                viewHolder.description.setText(articles.get(position).getDescription());
                ArrayList images = articles.get(position).getImages();
                // Only the first image is loaded, with the artboard shown while it loads. An empty
                // or null list sets the artboard directly, so the row still shows a picture rather
                // than a blank.
                if (images != null && images.size() > 0) {
                    Glide.with(context).load(images.get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(viewHolder.imageRef.get());
                } else {
                    viewHolder.imageRef.get().setImageDrawable(context.getResources().getDrawable(R.mipmap.artboard));
                }

            }else if(holder instanceof GoogleViewHolder1){
                GoogleViewHolder1 googleViewHolder1 = (GoogleViewHolder1)holder;
                // A fresh AdRequest is built and loaded on every bind, so each rebind of this row,
                // including after recycling, makes another ad request.
                AdRequest adRequest = new AdRequest.Builder().build();
                googleViewHolder1.adViewRef.get().loadAd(adRequest);
            }else if(holder instanceof GoogleViewHolder2){
                GoogleViewHolder2 googleViewHolder2 = (GoogleViewHolder2)holder;
                AdRequest adRequest = new AdRequest.Builder().build();
                googleViewHolder2.adViewRef.get().loadAd(adRequest);
            }else if (holder instanceof NewPic1ViewHolder) {
                NewPic1ViewHolder viewHolder2 = (NewPic1ViewHolder) holder;
                viewHolder2.author.setText(articles.get(position).getLike_count());
                viewHolder2.commentNum.setText(articles.get(position).getComment_count());
                // The author and comment-count views get their own listeners, each built with this
                // adapter and the current position, separate from the row-wide listener set above.
                viewHolder2.author.setOnClickListener(new ArticleLikeClickListener(this,position));
                viewHolder2.commentNum.setOnClickListener(new ArticleCommentClickListener(this,position));
                viewHolder2.title.setText(articles.get(position).getTitle());
                ArrayList images = articles.get(position).getImages();
                if (images != null && images.size() > 0) {
                    Glide.with(context).load(images.get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(viewHolder2.imageRef.get());
                } else {
                    viewHolder2.imageRef.get().setImageDrawable(context.getResources().getDrawable(R.mipmap.artboard));
                }
            } else if (holder instanceof NewPic3ViewHolder) {
                NewPic3ViewHolder viewHolder3 = (NewPic3ViewHolder) holder;
                viewHolder3.author.setText(articles.get(position).getLike_count());
                viewHolder3.commentNum.setText(articles.get(position).getComment_count());
                viewHolder3.time.setText(articles.get(position).getCreate_time().split(" ")[0]);
                viewHolder3.title.setText(articles.get(position).getTitle());
                viewHolder3.author.setOnClickListener(new ArticleLikeTapListener(this, position));
                viewHolder3.commentNum.setOnClickListener(new ArticleCommentTapListener(this, position));
                ArrayList images = articles.get(position).getImages();
                // The size test repeats the one in getItemViewType, so a row typed as typeNewsPic3
                // normally takes this branch. With four images a, b, c and d, a goes left, b
                // middle and c right, and d is not shown. Fewer than three images, or none, show
                // the artboard in all three slots.
                if (images != null && images.size() >= 3) {
                    Glide.with(context).load(images.get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(viewHolder3.imageLeftRef.get());

                    Glide.with(context).load(images.get(1)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(viewHolder3.imageMiddleRef.get());

                    Glide.with(context).load(images.get(2)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(viewHolder3.imageRightRef.get());
                } else {
                    viewHolder3.imageLeftRef.get().setImageDrawable(context.getResources().getDrawable(R.mipmap.artboard));
                    viewHolder3.imageMiddleRef.get().setImageDrawable(context.getResources().getDrawable(R.mipmap.artboard));
                    viewHolder3.imageRightRef.get().setImageDrawable(context.getResources().getDrawable(R.mipmap.artboard));
                }

            }
        }catch (Exception e){
            // The message is logged locally and also passed with the context to ExceptionReporter,
            // and the row stays as far as it was filled.
            LogUtils.logDebug("ArticleAdapter onBindViewHolder 异常:",e.toString());
            ExceptionReporter.logException("ArticleAdapter onBindViewHolder 异常:"+e.toString(),context);
        }

    }
    /**
     * Holder for category 1 and 5 rows, inflated from images_news_item. ButterKnife.bind fills the
     * annotated fields and must run before imageRef wraps wImageLef, or the reference would hold
     * null.
     */
    class AdvertiseViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.Time) TextView time;
        @BindView(R.id.Author) TextView author;
        @BindView(R.id.news_title)TextView title;
        @BindView(R.id.image_left) ImageView wImageLef;

        WeakReference<ImageView> imageRef;

        public AdvertiseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageRef = new WeakReference<ImageView>(wImageLef);
        }
    }

    /**
     * Holder for ordinary articles with fewer than three images (news_item layout). imageRef wraps
     * the news_src view once binding has filled it.
     */
    class NewPic1ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.news_src) ImageView wNews_src;
        @BindView(R.id.Time) TextView time;
        @BindView(R.id.Author) TextView author;
        @BindView(R.id.CommentNum)TextView commentNum;
        @BindView(R.id.news_title) TextView title;

        WeakReference<ImageView> imageRef;

        public NewPic1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageRef = new WeakReference<ImageView>(wNews_src);
        }
    }

    /**
     * Holder for ordinary articles with three or more images. Each of the three image views gets
     * its own weak reference, created only after bind has filled the fields.
     */
    class NewPic3ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image_left) ImageView wImageLeft;
        @BindView(R.id.image_right) ImageView wImageRight;
        @BindView(R.id.image_middle) ImageView wImageMiddle;
        @BindView(R.id.Time) TextView time;
        @BindView(R.id.Author) TextView author;
        @BindView(R.id.CommentNum)TextView commentNum;
        @BindView(R.id.news_title) TextView title;

        WeakReference<ImageView> imageLeftRef;
        WeakReference<ImageView> imageRightRef;
        WeakReference<ImageView> imageMiddleRef;

        public NewPic3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageLeftRef = new WeakReference<ImageView>(wImageLeft);
            imageMiddleRef = new WeakReference<ImageView>(wImageMiddle);
            imageRightRef = new WeakReference<ImageView>(wImageRight);
        }
    }

    /**
     * Holder for category 2 and 6 rows (second_advertise_item). It shows a description where
     * NewPic1ViewHolder shows a comment count.
     */
    class SecondAdvertiseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.news_src) ImageView wNews_src;
        @BindView(R.id.Time) TextView time;
        @BindView(R.id.Author) TextView author;
        @BindView(R.id.news_title)TextView title;
        @BindView(R.id.description)TextView description;

        WeakReference<ImageView>imageRef;

        public SecondAdvertiseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            imageRef = new WeakReference<ImageView>(wNews_src);
        }
    }
    /**
     * Holder for category 3 rows, inflated from item_google_advertise. It only wraps the AdView,
     * which onBindViewHolder asks to load an ad.
     */
    class GoogleViewHolder1 extends RecyclerView.ViewHolder{
        @BindView(R.id.adView) AdView wAdView;
        WeakReference<AdView> adViewRef;

        public GoogleViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adViewRef = new WeakReference<AdView>(wAdView);
        }
    }
    /**
     * Holder for category 4 rows, built the same way from item_google_advertise2.
     */
    class GoogleViewHolder2 extends RecyclerView.ViewHolder{
        @BindView(R.id.adView) AdView wAdView;
        WeakReference<AdView> adViewRef;

        public GoogleViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adViewRef = new WeakReference<AdView>(wAdView);
        }
    }

    /**
     * Holder for category 7 rows (text_item). It keeps no weak references because it has no image
     * or ad view.
     */
    class TextViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.Author) TextView author;
        @BindView(R.id.news_title) TextView title;
        @BindView(R.id.Time) TextView time;
        @BindView(R.id.news_content) TextView newsContent;


        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
