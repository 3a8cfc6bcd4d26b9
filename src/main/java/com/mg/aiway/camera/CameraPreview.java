/*
 * Hosts a legacy Camera preview on a SurfaceView and configures the camera when the surface
 * appears. surfaceCreated computes the window's short:long ratio and collects the supported
 * preview and picture sizes into SizeMaps in short-by-long form. It picks the closest-ratio sizes,
 * sets rotation and JPEG output, and starts the preview. surfaceChanged restarts the preview on
 * the same holder. surfaceDestroyed stops and releases the camera, but only if the earlier start
 * succeeded.
 */
package com.mg.aiway.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.SortedSet;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Keyed by AspectRatio of (short side, long side), so each camera size is stored in portrait
     * form regardless of how the driver reports it.
     */
    private final SizeMap previewSizes = new SizeMap();
    private final SizeMap pictureSizes = new SizeMap();
    private int rotation;
    private SurfaceHolder holder;
    private Camera camera;
    private Context context;
    private boolean previewStarted;
    private AspectRatio aspectRatio;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.context = context;
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Display rotation is sampled once at construction; later rotations are not picked up by
        // getDisplayOrientation or chooseOptimalSize.
        this.rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        // Placeholder only; surfaceCreated replaces it with the window's measured ratio before any
        // size is chosen.
        aspectRatio = AspectRatio.of(9, 16);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Preview must be stopped before the display surface is reassigned, then restarted on it.
        camera.stopPreview();
        try {
            camera.setPreviewDisplay(this.holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Uses the decor view size as min:max, e.g. 1080x2340 reduces to 6:13, matching the
            // short:long keys in the SizeMaps.
            aspectRatio = getScreenAspectRatio((Activity) context);
            camera.setDisplayOrientation(getDisplayOrientation());

            Camera.Parameters parameters = camera.getParameters();

            previewSizes.clear();
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                int min = Math.min(size.width, size.height);
                int max = Math.max(size.width, size.height);
                previewSizes.add(new Resolution(min, max));
            }

            pictureSizes.clear();
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                int min = Math.min(size.width, size.height);
                int max = Math.max(size.width, size.height);
                pictureSizes.add(new Resolution(min, max));
            }

            // Preview takes the smallest closest-ratio size that covers this view; picture takes
            // last(), the largest-area size with that ratio.
            Resolution previewResolution = chooseOptimalSize(previewSizes.getClosestSizes(aspectRatio));
            Resolution pictureResolution = pictureSizes.getClosestSizes(aspectRatio).last();

            // Camera parameters take the long side as width, so the stored short:long pair is
            // swapped back to landscape order here.
            parameters.setPreviewSize(Math.max(previewResolution.getWidth(), previewResolution.getHeight()), Math.min(previewResolution.getWidth(), previewResolution.getHeight()));
            parameters.setPictureSize(Math.max(pictureResolution.getWidth(), pictureResolution.getHeight()), Math.min(pictureResolution.getWidth(), pictureResolution.getHeight()));

            parameters.setPictureFormat(ImageFormat.JPEG);
            // Tags JPEG output with the same angle as the preview so saved pictures match what was
            // shown.
            parameters.setRotation(getDisplayOrientation());

            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Set only after every step succeeded; any exception above is swallowed and leaves
            // this false, so surfaceDestroyed then neither stops nor releases the camera.
            previewStarted = true;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null && previewStarted) {
            camera.stopPreview();
            camera.release();
        }
    }

    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Always reads camera id 0, whichever camera was passed to the constructor.
        Camera.getCameraInfo(0, info);

        int degrees = 0;

        int rotation = this.rotation;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Rounds to the nearest multiple of 90, e.g. 90 + 45 = 135, then 135 / 90 = 1, giving 90;
        // the switch values are already multiples, so they pass through unchanged.
        degrees += 45;
        degrees /= 90;
        degrees *= 90;

        // Front example: sensor 270, display 90 gives (360 - (270 + 90) % 360) % 360 = 0. Back:
        // (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            degrees = (info.orientation - degrees + 360) % 360;
        }

        return degrees;
    }

    /**
     * True for ROTATION_90 and ROTATION_270, the cases in which chooseOptimalSize swaps the view's
     * width and height.
     */
    private boolean isPortrait(int orientation) {
        return orientation == Surface.ROTATION_90 ||
                orientation == Surface.ROTATION_270;
    }

    private AspectRatio getScreenAspectRatio(Activity activityContext) {
        int screenWidth = activityContext.getWindow().getDecorView().getWidth();
        int screenHeight = activityContext.getWindow().getDecorView().getHeight();
        return AspectRatio.of(Math.min(screenWidth, screenHeight), Math.max(screenWidth, screenHeight));
    }

    /**
     * Walks sizes in ascending area and returns the first that covers the desired width and
     * height; if none does, the loop ends on the largest. A null or empty set returns the view's
     * own size.
     */
    private Resolution chooseOptimalSize(SortedSet<Resolution> sizes) {
        int desiredWidth = getWidth();
        int desiredHeight = getHeight();

        if (isPortrait(this.rotation)) {
            int temp = desiredWidth;
            desiredWidth = desiredHeight;
            desiredHeight = temp;
        }

        Resolution result = new Resolution(desiredWidth, desiredHeight);
        if (sizes != null && !sizes.isEmpty()) {
            for (Resolution s : sizes) {
                result = s;
                if (desiredWidth <= result.getWidth() && desiredHeight <= result.getHeight()) {
                    break;
                }
            }
        }
        return result;
    }
}
