/*
 * Streams AI chat replies through ChatClient.open but keeps its own sources list, so cancelling
 * chat leaves writing streams running and vice versa. Each request first cancels any running chat
 * stream, then sends the parsed message array and the system prompt along with the command name.
 */
package com.mg.aiway.api;

import com.google.gson.JsonParser;
import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.api.network.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import http.request.RequestBuilder;
import okhttp3.sse.EventSource;

/**
 * AI 对话的流式请求（SSE，1005 chatAzure2）：上下文 messages 与工具的系统提示 system；一次只保留一个流。
 */
public class ChatSocket {
    private static volatile ChatSocket instance;
    private final List<EventSource> sources = new CopyOnWriteArrayList<>();

    public static ChatSocket getInstance() {
        if (instance == null) {
            synchronized (ChatSocket.class) {
                if (instance == null) {
                    instance = new ChatSocket();
                }
            }
        }
        return instance;
    }

    /**
     * @param contextJson 上下文，JSON 数组 [{role, content}, ...]
     * @param system      系统提示
     */
    public void requestStreamWithSystem(String contextJson, String system, TaskEventListener listener) {
        // Cancelling first leaves at most one chat stream alive; the previous listener receives
        // onCancel.
        cancel();
        Map<String, Object> param = new HashMap<>();
        // Parsed into a JSON element so that messages is sent as an array rather than a quoted
        // string; malformed JSON makes Gson throw here, before any request opens.
        param.put("messages", JsonParser.parseString(contextJson));
        param.put("system", system);
        ChatClient.open(RequestBuilder.create("/chat/api/c=1005&v=4&a=aiway")
                .asOptions()
                .addParam("cmd", ApiConfig.getAiTaskApiName("1005"))
                .addParam("param", param), listener, sources);
    }

    /** 取消当前的流，监听收到 onCancel */
    public void cancel() {
        for (EventSource source : sources) {
            source.cancel();
        }
        sources.clear();
    }
}
