/*
 * Wraps android.os.CountDownTimer so that the same duration and tick interval can be started again
 * and again. Only one timer is held at a time: startTimer cancels the previous one before building
 * a new one, so an earlier listener stops getting ticks and its end callback. cancelTimer can be
 * called at any time, including when nothing is running.
 */
package com.mg.aiway.utils;

import android.os.CountDownTimer;

import logging.core.util.Logger;

/**
 * 可重复启动的倒计时；再次 startTimer 时先取消上一次
 */
public class CountdownTimerWrapper {
    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public CountdownTimerWrapper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * @param tag 日志中标识这次倒计时
     */
    public void startTimer(final CountdownListener listener, final String tag) {
        // Cancelling first keeps two timers from running at once against different listeners.
        cancelTimer();
        Logger.d(tag + " countdown start " + millisInFuture + "ms");
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Passes the time left, not the time elapsed; with 60000 ms and a 1000 ms interval
                // the first tick is close to 60000.
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Logger.d(tag + " countdown end");
                // Not reached once cancelTimer has run, because a cancelled CountDownTimer does
                // not call onFinish.
                listener.onCountdownEnd();
            }
        };
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field makes a second cancel a no-op.
            timer = null;
        }
    }

    public interface CountdownListener {
        void onCountdownEnd();

        void onProgress(long milliseconds);
    }
}
