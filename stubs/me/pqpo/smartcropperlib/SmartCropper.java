/** Stand-in for SmartCropper (me.pqpo.smartcropperlib), which the registry does not serve: its document edge detection is native code (OpenCV) that can't run here, so scan answers the corners of the whole image; crop cuts a bitmap to four corner points by a perspective transform. */
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

public class SmartCropper {

    /** The document corners found in the bitmap, in the order left-top, right-top, right-bottom, left-bottom. */
    public static Point[] scan(Bitmap srcBmp) {
        if (srcBmp == null) {
            throw new IllegalArgumentException("srcBmp cannot be null");
        }
        int w = srcBmp.getWidth(), h = srcBmp.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /**
     * The part of the bitmap inside the four points (left-top, right-top, right-bottom,
     * left-bottom), straightened to a rectangle as wide as its longer horizontal edge and as high
     * as its longer vertical edge; null if the points do not span an area.
     */
    public static Bitmap crop(Bitmap srcBmp, Point[] cropPoints) {
        if (srcBmp == null || cropPoints == null || cropPoints.length != 4) {
            return null;
        }
        Point lt = cropPoints[0], rt = cropPoints[1], rb = cropPoints[2], lb = cropPoints[3];
        int width = (int) Math.max(distance(lt, rt), distance(lb, rb));
        int height = (int) Math.max(distance(lt, lb), distance(rt, rb));
        if (width <= 0 || height <= 0) {
            return null;
        }
        // The perspective transform from output pixels to source pixels.
        double[] h = homography(new double[]{0, 0, width, 0, width, height, 0, height},
                new double[]{lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y});
        if (h == null) {
            return null;
        }
        int srcW = srcBmp.getWidth(), srcH = srcBmp.getHeight();
        int[] src = new int[srcW * srcH];
        srcBmp.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        int[] out = new int[width * height];
        for (int v = 0; v < height; v++) {
            for (int u = 0; u < width; u++) {
                double cu = u + 0.5, cv = v + 0.5;
                double w = h[6] * cu + h[7] * cv + 1;
                int x = (int) ((h[0] * cu + h[1] * cv + h[2]) / w);
                int y = (int) ((h[3] * cu + h[4] * cv + h[5]) / w);
                x = Math.max(0, Math.min(srcW - 1, x));
                y = Math.max(0, Math.min(srcH - 1, y));
                out[v * width + u] = src[y * srcW + x];
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The 8 coefficients (a..h) of the projective map (u,v) -> ((au+bv+c)/(gu+hv+1),
     * (du+ev+f)/(gu+hv+1)) that takes the four from points to the four to points; null if the
     * points are degenerate.
     */
    private static double[] homography(double[] from, double[] to) {
        double[][] m = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double u = from[2 * i], v = from[2 * i + 1], x = to[2 * i], y = to[2 * i + 1];
            m[2 * i] = new double[]{u, v, 1, 0, 0, 0, -u * x, -v * x, x};
            m[2 * i + 1] = new double[]{0, 0, 0, u, v, 1, -u * y, -v * y, y};
        }
        // Gaussian elimination with partial pivoting.
        for (int col = 0; col < 8; col++) {
            int pivot = col;
            for (int r = col + 1; r < 8; r++) {
                if (Math.abs(m[r][col]) > Math.abs(m[pivot][col])) {
                    pivot = r;
                }
            }
            if (Math.abs(m[pivot][col]) < 1e-9) {
                return null;
            }
            double[] t = m[col];
            m[col] = m[pivot];
            m[pivot] = t;
            for (int r = 0; r < 8; r++) {
                if (r != col) {
                    double f = m[r][col] / m[col][col];
                    for (int c = col; c < 9; c++) {
                        m[r][c] -= f * m[col][c];
                    }
                }
            }
        }
        double[] h = new double[8];
        for (int i = 0; i < 8; i++) {
            h[i] = m[i][8] / m[i][i];
        }
        return h;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
