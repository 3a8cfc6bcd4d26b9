/*
 * A WebView that measures its height against an AT_MOST spec of Integer.MAX_VALUE >> 2 instead of
 * the parent's, so a scrolling parent does the scrolling. The shift keeps the size within the low
 * bits MeasureSpec uses for sizes, because the top two bits hold the mode.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class WebViewForScrollView extends WebView {
    public WebViewForScrollView(Context context)
    {
        super(context);
    }
    public WebViewForScrollView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }
    public WebViewForScrollView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        // Let the height grow to fit the whole content inside a scroll container
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The width spec is passed through as given.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

	    @Override
	    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	            // Only forwards to WebView; it adds no behaviour.
	            super.onScrollChanged(l, t, oldl, oldt);

	    }

}
