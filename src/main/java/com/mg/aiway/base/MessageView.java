/*
 * Lets code show a message string without depending on a concrete screen class.
 */
package com.mg.aiway.base;

/**
 * 能向用户显示一条提示的页面（Activity、Fragment）。
 */
public interface MessageView {
    void showMessage(String message);
}
