/*
 * Represents a width-to-height ratio reduced to lowest terms and interned. Each distinct ratio
 * therefore maps to a single shared instance. of() divides both terms by their greatest common
 * divisor and looks the result up in a two-level cache, first by numerator and then by
 * denominator. parse() and the Parcelable creator both go through of(). matches() applies the same
 * reduction to a Resolution so that sizes can be grouped by ratio.
 */
package com.mg.aiway.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    /**
     * Outer key is the reduced numerator and inner key the reduced denominator, e.g. of(1920,
     * 1080) and of(16, 9) both land at CACHE[16][9].
     */
    private static final SparseArrayCompat<SparseArrayCompat<AspectRatio>>
        CACHE = new SparseArrayCompat<>(16);

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            // Reads numerator then denominator, the same order writeToParcel writes them, and
            // re-interns through of().
            return AspectRatio.of(in.readInt(), in.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };

    private final int numerator;

    private final int denominator;

    private AspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @NonNull
    public static AspectRatio parse(@NonNull String s) {
        // Splits at the first colon, e.g. "16:9" gives of(16, 9); a missing colon or non-integer
        // part becomes IllegalArgumentException.
        int position = s.indexOf(':');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s);
        }
        try {
            int numerator = Integer.parseInt(s.substring(0, position));
            int denominator = Integer.parseInt(s.substring(position + 1));
            return AspectRatio.of(numerator, denominator);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s, e);
        }
    }

    /**
     * Euclid's algorithm: gcd(1920, 1080) steps 1080→840→240→120→0 and returns 120.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int tmp = a;
            a = b;
            b = tmp % b;
        }
        return a;
    }

    @NonNull
    public static AspectRatio of(int x, int y) {
        // of(1920, 1080) divides by 120 to give 16:9; of(0, 0) gives gcd 0 and the division throws
        // ArithmeticException.
        int gcd = gcd(x, y);
        x /= gcd;
        y /= gcd;
        SparseArrayCompat<AspectRatio> ratios = CACHE.get(x);
        if (ratios == null) {
            AspectRatio ratio = new AspectRatio(x, y);
            ratios = new SparseArrayCompat<>();
            ratios.put(y, ratio);
            CACHE.put(x, ratios);
            return ratio;
        } else {
            AspectRatio ratio = ratios.get(y);
            if (ratio == null) {
                ratio = new AspectRatio(x, y);
                ratios.put(y, ratio);
            }
            return ratio;
        }
    }

    public int getDenominator() {
        return denominator;
    }

    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another == null) {
            return false;
        }
        if (another instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) another;
            return numerator == ratio.numerator && denominator == ratio.denominator;
        }
        return false;
    }

    @Override
    public int compareTo(@NonNull AspectRatio aspectRatio) {
        // Returns 0 only for equal reduced terms; otherwise the sign of the float difference
        // decides, so it never returns 0 for two different ratios.
        if (equals(aspectRatio)) {
            return 0;
        }
        return getRatio() - aspectRatio.getRatio() > 0 ? 1 : -1;
    }

    @NonNull
    public AspectRatio inverse() {
        return AspectRatio.of(denominator, numerator);
    }

    /**
     * Reduces the resolution the same way as of(), e.g. 1080x1920 becomes 9:16, and compares terms
     * exactly rather than by float value.
     */
    public boolean matches(@NonNull Resolution resolution) {
        int gcd = gcd(resolution.getWidth(), resolution.getHeight());
        int x = resolution.getWidth() / gcd;
        int y = resolution.getHeight() / gcd;
        return numerator == x && denominator == y;
    }

    public int hashCode() {
        int hashCode = denominator;
        // Swaps the numerator's 16-bit halves before XOR so that swapped pairs such as 16:9 and
        // 9:16 usually hash differently.
        int result = (numerator >>> 16) | (numerator << 16);
        return hashCode ^ result;
    }

    public int getNumerator() {
        return numerator;
    }

    @NonNull
    public String toString() {
        return numerator + ":" + denominator;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(numerator);
        dest.writeInt(denominator);
    }

    public int describeContents() {
        return 0;
    }

    public float getRatio() {
        return (float) numerator / denominator;
    }

}
