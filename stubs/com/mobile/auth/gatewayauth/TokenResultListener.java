/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.TokenResultListener), a vendor AAR the registry does not serve: receives the JSON result of a one-tap sign-in request.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
