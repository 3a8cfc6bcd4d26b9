/**
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk.listener.OnGetOaidListener), which the registry does not serve: receives the device's OAID, or null when there is none.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
