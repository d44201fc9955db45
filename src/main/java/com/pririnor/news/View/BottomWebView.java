package com.pririnor.news.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the article page; refresh moves it to the bottom of the page, where the
 * comments are.
 */
public class BottomWebView extends WebView {

    public BottomWebView(Context context) {
        super(context);
    }

    public BottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls to the end of the loaded content; a page shorter than the view stays where it is.
     */
    public void refresh() {
        int bottom = computeVerticalScrollRange() - getHeight();
        if (bottom > 0) {
            scrollTo(getScrollX(), bottom);
        }
    }
}
