/*
 * FrameLayout that, once attached to an Activity, takes the decor view's first child as its own
 * and lets the user drag the content right to close the Activity. A rightward move past the touch
 * slop with little vertical drift is intercepted, unless it lands on a collected ViewPager that is
 * past its first page. Moves scroll the content; on release a Scroller either slides it off and
 * then finishes the Activity in computeScroll, or slides it back. A shadow is drawn at the
 * content's left edge.
 */
package com.pririnor.news.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.pririnor.news.R;

import java.util.LinkedList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    private static final String TAG = SwipeBackLayout.class.getSimpleName();

    /**
     * Checked first by both touch handlers; false lets every touch pass through untouched.
     */
    private boolean gestureEnabled = true;

    /**
     * Set once a move qualifies as a swipe, and only then do moves scroll the content; cleared on
     * ACTION_UP.
     */
    private boolean dragging;
    /**
     * Raw screen coordinates of ACTION_DOWN, captured in onInterceptTouchEvent; each move's total
     * offset is measured from them.
     */
    private int downX;
    private int downY;

    private int touchSlop;
    private Scroller scroller;

    private Activity activity;
    private View contentView;

    /**
     * Width of this layout from the last changed layout; both the finish threshold and the finish
     * distance derive from it.
     */
    private int contentWidth;

    private Drawable shadowDrawable;

    /**
     * Set on a release past half the width; computeScroll finishes the Activity when the scroller
     * ends with this set.
     */
    private boolean finishPending;
    /**
     * ViewPagers found under this layout, used to leave gestures on a paged-forward pager alone.
     */
    private List<ViewPager> viewPagers = new LinkedList<ViewPager>();

    /**
     * Raw x of the previous event; its difference to the current x is the per-move scroll step.
     */
    private int lastX;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.mipmap.shadow_left);
    }

    /**
     * Returns the first pager whose hit rectangle, in its parent's coordinates, holds the event's
     * x and y, or null for an empty list or no match.
     */
    private ViewPager findTouchedViewPager(List<ViewPager> viewPagerList,MotionEvent event) {
        if (viewPagerList == null || viewPagerList.size() == 0) return null;
        Rect rect;
        for (ViewPager viewPager : viewPagerList){
            rect = new Rect();
            viewPager.getHitRect(rect);
            if (rect.contains((int)event.getX(),(int)event.getY())){
                return viewPager;
            }
        }
        return null;
    }

    /**
     * Slides to one pixel short of -contentWidth, taking as many milliseconds as pixels: width
     * 1080 and scrollX -600 give distance 480, ending at -1079 after 480 ms.
     */
    private void scrollToFinish() {
        int distance = contentWidth + contentView.getScrollX();
        scroller.startScroll(contentView.getScrollX(), 0, -distance + 1, 0,
                Math.abs(distance));
        postInvalidate();
    }

    /**
     * Called after the decor child is added here, so its parent and thus contentView is this
     * layout itself.
     */
    private void bindContentParent(View contentView) {
        this.contentView = (View)contentView.getParent();
    }

    /**
     * Depth-first; descent stops at a ViewPager, so pagers nested inside one are not collected.
     */
    private void collectViewPagers(List<ViewPager> viewPagerList,ViewGroup viewGroup) {
        for (int i = 0, n = viewGroup.getChildCount(); i < n; i++){
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewPager){
                viewPagerList.add((ViewPager)view);
            } else if (view instanceof ViewGroup){
                collectViewPagers(viewPagerList, (ViewGroup) view);
            }
        }
    }

    /**
     * Slides scrollX back to 0 over as many milliseconds as pixels, e.g. -300 returns in 300 ms.
     */
    private void scrollBack() {
        int scrollX = contentView.getScrollX();
        scroller.startScroll(contentView.getScrollX(), 0, -scrollX, 0, Math.abs(scrollX));
        postInvalidate();
    }

    /**
     * Swaps this layout in for the decor's first child, so all window content moves with the
     * swipe; the child takes the theme's windowBackground while it slides.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray array = activity.getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.windowBackground });
        int background = array.getResourceId(0, 0);
        array.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // A view that still has a parent cannot be added elsewhere, so removal must come before
        // addView.
        decor.removeView(decorChild);
        addView(decorChild);
        bindContentParent(decorChild);
        decor.addView(this);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; each step applies the scroller's position and invalidates again
        // until the scroller reports no more offsets.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && finishPending){
                activity.finish();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (shadowDrawable != null && contentView != null){
            // The shadow sits just left of the content's left edge, as wide as the drawable's
            // intrinsic width and as tall as the content.
            int left = contentView.getLeft() - shadowDrawable.getIntrinsicWidth();
            int right = left + shadowDrawable.getIntrinsicWidth();
            int top = contentView.getTop();
            int bottom = contentView.getBottom();
            shadowDrawable.setBounds(left, top, right, bottom);
            shadowDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!gestureEnabled){
            return false;
        }

        ViewPager viewPagerCaptured = findTouchedViewPager(viewPagers, event);
        // When the touched pager is past its first page, the gesture is left to normal dispatch.
        if (viewPagerCaptured != null && viewPagerCaptured.getCurrentItem() != 0) {
            return super.onInterceptTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                lastX = downX;
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                int offsetX = rawX - downX;
                int offsetY = rawY - downY;
                // With slop 16, a move of +20 across and +5 down is taken; +20 and +20, or -20 and
                // 0, is not.
                if (offsetX > touchSlop && Math.abs(offsetY) < touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Width and pager list are only refreshed when size or position changed.
        if (changed) {
            contentWidth = getWidth();
            collectViewPagers(viewPagers, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled){
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                // Positive when the finger moves left; a negative value here moves the content
                // right, following the finger.
                int move = (int)(lastX - rawX);
                lastX = rawX;
                int rawY = (int) event.getRawY();
                int offsetX = rawX - downX;
                int offsetY = rawY - downY;
                if (offsetX > touchSlop && Math.abs(offsetY) < touchSlop) {
                    dragging = true;
                }
                // Moves apply only while the finger is at or right of its down point.
                if (offsetX >= 0){
                    if (dragging) {
                        contentView.scrollBy(move,0);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                dragging = false;
                // With width 1080 the threshold is -540: scrollX -540 or further finishes, -539
                // slides back.
                if (contentView.getScrollX() <= -contentWidth / 2){
                    finishPending = true;
                    scrollToFinish();
                } else {
                    scrollBack();
                    finishPending = false;
                }
                break;
        }

        // Returns true for every action, so the layout keeps receiving the rest of the gesture.
        return true;
    }

    public void setEnableGesture(boolean enable) {
        gestureEnabled = enable;
    }
}
