/*
 * Stand-in for MPAndroidChart's PieData: the one data set a pie chart shows, and the size and
 * colour of its value texts.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;
    private float valueTextSize;
    private int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
