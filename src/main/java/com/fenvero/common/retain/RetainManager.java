/*
 * Turns app lifecycle milestones (activation, registration, payment, orders and daily retention)
 * into events sent through RetainEventRequest, through a lazily created singleton.
 * SharedPreferences flags kept with SPUtils link the steps: reportActive records the "active" flag
 * and "active_date" on success, and reportKeep uses that date and its own "keep_date" so that at
 * most one successful retention report is stored per day. Payment details are placed in the shared
 * AdSettings config before sending, because the request reads them from there.
 */
package com.fenvero.common.retain;

import android.content.Context;
import android.util.Log;

import com.fenvero.common.AdSettings;
import com.fenvero.common.retain.RetainEventRequest.ResultCallback;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.util.DateUtil;

public class RetainManager {
    private static final String TAG = "RetainManager2";
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetainManager instance = null;
    public static RetainManager getInstance() {

        if (instance == null) {
            synchronized (RetainManager.class) {
                if (instance == null) {
                    instance = new RetainManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes both dates through unchanged and forwards the result to the caller's callback only
     * when it is not null.
     */
    private void sendKeepEvent(RetainManager.RetainType retainType, String fee, String activation_time, String retain_time, final ResultCallback callback) {
        RetainEventRequest request = new RetainEventRequest();
        request.sendEvent(retainType, fee, activation_time,retain_time,new ResultCallback() {
            @Override
            public void onFailed(String result) {
                if (callback != null) {
                    callback.onFailed(result);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * A new RetainEventRequest is made per event, so each event starts with its retry counter at
     * 0.
     */
    private void sendSimpleEvent(RetainManager.RetainType retainType, String fee, final ResultCallback callback) {
        RetainEventRequest request = new RetainEventRequest();
        request.sendEvent(retainType, fee, null,null,new ResultCallback() {
            @Override
            public void onFailed(String result) {
                if (callback != null) {
                    callback.onFailed(result);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * A missing config throws here and is only logged, so in that case no event is sent and the
     * callback is never called.
     */
    public void reportPay(final Context context, final ResultCallback callback) {
        try {
            String fee = AdSettings.getInstance().getConfig().getFee();
            sendSimpleEvent(RetainType.PAY, fee, callback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void reportPayOrder(final Context context,String fee, String out_trade_no,String product_id, final ResultCallback callback) {
        try {
            // The request reads these values back from the config when it builds the event, so
            // they have to be stored before sending.
            AdSettings.getInstance().getConfig().setOut_trade_no(out_trade_no);
            AdSettings.getInstance().getConfig().setProduct_id(product_id);
            AdSettings.getInstance().getConfig().setFee(fee);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // This runs even when storing the values failed, so the event may go out without the order
        // fields.
        sendSimpleEvent(RetainType.PAY_ORDER, fee, callback);
    }

    public void reportRegister(final Context context, final ResultCallback callback) {
        sendSimpleEvent(RetainType.REGISTER, null, callback);
    }

    /**
     * Dates are "yyyy-MM-dd" strings built from the current time in seconds, the same format that
     * reportActive stores, so the comparison below is plain string equality.
     */
    public void reportKeep(final Context context, final ResultCallback callback) {
        final String today = DateUtil.format(""+System.currentTimeMillis()/1000,"yyyy-MM-dd");
        String date = (String) SPUtils.get("active_date", "");
        String lastDate = (String) SPUtils.get("keep_date", "");
        // Without a stored retain date, fall back to the activation date
        if(StringUtil.isEmpty(lastDate)){
            lastDate = date;
        }
        // Report at most once per day
        if(!StringUtil.isEmpty(lastDate) && !today.equals(lastDate)){
            // The stored activation date is sent as activation_time and the last reported day as
            // retain_time; on the first report both are the activation date.
            sendKeepEvent(RetainType.KEEP, null,date, lastDate,new ResultCallback() {
                @Override
                public void onFailed(String result) {

                }

                @Override
                public void onSuccess(String result) {
                    // Stored only on success, so a failed report leaves keep_date unchanged and a
                    // later call on the same day tries again.
                    SPUtils.put("keep_date", today);
                }
            });
        }
    }

    public void reportActive(final Context context, final ResultCallback callback) {
        try {
            // An activation event is sent only when the config file path does not exist and no
            // successful activation has been stored.
            if(!FileUtil.isExist(AdSettings.getInstance().getConfig().getConfPath())){
                if(!(boolean)SPUtils.get("active",false)){
                    sendSimpleEvent(RetainType.ACTIVE, null, new ResultCallback() {
                        @Override
                        public void onFailed(String result) {
                            if (callback != null) {
                                callback.onFailed(result);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            // Sets the flag that blocks repeat activation reports and records the
                            // date that reportKeep reads as "active_date".
                            SPUtils.put("active",true);
                            SPUtils.put("active_date", DateUtil.format(""+System.currentTimeMillis()/1000,"yyyy-MM-dd"));
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Each constant carries the code that sendEvent sends as the event "type", "0" to "4" in
     * declaration order.
     */
    public enum RetainType {
        /**
         * 激活
         */
        ACTIVE("0"),
        /**
         * 注册
         */
        REGISTER("1"),
        /**
         * 支付
         */
        PAY("2"),
        /**
         *  留存
         */
        KEEP("3"),
        /**
         * 订单
         */
        PAY_ORDER("4");
        private String v;
        RetainType(String type){
            v=type;
        }

        public String getValue() {
            return v;
        }
    }

}
