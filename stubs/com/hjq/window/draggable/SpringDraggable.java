/** Stand-in for EasyWindow (com.hjq.window), which the registry does not serve: dragging that moves the window with the finger and, on release, springs it to the nearer side of the screen. */
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

/**
 * This stub springs only sideways to the left or right edge, unlike the library's SpringDraggable,
 * which can also be set to spring vertically to the top or bottom edge.
 */
public class SpringDraggable extends BaseDraggable {
    private float downRawX, downRawY;
    private int startX, startY;
    private boolean moving;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = getEasyWindow().getWindowParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                startX = location[0];
                startY = location[1];
                moving = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                if (!moving && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    moving = true;
                }
                if (moving) {
                    // Positions are kept from the top start corner while dragging.
                    params.gravity = Gravity.TOP | Gravity.START;
                    params.x = (int) (startX + dx);
                    params.y = (int) (startY + dy);
                    getEasyWindow().update();
                }
                return moving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasMoving = moving;
                moving = false;
                if (wasMoving) {
                    springToSide(v, params);
                }
                return wasMoving;
            default:
                return moving;
        }
    }

    private void springToSide(View v, WindowManager.LayoutParams params) {
        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
        int target = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            params.x = (int) animation.getAnimatedValue();
            getEasyWindow().update();
        });
        animator.start();
    }
}
