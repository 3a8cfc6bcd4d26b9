/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.model.TokenRet), a vendor AAR the registry does not serve: the parsed result of a one-tap sign-in request.
 */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
