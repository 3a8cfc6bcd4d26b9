/*
 * One-method listener; the code that calls onConfirm decides when it fires.
 */
package com.mg.aiway.api.callback;

/**
 * 会员协议弹窗的确认回调。
 */
public interface VipAgreementListener {
    void onConfirm();
}
