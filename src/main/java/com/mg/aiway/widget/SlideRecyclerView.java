package com.mg.aiway.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to uncover a menu (e.g. a delete button). A row's menu is
 * the part of its last child that lies beyond the row's right edge, so rows without such a part
 * do not slide. Only one row is open at a time; closeMenu slides it back.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private float downX, downY, lastX;
    /** The row under the current touch and the width its menu can slide out. */
    private View touchItem;
    private int menuWidth;
    private boolean sliding;
    /** The row whose menu is open, or null. */
    private View openItem;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Slides the open row, if any, back to closed. */
    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    private static int menuWidthOf(View item) {
        if (!(item instanceof ViewGroup) || ((ViewGroup) item).getChildCount() == 0) {
            return 0;
        }
        ViewGroup group = (ViewGroup) item;
        View last = group.getChildAt(group.getChildCount() - 1);
        return Math.max(0, last.getRight() - group.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                sliding = false;
                touchItem = findChildViewUnder(x, y);
                if (openItem != null && openItem != touchItem) {
                    // A touch elsewhere only closes the open row.
                    closeMenu();
                    return true;
                }
                menuWidth = menuWidthOf(touchItem);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                if (touchItem != null && menuWidth > 0 && dx > touchSlop && dx > Math.abs(y - downY)) {
                    sliding = true;
                    lastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scroll = (int) (touchItem.getScrollX() + lastX - e.getX());
                touchItem.scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the row stays open, otherwise it closes.
                if (touchItem.getScrollX() >= menuWidth / 2) {
                    touchItem.scrollTo(menuWidth, 0);
                    openItem = touchItem;
                } else {
                    touchItem.scrollTo(0, 0);
                    openItem = null;
                }
                sliding = false;
                break;
            default:
                break;
        }
        return true;
    }
}
