/*
 * Draws equal-width text tabs and a marker under the selected one, and keeps them in step with a
 * ViewPager in both directions. A tap goes through setTabIndex, which moves the pager. The pager's
 * listener callbacks then drive the marker: onPageScrolled slides it by fractions, onPageSelected
 * fixes the selected tab, and the idle state snaps it back onto that tab. tabIndex picks the
 * coloured title while stripPosition places the marker, which is why the two can differ during a
 * drag.
 */
package com.mg.baseutils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of equally wide text tabs with a strip (a line or a point) under the active one. Bound to
 * a ViewPager, a tap on a tab turns the pager to that page and the strip follows the pager.
 */
public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {

    /** How the active tab is marked: a line under the whole tab or a point under its title. */
    public enum StripType {
        LINE, POINT
    }

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private StripType stripType = StripType.LINE;
    private int activeColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private ViewPager viewPager;
    private int tabIndex;
    /** Position of the strip in tabs, fractional while the pager is being dragged. */
    private float stripPosition;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    public void setTitles(String... titles) {
        this.titles = titles == null ? new String[0] : titles;
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        titlePaint.setTypeface(typeface);
        invalidate();
    }

    public void setStripType(StripType stripType) {
        this.stripType = stripType;
        invalidate();
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        invalidate();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager, int index) {
        // Detaching from the earlier pager stops its page changes from still moving this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Syncs both ways at once: the strip takes the index, and the pager is moved to it if it
        // shows another page.
        setTabIndex(index);
    }

    public void setTabIndex(int index) {
        tabIndex = index;
        stripPosition = index;
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 2.5 text heights plus padding: 15sp at density 2 is 30px, so 75px. resolveSize
        // lets an exact or smaller limit from the parent win.
        int wanted = (int) (titlePaint.getTextSize() * 2.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        // Subtracting half of ascent plus descent centres the glyph box on the middle line, since
        // ascent is negative.
        float baseline = getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2f;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == tabIndex ? activeColor : inactiveColor);
            canvas.drawText(titles[i], tabWidth * (i + 0.5f), baseline, titlePaint);
        }
        stripPaint.setColor(activeColor);
        float density = getResources().getDisplayMetrics().density;
        // With width 1080 and 4 titles a tab is 270px; stripPosition 1.5 puts the centre at 540,
        // so a line spans 405 to 675.
        float center = tabWidth * (stripPosition + 0.5f);
        if (stripType == StripType.POINT) {
            // The point is a dot of 2.5dp radius, 4dp above the bottom; the line is 2dp tall along
            // the bottom edge.
            canvas.drawCircle(center, getHeight() - 4 * density, 2.5f * density, stripPaint);
        } else {
            canvas.drawRect(center - tabWidth / 2f, getHeight() - 2 * density, center + tabWidth / 2f, getHeight(), stripPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tab is x divided by the tab width, clamped to the titles: x 1079 in a 1080px
            // strip of four tabs gives 3.
            int index = (int) (event.getX() / ((float) getWidth() / titles.length));
            setTabIndex(Math.max(0, Math.min(titles.length - 1, index)));
        }
        // Consuming every event, the down included, is what lets the up arrive here.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position 1 with offset 0.4 draws the marker 40% of the way from tab 1 to tab 2.
        stripPosition = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        tabIndex = position;
        stripPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Snaps the marker onto the selected tab once the pager stops, so a drag released
            // without turning the page leaves no marker between tabs.
            stripPosition = tabIndex;
            invalidate();
        }
    }
}
