/*
 * Seek bar whose circular thumb shows the current value as text, scaled from progress to a
 * configurable maximum and formatted as an integer or with one or two decimals. The constructor
 * reads the maximum and format from styled attributes, installs the thumb drawable and builds
 * paints sized from the thumb's minimum height. onMeasure fixes the view height to that same
 * height and records the width left after padding. onDraw lets the base class draw, caches the
 * thumb bounds, then centres the value text on the thumb. drawTrack paints a two-tone track from
 * the same cached geometry.
 */
package com.mg.aiway.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.mg.aiway.R;

import java.text.DecimalFormat;

public class CustomSeekBar extends AppCompatSeekBar {
    /**
     * Value shown at full progress. It defaults to getMax(), so without the attribute the text
     * equals the raw progress.
     */
    private float maxValue;
    /**
     * 1 gives one decimal, 2 gives two decimals, and any other value falls to the
     * truncated-integer case.
     */
    private int valueFormat;
    private Paint textPaint, trackPaint, fillPaint;
    private Drawable thumbDrawable;
    /**
     * Refreshed from the thumb bounds in each onDraw before the text is drawn.
     */
    private int thumbCenterY, thumbCenterX;
    private RectF trackRect;
    private int availableWidth;
    private int thumbHeight;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DigitalThumbSeekbar);
        // attribute indices within DigitalThumbSeekbar
        maxValue = ta.getFloat(1, getMax());
        valueFormat = ta.getInt(0, 0);
        ta.recycle();

        thumbDrawable = context.getResources().getDrawable(R.drawable.circle_thumb);
        setThumb(thumbDrawable);
        setThumbOffset(0);

        initPaints();
    }

    private void drawValueText(Canvas canvas) {
        // Worked example: maxValue 5, max 100, progress 37 gives 1.85. Format 1 rounds 18.5 to 19
        // and shows "1.9"; format 2 shows "1.85"; the default truncates to "1".
        float value = maxValue * getProgress() / getMax();
        String text;
        switch (valueFormat) {
            case 1:
                value = Math.round(value * 10) / 10.0f;
                text = value + "";
                break;
            case 2:
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                text = decimalFormat.format(value);
                break;
            default:
                text = (int) value + "";
                break;
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        // With CENTER alignment, x is the thumb centre. Lowering the baseline by half the text
        // height (integer division) centres the glyphs vertically on the thumb.
        canvas.drawText(text, thumbCenterX, thumbCenterY + textHeight / 2, textPaint);
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.title_color));
        textPaint.setAntiAlias(true);
        // Half the thumb's minimum height in integer arithmetic: a height of 45 gives 135 / 6 =
        // 22.
        textPaint.setTextSize(thumbDrawable.getMinimumHeight() * 3 / 6);
        textPaint.setTextAlign(Paint.Align.CENTER);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.theme_color));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
    private void drawTrack(Canvas canvas) {
        // 最小值的线
        trackRect = new RectF();
        trackRect.left = 0;
        trackRect.right = thumbCenterX;
        trackRect.top = thumbCenterY - thumbHeight / 13;
        trackRect.bottom = thumbCenterY + thumbHeight / 13;
        trackPaint.setColor(getResources().getColor(R.color.theme_color));
        canvas.drawRoundRect(trackRect, thumbHeight / 13, thumbHeight / 13, trackPaint);

        // 最大值的线
        trackRect.left = thumbCenterX;
        // availableWidth excludes padding and is set in onMeasure, so a draw before measuring
        // would use 0.
        trackRect.right = availableWidth;
        trackRect.top = thumbCenterY - thumbHeight / 15;
        trackRect.bottom = thumbCenterY + thumbHeight / 15;
        trackPaint.setColor(getResources().getColor(R.color.background4));
        canvas.drawRoundRect(trackRect, thumbHeight / 15, thumbHeight / 15, trackPaint);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read after super.onDraw has drawn the thumb, then used by drawValueText in the same
        // pass.
        Rect rect = getThumb().getBounds();
        thumbCenterX = rect.centerX();
        thumbCenterY = rect.centerY();
        thumbHeight = rect.height();
        drawValueText(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec size whatever its mode, minus left and right padding.
        availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        Log.d("aaa", String.valueOf(availableWidth));
        int desiredHeight = thumbDrawable.getMinimumHeight();
        // Height is forced EXACTLY to the thumb's minimum height, so the parent's height
        // constraint is ignored.
        int height = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

}
