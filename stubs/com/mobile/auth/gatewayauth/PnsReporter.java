/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.PnsReporter), a vendor AAR the registry does not serve: the SDK's log switch.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
