/*
 * An immutable width-by-height pair ordered by pixel area, used as TreeSet elements in SizeMap and
 * as the value chosen for camera sizes.
 */
package com.mg.aiway.camera;

public class Resolution implements Comparable<Resolution>
{
    private final int width;
    private final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(Resolution another) {
        // 1920x1080 vs 1280x720 gives 2073600 - 921600 > 0; different shapes with equal area
        // compare as 0, so a TreeSet keeps only one of them.
        return width * height - another.width * another.height;
    }

    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another == null) {
            return false;
        }
        if (another instanceof Resolution) {
            Resolution size = (Resolution) another;
            return width == size.width && height == size.height;
        }
        return false;
    }

    public int hashCode() {
        // Rotates width by 16 bits before XOR with height so that 1080x1920 and 1920x1080 usually
        // hash differently.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    public int getWidth() {
        return width;
    }

    public String toString() {
        return width + "x" + height;
    }

    public int getHeight() {
        return height;
    }
}
