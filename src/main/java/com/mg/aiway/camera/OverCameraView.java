/*
 * Draws a tap-to-focus marker over a camera preview and turns a screen tap into a legacy Camera
 * focus and metering area. focusAt builds a 200-pixel box around the touch point and scales it
 * into the camera's -1000..1000 coordinate space. It then calls startFocus and redraws. A focusing
 * flag blocks new requests until the caller clears it through setFoucuing, typically once its
 * AutoFocusCallback fires.
 */
package com.mg.aiway.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mg.aiway.api.callback.ToggleListener;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OverCameraView extends AppCompatImageView {
    // camera focus is currently running
    private boolean focusing;

    /**
     * Kept from the constructor context and used only for screen size in focusAt.
     */
    private Context appContext;
    private Rect focusRect;
    private Paint focusPaint;

    public OverCameraView(Context context) {
        this(context, null);
    }

    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    /**
     * Starts auto focus on the given camera area.
     */
    public void startFocus(Camera camera, Camera.AutoFocusCallback callback, Rect area, ToggleListener listener) {
        // Ignores taps while a focus is in progress; the flag is cleared only through setFoucuing,
        // never by this class.
        if (camera == null || focusing) {
            return;
        }

        try {
            List<Camera.Area> focusList = new ArrayList<>();
            // Weight 1000 is the maximum; the same single area drives both focus and metering.
            Camera.Area focusArea = new Camera.Area(area, 1000);
            focusList.add(focusArea);

            Camera.Parameters mParameters = camera.getParameters();
            mParameters.setFocusAreas(focusList);
            mParameters.setMeteringAreas(focusList);
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

            // Any pending focus is cancelled before the new areas are applied and a fresh
            // autoFocus starts.
            camera.cancelAutoFocus();
            camera.setParameters(mParameters);
            camera.autoFocus(callback);
            focusing = true;
        }catch (Exception e){
            listener.onReset();
        }
    }

    public void clearFocusRect() {
        focusRect = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw, so the marker sits underneath the image content.
        drawFocusRect(canvas);
        super.onDraw(canvas);
    }

    private void drawFocusRect(Canvas canvas) {

        if (focusRect == null) return;
        // Each pair of rects forms one corner bracket, 20 px long and 2 px thick, just outside the
        // rect's edges; this pair is bottom-left.
        canvas.drawRect(focusRect.left - 2, focusRect.bottom, focusRect.left + 20, focusRect.bottom + 2, focusPaint);
        canvas.drawRect(focusRect.left - 2, focusRect.bottom - 20, focusRect.left, focusRect.bottom, focusPaint);

        canvas.drawRect(focusRect.left - 2, focusRect.top - 2, focusRect.left + 20, focusRect.top, focusPaint);
        canvas.drawRect(focusRect.left - 2, focusRect.top, focusRect.left, focusRect.top + 20, focusPaint);

        canvas.drawRect(focusRect.right - 20, focusRect.top - 2, focusRect.right + 2, focusRect.top, focusPaint);
        canvas.drawRect(focusRect.right, focusRect.top, focusRect.right + 2, focusRect.top + 20, focusPaint);

        canvas.drawRect(focusRect.right - 20, focusRect.bottom, focusRect.right + 2, focusRect.bottom + 2, focusPaint);
        canvas.drawRect(focusRect.right, focusRect.bottom - 20, focusRect.right + 2, focusRect.bottom, focusPaint);

    }

    public void focusAt(Camera camera, Camera.AutoFocusCallback callback, float x, float y, ToggleListener listener) {
        // A tap at x = 540 gives left 440 and right 640.
        focusRect = new Rect((int) (x - 100), (int) (y - 100), (int) (x + 100), (int) (y + 100));

        // map screen coordinates into the camera's -1000..1000 area space
        int left = focusRect.left * 2000 / getScreenWidth(appContext) - 1000;
        int top = focusRect.top * 2000 / getScreenHeight(appContext) - 1000;
        int right = focusRect.right * 2000 / getScreenWidth(appContext) - 1000;
        int bottom = focusRect.bottom * 2000 / getScreenHeight(appContext) - 1000;

        // Only the outer sides are clamped; near the left edge, x = 50 gives -92 - 1000 = -1092,
        // which becomes -1000.
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;

        startFocus(camera, callback, new Rect(left, top, right, bottom), listener);
        // Redraws the marker even when startFocus returned early because a focus was already
        // running.
        postInvalidate();
    }

    private void initPaint(Context context) {
        this.appContext = context;

        focusPaint = new Paint();
        focusPaint.setColor(Color.GREEN);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(3f);
    }

    public static int getScreenWidth(Context context)
    {
        return Utils.getScreenW(context);
    }

    public static int getScreenHeight(Context context)
    {
        return Utils.getScreenH(context);
    }

    /**
     * Callers reset the flag here once focus completes; no other shown code clears it.
     */
    public void setFoucuing(boolean focuing) {
        this.focusing = focuing;
    }

    public boolean isFocusing() {
        return focusing;
    }

}
