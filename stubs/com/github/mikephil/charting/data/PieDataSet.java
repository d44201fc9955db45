/*
 * Stand-in for MPAndroidChart's PieDataSet: a pie chart's slices with their label, colours (used
 * in turn, slice by slice), the space between slices and how far a selected slice moves out.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private final String label;
    private List<Integer> colors = new ArrayList<Integer>();
    private float sliceSpace = 0f;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setSliceSpace(float spaceDp) {
        sliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return values.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return values.get(index);
    }
}
