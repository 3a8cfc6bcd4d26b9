/** Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib), which the registry does not serve: shows the image with the four crop corners, which the user drags, and crops to them. */
package me.pqpo.smartcropperlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Draws the four crop corners as a closed outline with circles over the fitted image and lets a
 * touch drag one corner at a time. Corners are kept in bitmap pixels and mapped to view pixels
 * through bitmapToView for drawing, and through its inverse for touches. setCropPoints keeps
 * copies of the points it is given. A new image keeps corners set earlier, and crop() passes the
 * bitmap and corners to SmartCropper.crop.
 */
public class CropImageView extends ImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    /** Corners in bitmap pixels: left-top, right-top, right-bottom, left-bottom. */
    private Point[] cropPoints;
    /** Index of the corner being dragged, or -1. */
    private int dragging = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#6045D4"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
    }

    /** Shows the bitmap to crop; without crop points set, the corners are those of the whole bitmap. */
    public void setImageToCrop(Bitmap bmp) {
        bitmap = bmp;
        setImageBitmap(bmp);
        if (cropPoints == null && bmp != null) {
            cropPoints = SmartCropper.scan(bmp);
        }
        invalidate();
    }

    public void setCropPoints(Point[] cropPoints) {
        if (cropPoints == null || cropPoints.length != 4) {
            this.cropPoints = null;
        } else {
            this.cropPoints = new Point[4];
            for (int i = 0; i < 4; i++) {
                this.cropPoints[i] = new Point(cropPoints[i]);
            }
        }
        invalidate();
    }

    /** The image inside the crop corners, straightened; null without an image or corners. */
    public Bitmap crop() {
        return SmartCropper.crop(bitmap, cropPoints);
    }

    /** Bitmap pixels to view pixels; the drawable may be scaled from the bitmap for the screen density. */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            matrix.setScale((float) drawable.getIntrinsicWidth() / bitmap.getWidth(), (float) drawable.getIntrinsicHeight() / bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null || bitmap == null) {
            return;
        }
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = cropPoints[i].x;
            pts[2 * i + 1] = cropPoints[i].y;
        }
        bitmapToView().mapPoints(pts);
        path.reset();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(pts[2 * i], pts[2 * i + 1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], radius, pointPaint);
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], radius, linePaint);
        }
    }

    /** A touch near a corner picks it up; moving drags it, kept inside the bitmap. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null || bitmap == null) {
            return super.onTouchEvent(event);
        }
        Matrix toBitmap = new Matrix();
        bitmapToView().invert(toBitmap);
        float[] touch = {event.getX(), event.getY()};
        toBitmap.mapPoints(touch);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[] pts = new float[8];
                for (int i = 0; i < 4; i++) {
                    pts[2 * i] = cropPoints[i].x;
                    pts[2 * i + 1] = cropPoints[i].y;
                }
                bitmapToView().mapPoints(pts);
                float reach = 24 * getResources().getDisplayMetrics().density;
                dragging = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(pts[2 * i] - event.getX(), pts[2 * i + 1] - event.getY()) <= reach) {
                        dragging = i;
                        break;
                    }
                }
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    int x = Math.round(Math.max(0, Math.min(bitmap.getWidth(), touch[0])));
                    int y = Math.round(Math.max(0, Math.min(bitmap.getHeight(), touch[1])));
                    cropPoints[dragging].set(x, y);
                    invalidate();
                }
                return true;
            default:
                dragging = -1;
                return true;
        }
    }
}
