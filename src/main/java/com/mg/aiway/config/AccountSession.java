/*
 * Holds one lazily created, double-checked singleton session whose login forwards the order id,
 * price and mobile number unchanged to BaseSession.submit.
 */
package com.mg.aiway.config;

public class AccountSession extends BaseSession {

    private static volatile AccountSession instance = null;

    // 单例模式
    public static AccountSession getInstance() {
        if (instance == null) {
            synchronized (AccountSession.class) {
                if (instance == null) {
                    instance = new AccountSession();
                }
            }
        }
        return instance;
    }

    public void login(String orderId, String price, String userMobile, BaseSession.Callback callback) {
        submit(orderId, price, userMobile, callback);
    }
}
