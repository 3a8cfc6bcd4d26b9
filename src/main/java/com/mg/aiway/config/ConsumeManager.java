/*
 * Tracks the remaining trial uses, stored through UserManager, and deducts them for users who are
 * not VIP. getCount clamps a negative stored value to 0, and every getter and consume path reads
 * through it.
 */
package com.mg.aiway.config;

import android.content.Context;
import android.util.Log;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.callback.ContextHelper;
import com.mg.aiway.callback.ToastHelper;

public class ConsumeManager implements ContextHelper, ToastHelper {

    private static volatile ConsumeManager instance;

    private ConsumeManager() {
    }

    public static ConsumeManager getInstance() {
        if (instance == null) {
            synchronized (ConsumeManager.class) {
                if (instance == null) {
                    instance = new ConsumeManager();
                }
            }
        }
        return instance;
    }

    public void setCountFromString(String data) {
        try {
            // Null or non-numeric text resets the count to 0.
            setCount(Integer.parseInt(data));
        } catch (Exception e) {
            setCount(0);
        }
    }

    public void consume() {
        consumeCount(1, false);
    }

    public void consumeAndLog(boolean logEnable) {
        consumeCount(1, logEnable);
    }

    @Override
    public Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 剩余试用次数，最小为 0
     */
    public int getCount() {
        int tryCount = UserManager.getInstance().getCount();
        return Math.max(tryCount, 0);
    }

    public int getFreeCount() {
        return getCount();
    }

    public int getRemainingCount() {
        return getCount();
    }


    /**
     * 非 VIP 用户扣减试用次数，不足时不扣减
     */
    public void consumeCount(int number, boolean logEnable) {
        boolean isVIP = VipManager.getInstance().isVip();
        // VIP users are never charged.
        if (isVIP) return;
        int tryCount = getCount();
        tryCount -= number;
        // Deduction happens only when enough uses remain: 2 minus 1 stores 1, but 0 minus 1 leaves
        // 0 unchanged and logs nothing.
        if (tryCount >= 0) {
            setCount(tryCount);
            if (logEnable) Log.d("consume", "onSuccess: 2");
        }
    }

    public void setCount(int tryCount) {
        UserManager.getInstance().setCount(tryCount);
    }
}
