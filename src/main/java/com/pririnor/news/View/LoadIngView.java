package com.pririnor.news.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that grows from 0 to 360 degrees while loading; AnimationUpdateListener feeds it the values.
 */
public class LoadIngView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimateStyle animateStyle = AnimateStyle.CIRCLE_STYLE;
    private ValueAnimator animator;
    private int value;

    public LoadIngView(Context context) {
        this(context, null);
    }

    public LoadIngView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.RED);
    }

    public AnimateStyle getAnimateStyle() {
        return animateStyle;
    }

    public void setAnimateStyle(AnimateStyle style) {
        animateStyle = style;
    }

    public void updateValue(int value) {
        this.value = value;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        switch (AnimateStyleSwitchMap.$SwitchMap$com$second$news$View$AnimateStyle[animateStyle.ordinal()]) {
            case 2:
                canvas.drawArc(oval, value, 90, false, paint);
                break;
            case 3:
                canvas.drawArc(oval, -90, 360 - value, false, paint);
                break;
            default:
                canvas.drawArc(oval, -90, value, false, paint);
        }
    }
}
