/*
 * Holds a customer-service QR code and its expiry. Because the response wraps the same type in
 * data, callers read getData() first and then call initExpireTime on that inner object.
 */
package com.mg.aiway.network.bean;

/**
 * 企业微信客服二维码（1186）。回包的 data 为同一结构；expire_time 先是有效秒数，
 * initExpireTime() 把它换算成到期的毫秒时间戳。
 */
public class WxQrCodeBean {
    private String qr_code;
    private long expire_time;
    private WxQrCodeBean data;

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public WxQrCodeBean getData() {
        return data;
    }

    public void initExpireTime() {
        // Not repeatable: a second call would treat the stored timestamp as seconds again. For
        // example, 600 becomes now + 600000 ms on the first call.
        expire_time = System.currentTimeMillis() + expire_time * 1000L;
    }
}
