/*
 * Lets an implementer wire click listeners to its views, with itself as the default listener and
 * an empty onClick for it to override. The id-based methods depend on the implementer's
 * findViewById, while the view-based methods take the views directly.
 */
package com.mg.aiway.callback;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public interface ClickDelegate extends View.OnClickListener {

    /**
     * View 点击事件监听
     */
    @Override
    default void onClick(View view) {

    }

    /**
     * 设置View的点击
     */
    default void setClickOnIds(@IdRes int... ids) {
        setClickListenerOnIds(this, ids);
    }

    /**
     * Passing null as the listener removes the click handler from each view listed.
     */
    default void setClickListenerOnIds(@Nullable View.OnClickListener listener, @IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(listener);
        }
    }


    /**
     * 查找 View 的方法
     */
    <V extends View> V findViewById(@IdRes int viewId);

    default void setClickOnViews(View... views) {
        setClickListenerOnViews(this, views);
    }

    default void setClickListenerOnViews(@Nullable View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
