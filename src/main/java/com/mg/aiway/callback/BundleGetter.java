/*
 * Gives any implementer typed, null-tolerant reads from a Bundle it supplies through getBundle.
 * Every default method calls getBundle again, so a bundle replaced later is seen on the next read.
 * When getBundle returns null, the object readers return null and the primitive readers return the
 * caller's default. The OrZero and OrFalse variants just fix that default at 0 or false.
 */
package com.mg.aiway.callback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleGetter {

    /**
     * 该方法需另外实现
     */
    @Nullable
    Bundle getBundle();


    //*************************************  Custom Extras  *********************************************

    default String getString(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    default <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getParcelable(key);
    }

    default <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        // The cast to S is unchecked, so a stored value of a different Serializable type surfaces
        // as a ClassCastException only where the caller assigns the result.
        return bundle == null ? null : (S) bundle.getSerializable(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getIntegerArrayList(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    default long getLong(String key, int clue) {
        Bundle bundle = getBundle();
        // The int default widens to long. With clue 5, a null bundle gives 5L, and so does a
        // bundle lacking key, since Bundle.getLong returns its default when the key is absent or
        // holds another type.
        return bundle == null ? clue : bundle.getLong(key, clue);
    }

    default long getLongOrZero(String key) {
        return getLong(key, 0);
    }

    default int getInt(String key, int clue) {
        Bundle bundle = getBundle();
        return bundle == null ? clue : bundle.getInt(key, clue);
    }

    default int getIntOrZero(String key) {
        return getInt(key, 0);
    }

    default boolean getBoolean(String key, boolean clue) {
        Bundle bundle = getBundle();
        return bundle == null ? clue : bundle.getBoolean(key, clue);
    }

    default boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    default double getDouble(String key, int clue) {
        Bundle bundle = getBundle();
        // The same widening applies here and in getFloat: an int default such as 1 becomes 1.0
        // whether the bundle is null or lacks the key.
        return bundle == null ? clue : bundle.getDouble(key, clue);
    }

    default double getDoubleOrZero(String key) {
        return getDouble(key, 0);
    }

    default float getFloat(String key, int clue) {
        Bundle bundle = getBundle();
        return bundle == null ? clue : bundle.getFloat(key, clue);
    }

    default float getFloatOrZero(String key) {
        return getFloat(key, 0);
    }
//*************************************  Custom Extras End *********************************************

}
