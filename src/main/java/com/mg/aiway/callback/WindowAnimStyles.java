/*
 * Collects window animation style ids for dialogs and toasts as interface constants, plus two
 * values marking an unset or absent animation.
 */
package com.mg.aiway.callback;

import com.mg.aiway.R;

public interface WindowAnimStyles {
    /**
     * animUnset and animNone lie outside the range of style resource ids, which are never 0 or
     * negative, so they cannot collide with the styles below.
     */
    int animUnset=-1;
    int animNone=0;
    /**
     * dialog缩放动画
     */
    int scaleAnimStyle = R.style.ScaleAnimStyle;
    /**
     * dialog底部弹出动画
     */
    int bottomAnimStyle = R.style.BottomAnimStyle;
    /**
     * dialog顶部弹出动画
     */
    int topAnimStyle = R.style.TopAnimStyle;
    /**
     * dialog左边弹出动画
     */

    int leftAnimStyle = R.style.LeftAnimStyle;
    /**
     * diglog 右边弹出动画
     */
    int rightAnimStyle = R.style.RightAnimStyle;

    /**
     * Toast 默认动画
     */
    int toastAnimStyle = android.R.style.Animation_Toast;

    /**
     * diglog IOS动画
     */
    int iosAnimStyle = R.style.IOSAnimStyle;
}
