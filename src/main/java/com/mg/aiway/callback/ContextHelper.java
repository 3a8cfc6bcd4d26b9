/*
 * Routes string, color, drawable, resource and system-service lookups through the single Context
 * the implementer returns from getContext, so every default method needs that context to be
 * non-null when called. Colors, drawables and services go through ContextCompat.
 */
package com.mg.aiway.callback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ContextHelper {

    /**
     * 获取上下文
     */
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 使用 Context 获取字符串
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 使用 Context 获取字符串并带参数
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        // The format arguments are applied by Resources.getString, so a string resource "%d items"
        // with argument 3 gives "3 items".
        return getResources().getString(id, formatArgs);
    }


    /**
     * 使用 Context 获取颜色
     */
    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(@NonNull Class<S> clazz) {
        // Returns null when ContextCompat maps no service to clazz.
        return ContextCompat.getSystemService(getContext(), clazz);
    }

    /**
     * 获取 Drawable
     */
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }
}
