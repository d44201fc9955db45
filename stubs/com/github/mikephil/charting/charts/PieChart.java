/*
 * Stand-in for MPAndroidChart's PieChart, a view usable from XML. It holds what it is given
 * (getData returns what setData got) and draws it plainly: one filled arc per entry in the data
 * set's colours, starting at the rotation angle, then the hole and the centre text. It does not
 * animate (animateY draws the final chart at once), draws no value or entry labels, no legend and
 * no description, and handles no touches, so the value-selected listener is never called.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private PieData data;
    private Highlight[] highlighted;
    private OnChartValueSelectedListener selectionListener;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private String description;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float centerTextSizeDp = 12f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSizeDp = sizeDp;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(offsetLeft);
        float top = getPaddingTop() + dp(offsetTop);
        float right = getWidth() - getPaddingRight() - dp(offsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom);
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);

        PieDataSet dataSet = data == null ? null : data.getDataSet();
        float total = 0f;
        if (dataSet != null) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                total += Math.max(0f, dataSet.getEntryForIndex(i).getY());
            }
        }
        if (total > 0f) {
            float angle = rotationAngle;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                float sweep = Math.max(0f, dataSet.getEntryForIndex(i).getY()) / total * 360f;
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        } else {
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }

        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(centerTextSizeDp));
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (paint.ascent() + paint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }
}
