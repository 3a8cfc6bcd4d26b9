/*
 * Opens server-sent-event streams for the writing tools. Each public method maps to a command key,
 * and stream builds the request. open wraps the OkHttp EventSource in a Source that records when
 * the app cancels it. Events posts every callback to the main thread and removes ended streams
 * from the sources list passed to open. Whether a failure becomes onCancel or onError depends only
 * on the canceled flag that Source.cancel sets.
 */
package com.mg.aiway.api;

import android.os.Handler;
import android.os.Looper;

import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.network.bean.ParamsInfos;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import http.Request;
import http.request.RequestBuilder;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * 写作结果的流式请求（SSE，/chat/api/c=KEY&v=4）：创作 1012、改写 1019、伪原创 1020、优化 1038、
 * Markdown 1079。参数为 ParamsInfos，每个事件的 data 交给 TaskEventListener.onComplete。
 */
public class ChatClient {
    private static volatile ChatClient instance;
    /**
     * Copy-on-write so that cancelAll can iterate while callbacks on OkHttp threads remove ended
     * streams.
     */
    private final List<EventSource> sources = new CopyOnWriteArrayList<>();

    public static ChatClient getInstance() {
        if (instance == null) {
            synchronized (ChatClient.class) {
                if (instance == null) {
                    instance = new ChatClient();
                }
            }
        }
        return instance;
    }

    public void streamCreate(ParamsInfos params, TaskEventListener listener) {
        stream("1012", params, listener);
    }

    public void streamRewrite(ParamsInfos params, TaskEventListener listener) {
        stream("1019", params, listener);
    }

    public void streamParaphrase(ParamsInfos params, TaskEventListener listener) {
        stream("1020", params, listener);
    }

    public void streamOptimize(ParamsInfos params, TaskEventListener listener) {
        stream("1038", params, listener);
    }

    public void streamMarkdown(ParamsInfos params, TaskEventListener listener) {
        stream("1079", params, listener);
    }

    /** 取消全部进行中的流，各自的监听收到 onCancel */
    public void cancelAll() {
        for (EventSource source : sources) {
            source.cancel();
        }
        // Clearing after cancelling drops entries whose failure callback has not removed them yet.
        sources.clear();
    }

    private void stream(String key, Object param, TaskEventListener listener) {
        // Unlike ChatSocket, no cmd parameter is added; only the param object travels with the key
        // in the path.
        open(RequestBuilder.create("/chat/api/c=" + key + "&v=4&a=aiway")
                .asOptions()
                .addParam("param", param), listener, sources);
    }

    /** 发出流式请求；sources 记录进行中的流，结束后移除 */
    static void open(Request request, TaskEventListener listener, List<EventSource> sources) {
        Events events = new Events(listener, sources);
        // events.source is assigned here, after the EventSource is created. onEvent passes it and
        // onFailure checks it, and a callback that runs before this assignment sees null, which
        // onFailure treats as not canceled.
        events.source = new Source(EventSources.createFactory(request.buildClient()).newEventSource(request.getCall(), events));
        // Registered so that cancelAll, or ChatSocket.cancel for its own list, can reach the
        // stream.
        sources.add(events.source);
    }

    /** 交给监听的流：记下是否由 App 取消 */
    static class Source implements EventSource {
        private final EventSource delegate;
        /**
         * volatile because cancel runs on the caller's thread while onFailure reads the flag on an
         * OkHttp thread.
         */
        volatile boolean canceled;

        Source(EventSource delegate) {
            this.delegate = delegate;
        }

        @Override
        public okhttp3.Request request() {
            return delegate.request();
        }

        @Override
        public void cancel() {
            // The flag is set before delegating so that the failure callback caused by the cancel
            // already sees it.
            canceled = true;
            delegate.cancel();
        }
    }

    /**
     * 把 SSE 回调转到主线程上的 TaskEventListener：打开 onStart，每个事件 onComplete(源, id, type, data)，
     * 被取消后 onCancel，其它失败 onError(HTTP 码或 "999", 信息, 详情)。
     */
    static class Events extends EventSourceListener {
        private final TaskEventListener listener;
        private final List<EventSource> sources;
        private final Handler main = new Handler(Looper.getMainLooper());
        volatile Source source;

        Events(TaskEventListener listener, List<EventSource> sources) {
            this.listener = listener;
            this.sources = sources;
        }

        @Override
        public void onOpen(EventSource eventSource, Response response) {
            // Every callback goes to the main looper in arrival order, so listeners can update
            // views directly.
            main.post(listener::onStart);
        }

        @Override
        public void onEvent(EventSource eventSource, String id, String type, String data) {
            // Hands over the Source wrapper rather than OkHttp's object, so a listener that
            // cancels also sets the flag.
            main.post(() -> listener.onComplete(source, id, type, data));
        }

        @Override
        public void onClosed(EventSource eventSource) {
            // A normal end only deregisters the stream; the listener gets no separate finish call.
            sources.remove(source);
        }

        @Override
        public void onFailure(EventSource eventSource, Throwable t, Response response) {
            sources.remove(source);
            if (source != null && source.canceled) {
                main.post(listener::onCancel);
            } else {
                // Without an HTTP response, such as on a connection error, the code is "999"; a
                // 500 reply gives "500".
                String code = response != null ? String.valueOf(response.code()) : "999";
                // Prefers the exception message, then the response status text, then an empty
                // string.
                String detail = t != null ? String.valueOf(t.getMessage()) : (response != null ? response.message() : "");
                main.post(() -> listener.onError(code, "数据获取失败", detail));
            }
        }
    }
}
