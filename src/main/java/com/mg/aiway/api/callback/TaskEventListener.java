/*
 * Task lifecycle hooks, all no-ops, so implementers override only what they need; completion also
 * hands over the OkHttp SSE EventSource.
 */
package com.mg.aiway.api.callback;

import java.util.List;

public interface TaskEventListener {
    // 默认空实现，按需重写
    default void onStart() {}
    default void onComplete(okhttp3.sse.EventSource task, String url, String remark, String cost) {}
    default void onError(String code, String msg, String detail) {}
    default void onCancel() {}
    default void onBatchResult(String index, List<String> urls, String remark) {}
}
