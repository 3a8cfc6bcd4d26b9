/**
 * Stand-in for the NetEase Qiyu SDK (com.qiyukf.unicorn.api.YSFUserInfo), which the registry does not serve: the user shown to customer service.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    /** JSON array of the user's fields. */
    public String data;
}
