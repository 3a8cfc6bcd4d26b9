/*
 * Draws a run of text on a filled rounded rectangle. getSize measures the run, adds the padding on
 * both sides and stores that width in a field, and draw reuses the stored width. So draw depends
 * on getSize having run for the same text first. The padding also serves as the corner radius.
 */
package com.mg.aiway.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import logging.core.util.Logger;

public class RoundBackgroundSpan extends ReplacementSpan {
    private int width;
    private int textColor;
    private int bgColor;
    private int padding;

    public RoundBackgroundSpan(int textColor, int bgColor, int padding) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.padding = padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        Logger.debug("pyt" + y);
        RectF rectF = new RectF(x, y + paint.ascent(), x + width, y + paint.descent());
        canvas.drawRoundRect(rectF, padding, padding, paint);
        paint.setColor(textColor);
        // Shifting the text by padding centres it in the stored width: a 40px run with padding 8
        // gets a 56px box with 8px of background on each side.
        canvas.drawText(text, start, end, x + padding, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        width = (int) (paint.measureText(charSequence, start, end) + padding * 2);
        return width;
    }
}
