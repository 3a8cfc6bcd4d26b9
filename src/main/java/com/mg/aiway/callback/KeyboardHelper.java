/*
 * Groups soft-keyboard helpers: a window mode that keeps the keyboard hidden, hide, show and
 * toggle calls on InputMethodManager, and a hit test telling whether a touch lies outside an
 * EditText. Each keyboard call gets InputMethodManager from the view's context and returns without
 * action on a null view or a missing service.
 */
package com.mg.aiway.callback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘
 */
public interface KeyboardHelper {
    //默认的软键盘模式
    default void setSoftInputMode(Activity activity) {
        if (activity == null) return;
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window gains input
        // focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * 隐藏键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘
     */
    default void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) return;
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    /**
     * 切换键盘显示状态
     * 如果输入法在窗口上已经显示, 则隐藏, 反之则显示
     */
    default void toggleKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) return;
        // The view serves only to reach the InputMethodManager; toggleSoftInput itself takes no
        // view.
        imm.toggleSoftInput(0, 0);
    }

    /**
     * 判断 触摸点 是否在输入框的范围外
     */
    default boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // The instanceof test also rejects null, and any view that is not an EditText yields
        // false.
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are exclusive: with the field at left 10 and width 100, a touch at x 10 or x
            // 110 counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果不是输入框就不进行处理
        return false;
    }
}
