/*
 * Stand-in for MPAndroidChart's Legend: where a chart's legend goes and whether it shows. The
 * stand-in PieChart keeps these settings but draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private boolean enabled = true;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
