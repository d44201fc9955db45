/*
 * Stand-in for MPAndroidChart's Easing: the names of the easing curves a chart animation can use.
 * The stand-in PieChart does not animate, so the curves are names only.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear,
        EaseInQuad,
        EaseOutQuad,
        EaseInOutQuad
    }
}
