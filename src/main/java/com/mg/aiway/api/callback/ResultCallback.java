package com.mg.aiway.api.callback;

import java.util.List;

/**
 * 统一结果回调：成功、失败、消息类。
 */
public interface ResultCallback {
    /**
     * 成功返回
     *
     * @param msg 成功数据
     */
    void onSuccess(String msg);
    /**
     * 失败返回
     *
     * @param errorMsg 失败信息
     */
    default void onFailed(String errorMsg) {}
    /**
     * 其它消息返回
     *
     * @param msgType 消息类型
     * @param msg     消息内容
     */
    default void onMessage(String msgType,String msg) {}
    /**
     * 列表结果
     */
    default void onResults(String taskId,List<String> resultsList) {};
    /**
     * 错误返回（错误码与信息），默认记录日志后交给 onFailed
     */
    default void onError(String code, String msg) {
        ApiCallbacks.defaultOnError(this, code, msg);
    }
}
