package com.mg.aiway.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning loading wheel: an arc that turns round a faint rim while the view is shown (the web
 * screens show it until their page has loaded).
 */
public class ProgressWheel extends View {
    /** Degrees the arc turns per second and the length of the arc. */
    private static final float SPIN_SPEED = 230f;
    private static final float ARC_LENGTH = 90f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private int barWidth;
    private float angle;
    private long lastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = (int) (4 * getResources().getDisplayMetrics().density);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.parseColor("#6045D4"));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0x22000000);
    }

    /** Stroke width of the arc and the rim, in pixels. */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - barWidth;
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        circleBounds.set(left, top, left + size, top + size);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStrokeWidth(barWidth);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        long now = SystemClock.uptimeMillis();
        if (lastTime != 0) {
            angle = (angle + SPIN_SPEED * (now - lastTime) / 1000f) % 360;
        }
        lastTime = now;
        canvas.drawArc(circleBounds, angle - 90, ARC_LENGTH, false, barPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Restart the turn from the current angle when shown again.
        lastTime = 0;
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
